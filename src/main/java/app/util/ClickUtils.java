/*
 * Debounces rapid repeat calls app-wide through one static timestamp.
 */
package app.util;

import android.os.SystemClock;

/**
 * 连击判断
 */
public class ClickUtils {

    public static long lastClickTime;

    /**
     * 距上次调用不到 interval 毫秒时返回 true；每次调用都记下本次时间。
     */
    public static boolean isDoubleClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        // For example, with interval 500, calls at 1000 and 1300 ms return false and then true.
        boolean doubleClick = lastClickTime != 0 && now - lastClickTime < interval;
        lastClickTime = now;
        return doubleClick;
    }
}
