// Stands in for UpdatePlugin's parser of the check URL's answer (org.lzh.framework.updatepluginlib.base.UpdateParser).
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

public interface UpdateParser {

    /** The update in the answer; null when it can't be parsed. */
    Update parse(String response) throws Exception;
}
