/*
 * A request with no fields for msg/count, number 13, with MsgCountResult as its result class.
 * Since it holds no state, one instance can be reused.
 */
package net.xk.douya.net.param.other;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.result.MsgCountResult;
import net.xk.douya.net.param.IParam;

public class MsgCountParam implements IParam {
    @Override
    public Class<? extends ResultBase> clazz() {
        return MsgCountResult.class;
    }

    @Override
    public int code() {
        return 13;
    }

    @Override
    public String url() {
        return "msg/count";
    }
}
