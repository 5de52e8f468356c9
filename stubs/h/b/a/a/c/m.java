// Stands in for the update library's parser of the check URL's answer.
package h.b.a.a.c;

public interface m {

    /** The update in the answer; null when it can't be parsed. */
    h.b.a.a.f.b_2 a(String response) throws Exception;
}
