/*
 * Read-only charge package; WalletActivity shows its name and amount on a radio button and sends
 * its amount and id in ChargeParam.
 */
package net.xk.douya.bean.wallet;

/**
 * A charge package of wallet/chargeType: its id goes back as packageId, its amount as amount.
 */
public class ChargeTypeBean {

    private int id;
    private int amount;
    private String name;

    public int getAmount() {
        return amount;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
