/*
 * Binds ResultBase's type parameter to a single FlashBean value.
 */
package net.xk.douya.bean.result;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.other.FlashBean;

public class FlashResult extends ResultBase<FlashBean> {
}
