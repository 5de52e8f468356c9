/*
 * Request with no per-call data for tag/list, with code 12 and TypeResult as the result type, so
 * every instance sends the same request.
 */
package net.xk.douya.net.param.work;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.result.TypeResult;
import net.xk.douya.net.param.IParam;

/**
 * 描述 所有作品类型列表
 */
public class TypeListParam implements IParam {
    @Override public Class<? extends ResultBase> clazz() { return TypeResult.class; }

    @Override public int code() { return 12; }

    @Override public String url() { return "tag/list"; }
}
