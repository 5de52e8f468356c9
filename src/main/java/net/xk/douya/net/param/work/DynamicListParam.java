/*
 * Fetches one page of a given user's works from /work/getUserWorks with code 1109, using the show
 * rule in showType. It uses WorkResult, like the other work lists.
 */
package net.xk.douya.net.param.work;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.result.WorkResult;
import net.xk.douya.net.param.IParam;

/**
 * @描述 动态列表
 */
public class DynamicListParam implements IParam {
    private int targetUserId;    //用户id
    private int showType;   //显示规则
    private int pageNo;     //页码

    /**
     * The arguments are stored unchecked, in the order user id, show rule, page number.
     */
    public DynamicListParam(int targetUserId, int showType, int pageNo) {
        this.targetUserId = targetUserId;
        this.showType = showType;
        this.pageNo = pageNo;
    }

    @Override public Class<? extends ResultBase> clazz() { return WorkResult.class; }

    @Override public int code() { return 1109; }

    @Override public String url() { return "/work/getUserWorks"; }
}
