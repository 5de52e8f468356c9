// Stand-in for ImmersionBar (com.gyf.immersionbar.ImmersionBar): records the settings and logs them on init.
package com.gyf.immersionbar;

import android.app.Activity;
import android.util.Log;

/**
 * Plain stand-in: the chained settings are recorded and init() logs them; the window is left as it is.
 */
public class ImmersionBar {
    private static final String TAG = "ImmersionBar";

    private final Activity activity;
    private BarHide barHide = BarHide.FLAG_SHOW_BAR;
    private boolean statusBarDarkFont;
    private float darkFontAlpha;
    private boolean fitsSystemWindows;
    private int statusBarColorRes;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar hideBar(BarHide barHide) {
        this.barHide = barHide;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont, float alpha) {
        statusBarDarkFont = darkFont;
        darkFontAlpha = alpha;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    /** Takes a colour resource id. */
    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColorRes = colorRes;
        return this;
    }

    public void init() {
        Log.d(TAG, "init " + activity.getClass().getSimpleName() + ": hideBar=" + barHide
                + " darkFont=" + statusBarDarkFont + "/" + darkFontAlpha + " fitsSystemWindows=" + fitsSystemWindows
                + " statusBarColorRes=" + statusBarColorRes);
    }
}
