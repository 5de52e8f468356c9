/*
 * Charge request that carries an amount, a charge type and a package id to /wallet/charge, with
 * code 1603 and OrderResult as its result type.
 */
package net.xk.douya.net.param.wallet;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.result.OrderResult;
import net.xk.douya.net.param.IParam;

public class ChargeParam implements IParam {
    /**
     * All three values are fixed by the constructor and have no setters, so a different charge
     * needs a new instance.
     */
    private int    amount;
    private int    chargeType;
    private int    packageId;

    public ChargeParam(int amount, int chargeType, int packageId) {
        this.amount = amount;
        this.chargeType = chargeType;
        this.packageId = packageId;
    }

    @Override public Class<? extends ResultBase> clazz() { return OrderResult.class; }

    @Override public int code() { return 1603; }

    @Override public String url() { return "/wallet/charge"; }
}
