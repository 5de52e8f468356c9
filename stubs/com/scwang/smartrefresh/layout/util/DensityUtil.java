// Stand-in for SmartRefreshLayout's DensityUtil (com.scwang.smartrefresh.layout.util).
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

/**
 * dp to px with the system display density.
 */
public class DensityUtil {

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** dp to whole px, rounded. */
    public static int dp2px(float dp) {
        return (int) (dpToPx(dp) + 0.5f);
    }
}
