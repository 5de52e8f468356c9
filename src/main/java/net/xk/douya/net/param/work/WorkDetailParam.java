/*
 * Fetches the details of one work by workId from work/detail with code 1103, with WorkDetailResult
 * as the result type. workId is fixed by the constructor.
 */
package net.xk.douya.net.param.work;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.result.WorkDetailResult;
import net.xk.douya.net.param.IParam;

/**
 * @描述 作品详情
 */
public class WorkDetailParam implements IParam {
    private int workId;

    public WorkDetailParam(int workId) {
        this.workId = workId;
    }

    @Override public Class<? extends ResultBase> clazz() { return WorkDetailResult.class; }

    @Override public int code() { return 1103; }

    @Override public String url() { return "work/detail"; }
}
