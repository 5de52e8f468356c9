/*
 * Binds ResultBase's type parameter to a List of TypeBean items.
 */
package net.xk.douya.bean.result;

import java.util.List;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.work.TypeBean;

public class TypeResult extends ResultBase<List<TypeBean>> {
}
