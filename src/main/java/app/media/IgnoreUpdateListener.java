package app.media;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Neutral-button handler. It stores the running version code and passes the offered version code
 * to the store that PushManager's show rule checks.
 */
public class IgnoreUpdateListener implements DialogInterface.OnClickListener {
    private final UpdateDialog updateDialog;

    public IgnoreUpdateListener(UpdateDialog updateDialog) {
        this.updateDialog = updateDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Save failures are swallowed so the dialog still closes.
        try {
            SharedPrefs.putInt2("LATEST_VERSION_CODE", a.j.a.b_2.a(PushManager.getContext(updateDialog.pushManager)));
            h.b.a.a.g.d_2.c(UpdateDialog.getUpdateBean(updateDialog).d());
        } catch (Exception e) {
        }
        h.b.a.a.g.c_2.b((Dialog) dialog);
    }
}
