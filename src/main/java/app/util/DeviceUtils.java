/*
 * Returns the device model and the Android release string straight from android.os.Build.
 */
package app.util;

import android.os.Build;

/**
 * 设备信息
 */
public class DeviceUtils {

    /**
     * 手机型号，如 "Pixel 5"
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 系统版本号，如 "10"
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
