/*
 * Binds ResultBase's type parameter to a List of ChargeTypeBean items.
 */
package net.xk.douya.bean.result;

import java.util.List;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.wallet.ChargeTypeBean;

public class ChargeTypeResult extends ResultBase<List<ChargeTypeBean>> {
}
