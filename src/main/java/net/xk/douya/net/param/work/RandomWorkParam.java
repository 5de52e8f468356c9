/*
 * Asks work/random with code 1112 for count works, with WorkResult as the result type. count is
 * stored unchecked, so zero or negative values pass through as given.
 */
package net.xk.douya.net.param.work;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.result.WorkResult;
import net.xk.douya.net.param.IParam;

/**
 * 描述 随机作品
 */
public class RandomWorkParam implements IParam {
    private int count;

    public RandomWorkParam(int count) {
        this.count = count;
    }

    @Override public Class<? extends ResultBase> clazz() { return WorkResult.class; }

    @Override public int code() { return 1112; }

    @Override public String url() { return "work/random"; }
}
