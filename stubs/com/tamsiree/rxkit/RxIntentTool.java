// Stands in for RxTool's intent tool (com.tamsiree.rxkit.RxIntentTool): the intent that installs an APK file (the installer is the device's).
package com.tamsiree.rxkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;

public final class RxIntentTool {

    private RxIntentTool() {
    }

    /** An ACTION_VIEW intent for the APK at path, in a new task. */
    public static Intent getInstallAppIntent(Context context, String path) {
        Log.i("InstallTool", "install intent for " + path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
