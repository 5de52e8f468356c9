/*
 * Looks up an order by its string id through /wallet/orderStatus with code 1605. The result type
 * is plain ResultBase, so no order-specific result class is attached.
 */
package net.xk.douya.net.param.wallet;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.net.param.IParam;

public class OrderStatusParam implements IParam {
    private String orderId;

    public OrderStatusParam(String orderId) {
        this.orderId = orderId;
    }

    @Override public Class<? extends ResultBase> clazz() { return ResultBase.class; }

    @Override public int code() { return 1605; }

    @Override public String url() { return "/wallet/orderStatus"; }
}
