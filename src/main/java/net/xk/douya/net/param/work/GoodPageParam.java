/*
 * Requests page pageNo of the list from work/good with code 1102. It maps to GoodPageResult rather
 * than the WorkResult used by the other work lists.
 */
package net.xk.douya.net.param.work;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.result.GoodPageResult;
import net.xk.douya.net.param.IParam;

/**
 * @描述 精选列表
 */
public class GoodPageParam implements IParam {
    private int pageNo;

    public GoodPageParam(int pageNo) {
        this.pageNo = pageNo;
    }

    @Override public Class<? extends ResultBase> clazz() { return GoodPageResult.class; }

    @Override public int code() { return 1102; }

    @Override public String url() { return "work/good"; }
}
