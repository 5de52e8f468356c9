/*
 * Request with no per-call data for tag/hot. Its code 11 has two digits, like TypeListParam's 12
 * and ReportParam's 10, while the work requests use four-digit codes.
 */
package net.xk.douya.net.param.work;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.result.TagResult;
import net.xk.douya.net.param.IParam;

/**
 * @描述 获取热点标签
 */
public class HotTagParam implements IParam {
    @Override public Class<? extends ResultBase> clazz() { return TagResult.class; }

    @Override public int code() { return 11; }

    @Override public String url() { return "tag/hot"; }
}
