/*
 * Wallet balance request with no per-call data: it pairs the path /wallet/balance with code 1601
 * and result type BalanceResult.
 */
package net.xk.douya.net.param.wallet;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.result.BalanceResult;
import net.xk.douya.net.param.IParam;

public class BalanceParam implements IParam {
    @Override public Class<? extends ResultBase> clazz() { return BalanceResult.class; }

    @Override public int code() { return 1601; }

    @Override public String url() { return "/wallet/balance"; }
}
