// Stands in for the update library's update strategy.
package h.b.a.a.c;

public interface n {

    /** Install as soon as the download completes. */
    boolean a();

    /** Show a download progress dialog (the stand-in has none). */
    boolean b();

    /** Show the check notifier's dialog for the update (else download at once). */
    boolean c(h.b.a.a.f.b_2 update);
}
