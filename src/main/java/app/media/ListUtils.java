/*
 * Small static helpers: a null-safe emptiness check, a global double-click guard, url and phone
 * number checks, phone formatting and masking, and a check for whether QQ is installed.
 */
package app.media;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.Collection;

/**
 * 列表、手机号、链接和连击的小工具。
 */
public class ListUtils {

    /**
     * 两次点击的最短间隔（毫秒）
     */
    public static final long CLICK_INTERVAL = 500;

    /**
     * Shared by every caller of isFastClick, so a click on one button also blocks clicks on any
     * other button for CLICK_INTERVAL.
     */
    public static long lastClickTime;

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 距上次点击不足 CLICK_INTERVAL 时返回 true（调用方应忽略这次点击）。
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Rejected clicks do not update lastClickTime. With clicks at 1000, 1300 and 1500 ms, 1000
        // is accepted and 1300 is rejected (300 < 500). 1500 is accepted, because exactly 500 is
        // not less than 500.
        if (now - lastClickTime < CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isHttpUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /**
     * 中国大陆（86）须为 1 开头的 11 位数字，其它地区为 5~15 位数字；号码中的空格忽略。
     */
    public static boolean isPhoneValid(String zone, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        // Only spaces are removed. "138 1234 5678" passes for zone 86, while "138-1234-5678"
        // fails.
        String digits = phone.replace(" ", "");
        // The zone must be exactly "86" or "+86". Any other zone, including null, uses the 5 to 15
        // digit rule.
        if ("86".equals(zone) || "+86".equals(zone)) {
            return digits.matches("1\\d{10}");
        }
        return digits.matches("\\d{5,15}");
    }

    /**
     * 11 位号码分成 3-4-4 三段，例如 138 1234 5678；其它长度原样返回。
     */
    public static String formatPhone(String phone) {
        // Only input of exactly 11 characters is split, whether or not it is all digits; null
        // comes back as null.
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }

    /**
     * 隐去中间四位，例如 138****5678；不足 7 位原样返回。
     */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        // For 11 characters, end is 7, so the first 3 and last 4 are kept: 13812345678 becomes
        // 138****5678.
        int end = phone.length() - 4;
        return phone.substring(0, end - 4) + "****" + phone.substring(end);
    }

    public static boolean isQQInstalled(Context context) {
        try {
            // Presence is tested by looking up the package; NameNotFoundException means it is
            // absent.
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
