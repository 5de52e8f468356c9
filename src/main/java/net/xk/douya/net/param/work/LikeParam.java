/*
 * Counterpart of FavParam for likes: the boolean value and workId go to work/like with code 1107,
 * and plain ResultBase is the result type.
 */
package net.xk.douya.net.param.work;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.net.param.IParam;

public class LikeParam implements IParam {
    private int     workId;
    private boolean value;

    public LikeParam(int workId, boolean value) {
        this.workId = workId;
        this.value = value;
    }

    @Override public Class<? extends ResultBase> clazz() { return ResultBase.class; }

    @Override public int code() { return 1107; }

    @Override public String url() { return "work/like"; }
}
