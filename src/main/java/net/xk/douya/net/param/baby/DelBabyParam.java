/*
 * Carries only a baby id for the /baby/del path, with the number 1502. The plain ResultBase is its
 * result class.
 */
package net.xk.douya.net.param.baby;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.net.param.IParam;

/**
 * 删除宝宝
 */
public class DelBabyParam implements IParam {
    private int babyId;

    public DelBabyParam(int babyId) {
        this.babyId = babyId;
    }

    @Override
    public Class<? extends ResultBase> clazz() {
        return ResultBase.class;
    }

    @Override
    public int code() {
        return 1502;
    }

    @Override
    public String url() {
        return "/baby/del";
    }
}
