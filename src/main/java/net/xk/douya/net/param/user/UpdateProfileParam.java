/*
 * Wraps a ProfileDTO as the request body through RequestBodyParam for /user/updateProfile, number
 * 1005. Unlike the login params, the dto is passed on unchanged, and ResultBase is the result
 * class.
 */
package net.xk.douya.net.param.user;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.dto.ProfileDTO;
import net.xk.douya.net.param.RequestBodyParam;

/**
 * 更新用户信息
 */
public class UpdateProfileParam extends RequestBodyParam {
    public UpdateProfileParam(ProfileDTO dto) {
        super(dto);
    }

    @Override
    public Class<? extends ResultBase> clazz() {
        return ResultBase.class;
    }

    @Override
    public int code() {
        return 1005;
    }

    @Override
    public String url() {
        return "/user/updateProfile";
    }
}
