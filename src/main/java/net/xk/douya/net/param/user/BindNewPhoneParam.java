/*
 * Carries both the old and the new phone details for /safe/bindNewPhone, number 1402, with the
 * plain ResultBase as its result class.
 */
package net.xk.douya.net.param.user;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.net.param.IParam;

/**
 * 绑定新手机
 */
public class BindNewPhoneParam implements IParam {
    /**
     * Each side of the change has its own phone, zone and SMS code, so the old and new triples are
     * kept apart. None of the six strings is checked, trimmed or hashed before it is stored.
     */
    private String oldPhone;
    private String oldZone;
    private String oldSmsCode;
    private String newPhone;
    private String newZone;
    private String newSmsCode;

    public BindNewPhoneParam(String oldPhone, String oldZone, String oldSmsCode, String newPhone, String newZone, String newSmsCode) {
        this.oldPhone = oldPhone;
        this.oldZone = oldZone;
        this.oldSmsCode = oldSmsCode;
        this.newPhone = newPhone;
        this.newZone = newZone;
        this.newSmsCode = newSmsCode;
    }

    @Override
    public Class<? extends ResultBase> clazz() {
        return ResultBase.class;
    }

    @Override
    public int code() {
        return 1402;
    }

    @Override
    public String url() {
        return "/safe/bindNewPhone";
    }
}
