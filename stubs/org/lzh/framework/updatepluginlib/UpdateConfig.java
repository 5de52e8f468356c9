// Stands in for UpdatePlugin's global config (org.lzh.framework.updatepluginlib.UpdateConfig): the update parser and strategy every check uses.
package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.base.UpdateStrategy;
import org.lzh.framework.updatepluginlib.util.ActivityManager;

public final class UpdateConfig {

    private static final UpdateConfig CONFIG = new UpdateConfig();

    UpdateParser parser;
    UpdateStrategy strategy;

    private UpdateConfig() {
    }

    /** The global config; first use also starts tracking the app's activities (for the update dialog). */
    public static UpdateConfig getConfig() {
        ActivityManager.get();
        return CONFIG;
    }

    /** Sets the parser of the check URL's answer. */
    public UpdateConfig setUpdateParser(UpdateParser parser) {
        this.parser = parser;
        return this;
    }

    /** Sets the update strategy. */
    public UpdateConfig setUpdateStrategy(UpdateStrategy strategy) {
        this.strategy = strategy;
        return this;
    }
}
