// Stands in for RxTool's device tool (com.tamsiree.rxkit.RxDeviceTool): the Android id.
package com.tamsiree.rxkit;

import android.content.Context;
import android.provider.Settings;

public final class RxDeviceTool {

    private RxDeviceTool() {
    }

    /** Settings.Secure.ANDROID_ID (may be null). */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
