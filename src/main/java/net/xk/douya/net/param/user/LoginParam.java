/*
 * Wraps a LoginBean as the request body for user/login, number 1002, with LoginResult as its
 * result class.
 */
package net.xk.douya.net.param.user;

import com.tamsiree.rxkit.RxTool;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.dto.LoginBean;
import net.xk.douya.bean.result.LoginResult;
import net.xk.douya.net.param.RequestBodyParam;

/**
 * 登录
 */
public class LoginParam extends RequestBodyParam {

    public LoginParam(LoginBean dto) {
        super(dto);
        // Runs after super(dto) and replaces the caller's password in place with its RxTool.Md5
        // hash. A second param built from the same bean would hash that hash again.
        dto.password = RxTool.Md5(dto.password);
    }

    @Override
    public Class<? extends ResultBase> clazz() {
        return LoginResult.class;
    }

    @Override
    public int code() {
        return 1002;
    }

    @Override
    public String url() {
        return "user/login";
    }
}
