/*
 * Lists messages of one type, one page at a time, from msg/list, number 14, with MsgListResult as
 * its result class.
 */
package net.xk.douya.net.param.other;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.result.MsgListResult;
import net.xk.douya.net.param.IParam;

public class MsgListParam implements IParam {
    /**
     * Both values are stored as given, with no range check, so a zero or negative page passes
     * through unchanged.
     */
    private int msgType;
    private int pageNo;

    public MsgListParam(int msgType, int pageNo) {
        this.msgType = msgType;
        this.pageNo = pageNo;
    }

    @Override
    public Class<? extends ResultBase> clazz() {
        return MsgListResult.class;
    }

    @Override
    public int code() {
        return 14;
    }

    @Override
    public String url() {
        return "msg/list";
    }
}
