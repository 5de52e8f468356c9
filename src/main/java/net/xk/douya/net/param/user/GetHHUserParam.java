/*
 * Looks up one user's profile by id through /user/getProfile, number 1004, with HHUserResult as
 * its result class.
 */
package net.xk.douya.net.param.user;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.result.HHUserResult;
import net.xk.douya.net.param.IParam;

/**
 * 获取用户信息
 */
public class GetHHUserParam implements IParam {
    /**
     * The id is stored as given, and zero or negative values are not checked.
     */
    private int targetUserId;

    public GetHHUserParam(int targetUserId) {
        this.targetUserId = targetUserId;
    }

    @Override
    public Class<? extends ResultBase> clazz() {
        return HHUserResult.class;
    }

    @Override
    public int code() {
        return 1004;
    }

    @Override
    public String url() {
        return "/user/getProfile";
    }
}
