/*
 * Carries a new password together with a phone, zone and SMS code for /safe/resetPwd, number 1401,
 * with the plain ResultBase as its result class.
 */
package net.xk.douya.net.param.user;

import com.tamsiree.rxkit.RxTool;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.net.param.IParam;

/**
 * 重置密码
 */
public class ResetPwdParam implements IParam {
    private String password;
    private String phone;
    private String zone;
    private String smsCode;

    public ResetPwdParam(String password, String phone, String zone, String smsCode) {
        // No empty check is made here, unlike SendGiftParam, so every password goes through
        // RxTool.Md5, an empty string included. Only the hash is stored.
        this.password = RxTool.Md5(password);
        this.phone = phone;
        this.zone = zone;
        this.smsCode = smsCode;
    }

    @Override
    public Class<? extends ResultBase> clazz() {
        return ResultBase.class;
    }

    @Override
    public int code() {
        return 1401;
    }

    @Override
    public String url() {
        return "/safe/resetPwd";
    }
}
