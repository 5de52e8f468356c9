/*
 * Binds ResultBase's type parameter to a List of UserGiftBean items.
 */
package net.xk.douya.bean.result;

import java.util.List;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.gift.UserGiftBean;

public class UserGiftResult extends ResultBase<List<UserGiftBean>> {
}
