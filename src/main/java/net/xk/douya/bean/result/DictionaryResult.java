/*
 * Binds ResultBase's type parameter to a List of DictionaryBean items.
 */
package net.xk.douya.bean.result;

import java.util.List;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.other.DictionaryBean;

public class DictionaryResult extends ResultBase<List<DictionaryBean>> {
}
