// Stands in for the update library's safe dialog handling.
package h.b.a.a.g;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

public final class c_2 {

    private c_2() {
    }

    /** Dismisses the dialog if it shows and its activity is still alive. */
    public static void b(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) return;
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) return;
        dialog.dismiss();
    }
}
