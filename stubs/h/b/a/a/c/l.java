// Stands in for the update library's update checker.
package h.b.a.a.c;

public interface l {

    /** Whether the parsed update is offered. */
    boolean a(h.b.a.a.f.b_2 update) throws Exception;
}
