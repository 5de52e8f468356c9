/*
 * Carries a single gift id for /gift/sell, number 1702, with the plain ResultBase as its result
 * class.
 */
package net.xk.douya.net.param.gift;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.net.param.IParam;

/**
 * 出售礼物
 */
public class SellGiftParam implements IParam {
    private int giftId;

    public SellGiftParam(int giftId) {
        this.giftId = giftId;
    }

    @Override
    public Class<? extends ResultBase> clazz() {
        return ResultBase.class;
    }

    @Override
    public int code() {
        return 1702;
    }

    @Override
    public String url() {
        return "/gift/sell";
    }
}
