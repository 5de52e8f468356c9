// Stands in for the update library's install notifier.
package h.b.a.a.c;

import android.content.Context;

public interface j_2 {

    /** Install the downloaded file at path. */
    void a(Context context, String path, h.b.a.a.f.b_2 update);
}
