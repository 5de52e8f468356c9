/*
 * Has no fields, so all instances are alike: the /gift/userGift path, the number 1703, and
 * UserGiftResult as its result class.
 */
package net.xk.douya.net.param.gift;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.result.UserGiftResult;
import net.xk.douya.net.param.IParam;

/**
 * 获取用户礼物
 */
public class UserGiftParam implements IParam {
    @Override
    public Class<? extends ResultBase> clazz() {
        return UserGiftResult.class;
    }

    @Override
    public int code() {
        return 1703;
    }

    @Override
    public String url() {
        return "/gift/userGift";
    }
}
