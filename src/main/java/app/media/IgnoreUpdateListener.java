package app.media;

import android.app.Dialog;
import android.content.DialogInterface;

import com.tamsiree.rxkit.RxAppTool;

import org.lzh.framework.updatepluginlib.util.SafeDialogHandle;
import org.lzh.framework.updatepluginlib.util.UpdatePreference;

/**
 * Neutral-button handler. It stores the running version code and passes the offered version code
 * to the store that UpdateHelper's show rule checks.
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
            SharedPrefs.putInt("LATEST_VERSION_CODE", RxAppTool.getAppVersionCode(UpdateHelper.getContext(updateDialog.updateHelper)));
            UpdatePreference.saveIgnoreVersion(UpdateDialog.getUpdateBean(updateDialog).getVersionCode());
        } catch (Exception e) {
        }
        SafeDialogHandle.safeDismissDialog((Dialog) dialog);
    }
}
