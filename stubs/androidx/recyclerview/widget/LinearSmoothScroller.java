/** Stand-in for AndroidX LinearSmoothScroller: brings the target item to the start of the RecyclerView. */
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearSmoothScroller extends RecyclerView.SmoothScroller {
    /**
     * The context is ignored here; AndroidX reads display metrics from it to set the scroll speed.
     */
    public LinearSmoothScroller(Context context) {
    }

    /** Not called here: the scroll goes straight to the target (subclasses override it). */
    protected int calculateTimeForDeceleration(int dx) {
        return 0;
    }
}
