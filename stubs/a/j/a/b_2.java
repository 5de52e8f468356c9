// Stands in for the utility library's package tool: version code/name and installed check.
package a.j.a;

import android.content.Context;
import android.content.pm.PackageManager;

public final class b_2 {

    private b_2() {
    }

    /** This app's versionCode, or -1 when it can't be read. */
    public static int a(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /** This app's versionName, or null when it can't be read. */
    public static String c(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Whether a package is installed. */
    public static boolean e(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
