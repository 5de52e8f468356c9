/*
 * Binds ResultBase's type parameter to a single Integer value.
 */
package net.xk.douya.bean.result;

import net.xk.douya.bean.ResultBase;

public class IDResult extends ResultBase<Integer> {
}
