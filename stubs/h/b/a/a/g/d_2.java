// Stands in for the update library's store of ignored versions (SharedPreferences).
package h.b.a.a.g;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public final class d_2 {

    private static final String PREFS = "update_ignored_versions";
    private static final String KEY = "ignored";

    private d_2() {
    }

    private static SharedPreferences prefs() {
        return a_2.b().c().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The ignored version codes, as strings. */
    public static Set<String> a() {
        return new HashSet<>(prefs().getStringSet(KEY, new HashSet<>()));
    }

    /** Adds a version code to the ignored ones. */
    public static void c(int versionCode) {
        Set<String> ignored = a();
        ignored.add(String.valueOf(versionCode));
        prefs().edit().putStringSet(KEY, ignored).apply();
    }
}
