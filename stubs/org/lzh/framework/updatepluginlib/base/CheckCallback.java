// Stands in for UpdatePlugin's check callback (org.lzh.framework.updatepluginlib.base.CheckCallback).
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

public interface CheckCallback {

    /** The check failed (network, parse or checker error). */
    void onCheckError(Throwable throwable);

    void onCheckStart();

    /** The user cancelled the offered update. */
    void onUserCancel();

    /** An update is offered. */
    void hasUpdate(Update update);

    /** No newer update. */
    void noUpdate();

    /** The offered update was ignored (not called by the stand-in: the app's checker reads the ignore list itself). */
    void onCheckIgnore(Update update);
}
