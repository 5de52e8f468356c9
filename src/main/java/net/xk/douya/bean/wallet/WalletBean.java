/*
 * Holds one user's wallet state: integer ids, a balance and a free gift count, plus two account
 * flags, each exposed through a plain getter and setter with no checks.
 */
package net.xk.douya.bean.wallet;

public class WalletBean
{
    private int id;
    private int userId;
    /**
     * balance and freeGiftCount are plain ints that start at 0, and no setter rejects negative
     * values.
     */
    private int balance;
    private int freeGiftCount;

    /**
     * Both flags stay false until their setters run.
     */
    private boolean payPwdSet;//是否设置支付密码
    private boolean phoneBind;//是否绑定手机


    public int getBalance() {
        return balance;
    }

    public int getFreeGiftCount() {
        return freeGiftCount;
    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isPayPwdSet() {
        return payPwdSet;
    }

    public boolean isPhoneBind() {
        return phoneBind;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setFreeGiftCount(int freeGiftCount) {
        this.freeGiftCount = freeGiftCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPayPwdSet(boolean payPwdSet) {
        this.payPwdSet = payPwdSet;
    }

    public void setPhoneBind(boolean phoneBind) {
        this.phoneBind = phoneBind;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
