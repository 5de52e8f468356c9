/*
 * Shows the update prompt. It builds an alert dialog with the new version name and a cleaned-up
 * change log, and wires its buttons to the confirm, ignore and cancel listeners, each of which
 * holds this instance. Those listeners reach the pending Update and the cancel call through the
 * two static helpers here. Which buttons appear depends on the update's ignore and forced flags.
 */
package app.media;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import net.xk.douya.R;

import org.lzh.framework.updatepluginlib.base.CheckNotifier;
import org.lzh.framework.updatepluginlib.model.Update;

public class UpdateDialog extends CheckNotifier {

    public final UpdateHelper updateHelper;

    public UpdateDialog(UpdateHelper updateHelper) {
        this.updateHelper = updateHelper;
    }

    @Override
    public Dialog create(final Activity context) {
        //此处可以自定义更新信息UI
        SharedPrefs.putInt("LATEST_VERSION_CODE", update.getVersionCode());
        // The offered version code has already been stored above, before the user presses any
        // button.
        String updateLog = update.getUpdateContent();
        //update log: 移除多余字符，优化显示
        updateLog = updateLog.replaceAll(" ", "");
        // Runs after every space has been removed, and collapses runs of newlines into one, so
        // "a\n\n\nb" becomes "a\nb".
        updateLog = updateLog.replaceAll("(\\n)+", "\n");

        // Strings are read through UpdateHelper's context, while the builder uses the activity
        // passed in.
        Context ctx = UpdateHelper.getContext(updateHelper);
        // The message is the version label string, the version name, a blank line, then the
        // cleaned log.
        String result = ctx.getString(R.string.ver_name) + update.getVersionName() + "\n" + "\n" + updateLog;

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(result)
                .setTitle(ctx.getString(R.string.update_title))
                .setPositiveButton(ctx.getString(R.string.update_immediately), new UpdateConfirmListener(this));
        // The positive button is always shown. Neutral needs isIgnore() true and isForced() false;
        // negative needs only isForced() false.
        if (update.isIgnore() && !update.isForced()) {
            builder.setNeutralButton(ctx.getString(R.string.ignore_update), new IgnoreUpdateListener(this));
        }
        if (!update.isForced()) {
            builder.setNegativeButton(ctx.getString(R.string.cancel), new CancelUpdateListener(this));
        }
        // The back key and outside taps cannot close the dialog, so for a forced update the
        // positive button is the only way out.
        builder.setCancelable(false);
        return builder.create();
    }

    public static Update getUpdateBean(UpdateDialog updateDialog) {
        return updateDialog.update;
    }

    /**
     * Lets CancelUpdateListener trigger sendUserCancel on this notifier.
     */
    public static void onCancelClicked(UpdateDialog updateDialog) {
        updateDialog.sendUserCancel();
    }

}
