/*
 * Base for payment methods, holding the activity and sign; its constructor calls the overridable
 * init() before subclass constructor bodies run.
 */
package app.pay;

import net.xk.douya.activity.BaseActivity;
import net.xk.douya.bean.wallet.OrderBean;

/**
 * 封装支付方法
 */
public abstract class Payment {

    public BaseActivity activity;
    public String sign;

    public Payment(BaseActivity activity) {
        this.activity = activity;
        init();
    }

    public void init() {
        // Do nothing
    }

    public abstract void pay(OrderBean order, String type);
}
