/*
 * Binds ResultBase's type parameter to a single GoodPageBean value.
 */
package net.xk.douya.bean.result;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.work.GoodPageBean;

public class GoodPageResult extends ResultBase<GoodPageBean> {
}
