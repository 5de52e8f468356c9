/** Stand-in for AndroidX CoordinatorLayout: a FrameLayout (children placed by layout_gravity and margins). */
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    /**
     * No child Behavior ever runs here.
     */
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
