/*
 * Requests page pageNo from work/latest with code 1101. It uses the same WorkResult type as the
 * search, random and user-work lists.
 */
package net.xk.douya.net.param.work;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.result.WorkResult;
import net.xk.douya.net.param.IParam;

/**
 * @描述 作品列表
 */
public class LatestWorkParam implements IParam {
    private int pageNo;

    public LatestWorkParam(int pageNo) {
        this.pageNo = pageNo;
    }

    @Override public Class<? extends ResultBase> clazz() { return WorkResult.class; }

    @Override public int code() { return 1101; }

    @Override public String url() { return "work/latest"; }
}
