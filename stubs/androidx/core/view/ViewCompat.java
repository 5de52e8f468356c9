/** Stand-in for AndroidX ViewCompat: forwards to the platform View. */
package androidx.core.view;

import android.view.View;

public class ViewCompat {
    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
