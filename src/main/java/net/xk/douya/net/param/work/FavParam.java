/*
 * Sends a boolean favourite value for workId to work/fav with code 1108. The same class covers
 * true and false, and the value argument chooses between them.
 */
package net.xk.douya.net.param.work;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.net.param.IParam;

public class FavParam implements IParam {
    private int     workId;
    private boolean value;

    public FavParam(int workId, boolean value) {
        this.workId = workId;
        this.value = value;
    }

    @Override public Class<? extends ResultBase> clazz() { return ResultBase.class; }

    @Override public int code() { return 1108; }

    @Override public String url() { return "work/fav"; }
}
