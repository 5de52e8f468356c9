/*
 * Binds ResultBase's type parameter to a single LoginUser object.
 */
package net.xk.douya.bean.result;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.user.LoginUser;

public class LoginResult extends ResultBase<LoginUser> {

}
