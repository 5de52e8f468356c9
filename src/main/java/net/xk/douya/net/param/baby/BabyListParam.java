/*
 * Has no fields, so every instance is the same request: the /baby/list path, the number 1503, and
 * BabyListResult as its result class.
 */
package net.xk.douya.net.param.baby;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.result.BabyListResult;
import net.xk.douya.net.param.IParam;

/**
 * 宝宝列表
 */
public class BabyListParam implements IParam {
    @Override
    public Class<? extends ResultBase> clazz() {
        return BabyListResult.class;
    }

    @Override
    public int code() {
        return 1503;
    }

    @Override
    public String url() {
        return "/baby/list";
    }
}
