/** Stand-in for AndroidX MultiDex: nothing to install, the runtime loads all classes. */
package androidx.multidex;

import android.content.Context;
import android.util.Log;

public final class MultiDex {
    private MultiDex() {
    }

    public static void install(Context context) {
        // This only logs, unlike MultiDex, which loads the secondary dex files.
        Log.i("MultiDex", "install: nothing to do");
    }
}
