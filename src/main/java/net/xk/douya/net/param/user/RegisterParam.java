/*
 * Uses the same bean type and result class as LoginParam, but for user/register, number 1001.
 */
package net.xk.douya.net.param.user;

import com.tamsiree.rxkit.RxTool;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.dto.LoginBean;
import net.xk.douya.bean.result.LoginResult;
import net.xk.douya.net.param.RequestBodyParam;

/**
 * 注册
 */
public class RegisterParam extends RequestBodyParam {
    public RegisterParam(LoginBean dto) {
        super(dto);
        // The caller's bean loses its plain password here: it is overwritten with its MD5 hash.
        // Unlike SendGiftParam, no empty check is made first.
        dto.password = RxTool.Md5(dto.password);
    }

    @Override
    public Class<? extends ResultBase> clazz() {
        return LoginResult.class;
    }

    @Override
    public int code() {
        return 1001;
    }

    @Override
    public String url() {
        return "user/register";
    }
}
