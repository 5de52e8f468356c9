/*
 * Deletes the work identified by workId through work/del with code 1110, and expects only a plain
 * ResultBase in return.
 */
package net.xk.douya.net.param.work;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.net.param.IParam;

public class DelWorkParam implements IParam {
    private int workId;

    public DelWorkParam(int workId) {
        this.workId = workId;
    }

    @Override public Class<? extends ResultBase> clazz() { return ResultBase.class; }

    @Override public int code() { return 1110; }

    @Override public String url() { return "work/del"; }
}
