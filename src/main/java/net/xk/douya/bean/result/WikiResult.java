/*
 * Binds ResultBase's type parameter to a List of WikiBean items.
 */
package net.xk.douya.bean.result;

import java.util.List;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.work.WikiBean;

public class WikiResult extends ResultBase<List<WikiBean>> {
}
