/** Stand-in for AndroidX ContextCompat: resource lookups through the platform Context. */
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        // Needs API 23, unlike ContextCompat.
        return context.getColor(id);
    }
}
