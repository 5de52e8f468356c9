// Stand-in for Banner 2.x's BannerUtils (com.youth.banner.util.BannerUtils).
package com.youth.banner.util;

import android.content.res.Resources;

/**
 * dp to px with the system display density.
 */
public class BannerUtils {

    public static float dp2px(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
