// Stands in for the utility library's activity tool: the launcher activity of a package.
package a.j.a;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public final class a_2 {

    private a_2() {
    }

    /** Class name of the package's launcher activity, or null when it has none. */
    public static String a(Application app, String packageName) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(packageName);
        List<ResolveInfo> infos = app.getPackageManager().queryIntentActivities(intent, 0);
        return infos == null || infos.isEmpty() ? null : infos.get(0).activityInfo.name;
    }
}
