/** Stand-in for AndroidX LinearLayoutManager: stacks the RecyclerView's items in one column (vertical) or row (horizontal). */
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

/**
 * There is no smoothScrollToPosition override here, so the base no-op applies; AndroidX's
 * LinearLayoutManager starts a LinearSmoothScroller.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    int orientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored here; AndroidX lays the items out from the end when it is true.
        this.orientation = orientation;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    void measureItems(RecyclerView rv, int widthSpec, int heightSpec) {
        laneLayout(rv, widthSpec, heightSpec, orientation == VERTICAL, 1, false);
    }

    static boolean isVisible(RecyclerView rv, View v, boolean completely) {
        if (v.getParent() != rv || v.getVisibility() != View.VISIBLE) {
            return false;
        }
        int left = rv.getScrollX() + rv.getPaddingLeft();
        int top = rv.getScrollY() + rv.getPaddingTop();
        int right = rv.getScrollX() + rv.getWidth() - rv.getPaddingRight();
        int bottom = rv.getScrollY() + rv.getHeight() - rv.getPaddingBottom();
        if (completely) {
            return v.getLeft() >= left && v.getRight() <= right && v.getTop() >= top && v.getBottom() <= bottom;
        }
        return v.getRight() > left && v.getLeft() < right && v.getBottom() > top && v.getTop() < bottom;
    }
}
