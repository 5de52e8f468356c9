/*
 * Binds ResultBase's type parameter to a List of TagBean items.
 */
package net.xk.douya.bean.result;

import java.util.List;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.work.TagBean;

public class TagResult extends ResultBase<List<TagBean>> {
}
