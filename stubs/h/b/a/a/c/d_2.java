// Stands in for the update library's download callback.
package h.b.a.a.c;

import java.io.File;

public interface d_2 {

    /** Download complete. */
    void a(File file);

    /** Download failed. */
    void b(Throwable throwable);

    /** Progress (bytes so far, total bytes or -1). */
    void d(long current, long total);

    /** Download started. */
    void i();
}
