/*
 * Binds ResultBase's type parameter to a List of MsgCountBean items.
 */
package net.xk.douya.bean.result;

import java.util.List;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.other.MsgCountBean;

public class MsgCountResult extends ResultBase<List<MsgCountBean>> {

}
