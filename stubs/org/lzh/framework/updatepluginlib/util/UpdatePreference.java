// Stands in for UpdatePlugin's store of ignored versions (org.lzh.framework.updatepluginlib.util.UpdatePreference).
package org.lzh.framework.updatepluginlib.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public final class UpdatePreference {

    private static final String PREFS = "update_ignored_versions";
    private static final String KEY = "ignored";

    private UpdatePreference() {
    }

    private static SharedPreferences prefs() {
        return ActivityManager.get().getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The ignored version codes, as strings. */
    public static Set<String> getIgnoreVersions() {
        return new HashSet<>(prefs().getStringSet(KEY, new HashSet<>()));
    }

    /** Adds a version code to the ignored ones. */
    public static void saveIgnoreVersion(int versionCode) {
        Set<String> ignored = getIgnoreVersions();
        ignored.add(String.valueOf(versionCode));
        prefs().edit().putStringSet(KEY, ignored).apply();
    }
}
