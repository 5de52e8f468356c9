// Stands in for UpdatePlugin's safe dialog handling (org.lzh.framework.updatepluginlib.util.SafeDialogHandle).
package org.lzh.framework.updatepluginlib.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

public final class SafeDialogHandle {

    private SafeDialogHandle() {
    }

    /** Dismisses the dialog if it shows and its activity is still alive. */
    public static void safeDismissDialog(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) return;
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) return;
        dialog.dismiss();
    }
}
