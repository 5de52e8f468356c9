// Stands in for RxTool's activity tool (com.tamsiree.rxkit.RxActivityTool): the launcher activity of a package.
package com.tamsiree.rxkit;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public final class RxActivityTool {

    private RxActivityTool() {
    }

    /** Class name of the package's launcher activity, or null when it has none. */
    public static String getLauncherActivity(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(packageName);
        List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, 0);
        return infos == null || infos.isEmpty() ? null : infos.get(0).activityInfo.name;
    }
}
