/*
 * Binds ResultBase's type parameter to a List of MsgBean items.
 */
package net.xk.douya.bean.result;

import java.util.List;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.other.MsgBean;

public class MsgListResult extends ResultBase<List<MsgBean>> {

}
