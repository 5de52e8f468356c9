/*
 * Pay-password reset request for /wallet/payPwd with code 1604. It carries the logged-in user's
 * phone and zone, the SMS code, and the password after it passes through RxTool.Md5.
 */
package net.xk.douya.net.param.wallet;

import com.tamsiree.rxkit.RxTool;

import app.config.AppGlobals;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.net.param.IParam;

public class PayPwdResetParam implements IParam {
    /**
     * Field initializers run before the constructor body, so AppGlobals.loginUser must be non-null
     * when this object is created; otherwise construction throws NullPointerException.
     */
    public String phone    = AppGlobals.loginUser.getPhone();
    public String zone     = AppGlobals.loginUser.getZone();
    private String smsCode;
    private String password;

    public PayPwdResetParam(String smsCode, String password) {
        this.smsCode = smsCode;
        // The field holds the output of RxTool.Md5, not the password as the caller typed it.
        this.password = RxTool.Md5(password);
    }

    @Override public Class<? extends ResultBase> clazz() { return ResultBase.class; }

    @Override public int code() { return 1604; }

    @Override public String url() { return "/wallet/payPwd"; }
}
