// Stands in for the update library's check notifier: the dialog offering an update.
package h.b.a.a.c;

import android.app.Activity;
import android.app.Dialog;

public abstract class b_2 {

    private h.b.a.a.a_2 builder;
    /** The offered update. */
    protected h.b.a.a.f.b_2 b_4;

    /** Set by the builder before a(Activity) is called. */
    public final void attach(h.b.a.a.a_2 builder, h.b.a.a.f.b_2 update) {
        this.builder = builder;
        this.b_4 = update;
    }

    /** Creates the dialog; the builder shows it. */
    public abstract Dialog a(Activity activity);

    /** The user confirmed: download the update. */
    public void b() {
        builder.startDownload(b_4);
    }

    /** The user cancelled. */
    public void c() {
        builder.cancel();
    }
}
