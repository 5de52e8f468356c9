// Stands in for Matisse's IncapableCause: the message telling why an item can't be picked.
package a.m.a.f.a;

public class c_2 {

    public c_2(String message) {
    }
}
