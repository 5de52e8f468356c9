/*
 * Binds ResultBase's type parameter to a single OrderBean value.
 */
package net.xk.douya.bean.result;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.wallet.OrderBean;

public class OrderResult extends ResultBase<OrderBean> {
}
