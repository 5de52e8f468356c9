// Stand-in for SmartRefreshLayout's density util (a.i.a.b.f.DensityUtil).
package a.i.a.b.f;

import android.content.res.Resources;

/**
 * dp to px with the system display density.
 */
public class DensityUtil {

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
