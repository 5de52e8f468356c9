/*
 * Binds ResultBase's type parameter to a List of BaseUser objects.
 */
package net.xk.douya.bean.result;

import java.util.List;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.user.BaseUser;

public class BaseUserResult extends ResultBase<List<BaseUser>> {
}
