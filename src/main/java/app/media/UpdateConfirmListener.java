/*
 * Positive-button handler for the update dialog: it asks UpdateDialog to send the download
 * request, then dismisses the dialog.
 */
package app.media;

import android.app.Dialog;
import android.content.DialogInterface;

import org.lzh.framework.updatepluginlib.util.SafeDialogHandle;

public class UpdateConfirmListener implements DialogInterface.OnClickListener {
    private final UpdateDialog updateDialog;

    public UpdateConfirmListener(UpdateDialog updateDialog) {
        this.updateDialog = updateDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The download request is sent before the dialog is dismissed; the cast assumes the
        // clicked interface is the dialog UpdateDialog built.
        updateDialog.sendDownloadRequest();
        SafeDialogHandle.safeDismissDialog((Dialog) dialog);
    }
}
