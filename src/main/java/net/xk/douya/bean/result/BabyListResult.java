/*
 * Binds ResultBase's type parameter to an ArrayList of BabyBean items.
 */
package net.xk.douya.bean.result;

import java.util.ArrayList;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.baby.BabyBean;

public class BabyListResult extends ResultBase<ArrayList<BabyBean>> {
}
