/*
 * Binds ResultBase's type parameter to a single WalletBean value.
 */
package net.xk.douya.bean.result;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.wallet.WalletBean;

public class BalanceResult extends ResultBase<WalletBean> {
}
