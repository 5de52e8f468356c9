// Stands in for the utility library's device tool: the Android id.
package a.j.a;

import android.content.Context;
import android.provider.Settings;

public final class e_2 {

    private e_2() {
    }

    /** Settings.Secure.ANDROID_ID (may be null). */
    public static String a(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
