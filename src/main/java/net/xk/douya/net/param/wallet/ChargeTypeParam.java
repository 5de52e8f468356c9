/*
 * Wallet request with no per-call data that pairs /wallet/chargeType with code 1602 and result
 * type ChargeTypeResult.
 */
package net.xk.douya.net.param.wallet;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.result.ChargeTypeResult;
import net.xk.douya.net.param.IParam;

public class ChargeTypeParam implements IParam {

    @Override public Class<? extends ResultBase> clazz() { return ChargeTypeResult.class; }

    @Override public int code() { return 1602; }

    @Override public String url() { return "/wallet/chargeType"; }
}
