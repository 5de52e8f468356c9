/*
 * One class serves both following and unfollowing on /user/focus, number 1006. The boolean value
 * is stored with the target user id, and ResultBase is the result class.
 */
package net.xk.douya.net.param.user;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.net.param.IParam;

/**
 * 关注/取消关注
 */
public class FocusParam implements IParam {
    private int targetUserId;
    private boolean value;

    public FocusParam(int targetUserId, boolean value) {
        this.targetUserId = targetUserId;
        this.value = value;
    }

    @Override
    public Class<? extends ResultBase> clazz() {
        return ResultBase.class;
    }

    @Override
    public int code() {
        return 1006;
    }

    @Override
    public String url() {
        return "/user/focus";
    }
}
