package app.media;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import net.xk.douya.R;

public class UpdateDialog extends h.b.a.a.c.b_2 {

    public final PushManager pushManager;

    public UpdateDialog(PushManager pushManager) {
        this.pushManager = pushManager;
    }

    /**
     * Opening the prompt already stores the offered version code under LATEST_VERSION_CODE, before
     * the user chooses anything.
     */
    @Override
    public Dialog a(final Activity context) {
        //此处可以自定义更新信息UI
        SharedPrefs.putInt2("LATEST_VERSION_CODE", b_4.d());
        // The log is then stripped of all spaces and its newline runs are collapsed, so "a
        // b\n\n\nc" becomes "ab\nc".
        String updateLog = b_4.b();
        //update log: 移除多余字符，优化显示
        updateLog = updateLog.replaceAll(" ", "");
        updateLog = updateLog.replaceAll("(\\n)+", "\n");

        Context ctx = PushManager.getContext(pushManager);
        String result = ctx.getString(R.string.ver_name) + b_4.e() + "\n" + "\n" + updateLog;

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(result)
                .setTitle(ctx.getString(R.string.update_title))
                .setPositiveButton(ctx.getString(R.string.update_immediately), new UpdateConfirmListener(this));
        // The positive button is always shown. Neutral needs g() true and f() false; negative
        // needs only f() false.
        if (b_4.g() && !b_4.f()) {
            builder.setNeutralButton(ctx.getString(R.string.ignore_update), new IgnoreUpdateListener(this));
        }
        if (!b_4.f()) {
            builder.setNegativeButton(ctx.getString(R.string.cancel), new CancelUpdateListener(this));
        }
        // Not cancelable, so the user must pick a button, and every button's listener dismisses
        // the dialog.
        builder.setCancelable(false);
        return builder.create();
    }

    public static h.b.a.a.f.b_2 getUpdateBean(UpdateDialog updateDialog) {
        return updateDialog.b_4;
    }

    public static void onCancelClicked(UpdateDialog updateDialog) {
        updateDialog.c();
    }

}
