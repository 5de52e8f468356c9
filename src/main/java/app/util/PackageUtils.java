/*
 * Reads the CHANNEL meta-data from the app's own manifest through PackageManager.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 应用包信息
 */
public class PackageUtils {

    /**
     * 渠道名：清单 application 的 meta-data "CHANNEL"，没有时为空串
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                // String.valueOf turns a non-string meta-data value, such as a number, into its
                // text form.
                return String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The exception is only logged, and the method falls through to return the empty
            // string.
            e.printStackTrace();
        }
        return "";
    }
}
