/*
 * Pages through a user list from /user/getList, number 1007, with BaseUserResult as its result
 * class.
 */
package net.xk.douya.net.param.user;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.result.BaseUserResult;
import net.xk.douya.net.param.IParam;

/**
 * 用户列表
 */
public class UserListParam implements IParam {
    /**
     * pageNo, id and type are stored exactly as given. None of them is checked, so zero or
     * negative values pass through unchanged.
     */
    private int pageNo;
    private int id;
    private int type;

    public UserListParam(int pageNo, int id, int type) {
        this.pageNo = pageNo;
        this.id = id;
        this.type = type;
    }

    @Override
    public Class<? extends ResultBase> clazz() {
        return BaseUserResult.class;
    }

    @Override
    public int code() {
        return 1007;
    }

    @Override
    public String url() {
        return "/user/getList";
    }
}
