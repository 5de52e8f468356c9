/*
 * Sends an integer score for workId to work/fun with code 1111. The score is stored as given, with
 * no range check.
 */
package net.xk.douya.net.param.work;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.net.param.IParam;

public class FunParam implements IParam {
    private int workId;
    private int score;

    public FunParam(int workId, int score) {
        this.workId = workId;
        this.score = score;
    }

    @Override public Class<? extends ResultBase> clazz() { return ResultBase.class; }

    @Override public int code() { return 1111; }

    @Override public String url() { return "work/fun"; }
}
