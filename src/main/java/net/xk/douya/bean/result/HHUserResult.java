/*
 * Binds ResultBase's type parameter to a single HHUser profile object.
 */
package net.xk.douya.bean.result;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.user.HHUser;

public class HHUserResult extends ResultBase<HHUser> {
}
