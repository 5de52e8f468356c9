// Stands in for the update library's check callback.
package h.b.a.a.c;

public interface a_2 {

    /** The check failed (network, parse or checker error). */
    void c(Throwable throwable);

    /** The check started. */
    void e();

    /** The user cancelled the offered update. */
    void f();

    /** An update is offered. */
    void g(h.b.a.a.f.b_2 update);

    /** No newer update. */
    void h();

    /** The offered update was ignored (not called by the stand-in: the app's checker reads the ignore list itself). */
    void j(h.b.a.a.f.b_2 update);
}
