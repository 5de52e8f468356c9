/*
 * Negative-button handler for the update dialog: it reports a user cancel through UpdateDialog,
 * then dismisses the dialog that was clicked.
 */
package app.media;

import android.app.Dialog;
import android.content.DialogInterface;

import org.lzh.framework.updatepluginlib.util.SafeDialogHandle;

public class CancelUpdateListener implements DialogInterface.OnClickListener {
    private final UpdateDialog updateDialog;

    public CancelUpdateListener(UpdateDialog updateDialog) {
        this.updateDialog = updateDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpdateDialog.onCancelClicked(updateDialog);
        // The cast holds because the DialogInterface passed in is the AlertDialog that
        // UpdateDialog.create builds.
        SafeDialogHandle.safeDismissDialog((Dialog) dialog);
    }
}
