// Stands in for UpdatePlugin's check notifier (org.lzh.framework.updatepluginlib.base.CheckNotifier): the dialog offering an update.
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;
import android.app.Dialog;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.model.Update;

public abstract class CheckNotifier {

    private UpdateBuilder builder;
    /** The offered update. */
    protected Update update;

    /** Set by the builder before create(Activity) is called. */
    public final void attach(UpdateBuilder builder, Update update) {
        this.builder = builder;
        this.update = update;
    }

    /** Creates the dialog; the builder shows it. */
    public abstract Dialog create(Activity activity);

    /** The user confirmed: download the update. */
    public void sendDownloadRequest() {
        builder.startDownload(update);
    }

    /** The user cancelled. */
    public void sendUserCancel() {
        builder.cancel();
    }
}
