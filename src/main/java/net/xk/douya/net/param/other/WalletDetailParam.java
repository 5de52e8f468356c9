/*
 * Requests one page of wallet detail from /wallet/detail, number 1606, with WalletDetailResult as
 * its result class. pageNo is stored as given, with no range check.
 */
package net.xk.douya.net.param.other;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.result.WalletDetailResult;
import net.xk.douya.net.param.IParam;

/**
 * 获取钱包明细
 */
public class WalletDetailParam implements IParam {
    private int pageNo;

    public WalletDetailParam(int pageNo) {
        this.pageNo = pageNo;
    }

    @Override
    public Class<? extends ResultBase> clazz() {
        return WalletDetailResult.class;
    }

    @Override
    public int code() {
        return 1606;
    }

    @Override
    public String url() {
        return "/wallet/detail";
    }
}
