/*
 * Binds ResultBase's type parameter to a single WorkDetail value.
 */
package net.xk.douya.bean.result;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.work.WorkDetail;

public class WorkDetailResult extends ResultBase<WorkDetail> {
}
