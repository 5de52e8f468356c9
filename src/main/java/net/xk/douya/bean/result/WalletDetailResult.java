/*
 * Binds ResultBase's type parameter to a List of WalletDetailBean items.
 */
package net.xk.douya.bean.result;

import java.util.List;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.wallet.WalletDetailBean;

public class WalletDetailResult extends ResultBase<List<WalletDetailBean>> {
}
