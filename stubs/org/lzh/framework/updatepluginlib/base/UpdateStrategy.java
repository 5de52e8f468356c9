// Stands in for UpdatePlugin's update strategy (org.lzh.framework.updatepluginlib.base.UpdateStrategy).
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

public interface UpdateStrategy {

    /** Install as soon as the download completes. */
    boolean isAutoInstall();

    /** Show a download progress dialog (the stand-in has none). */
    boolean isShowDownloadDialog();

    /** Show the check notifier's dialog for the update (else download at once). */
    boolean isShowUpdateDialog(Update update);
}
