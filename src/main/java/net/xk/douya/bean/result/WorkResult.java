/*
 * Binds ResultBase's type parameter to a List of Work objects.
 */
package net.xk.douya.bean.result;

import java.util.List;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.work.Work;

public class WorkResult extends ResultBase<List<Work>> {
}
