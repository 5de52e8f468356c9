// Stands in for UpdatePlugin's update checker (org.lzh.framework.updatepluginlib.base.UpdateChecker).
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

public interface UpdateChecker {

    /** Whether the parsed update is offered. */
    boolean check(Update update) throws Exception;
}
