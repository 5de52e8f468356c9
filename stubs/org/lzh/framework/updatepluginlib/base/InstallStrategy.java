// Stands in for UpdatePlugin's install strategy (org.lzh.framework.updatepluginlib.base.InstallStrategy).
package org.lzh.framework.updatepluginlib.base;

import android.content.Context;

import org.lzh.framework.updatepluginlib.model.Update;

public interface InstallStrategy {

    /** Install the downloaded file at path. */
    void install(Context context, String path, Update update);
}
