// Stands in for UpdatePlugin's download callback (org.lzh.framework.updatepluginlib.base.DownloadCallback).
package org.lzh.framework.updatepluginlib.base;

import java.io.File;

public interface DownloadCallback {

    void onDownloadComplete(File file);

    void onDownloadError(Throwable throwable);

    /** Progress (bytes so far, total bytes or -1). */
    void onDownloadProgress(long current, long total);

    void onDownloadStart();
}
