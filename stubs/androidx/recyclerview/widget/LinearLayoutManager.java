/** Stand-in for AndroidX LinearLayoutManager: stacks the RecyclerView's items in one column (vertical) or row (horizontal). */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    int orientation;
    boolean reverseLayout;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, VERTICAL, false);
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        requestLayout();
    }

    public int getOrientation() {
        return orientation;
    }

    public void setReverseLayout(boolean reverseLayout) {
        this.reverseLayout = reverseLayout;
    }

    public boolean getReverseLayout() {
        return reverseLayout;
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

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    public int findFirstVisibleItemPosition() {
        return findVisible(true, false);
    }

    public int findFirstCompletelyVisibleItemPosition() {
        return findVisible(true, true);
    }

    public int findLastVisibleItemPosition() {
        return findVisible(false, false);
    }

    public int findLastCompletelyVisibleItemPosition() {
        return findVisible(false, true);
    }

    /** Looks at each item against the scrolled viewport. */
    int findVisible(boolean first, boolean completely) {
        RecyclerView rv = recyclerView;
        if (rv == null) {
            return RecyclerView.NO_POSITION;
        }
        int result = RecyclerView.NO_POSITION;
        for (RecyclerView.ViewHolder h : rv.holders()) {
            if (isVisible(rv, h.itemView, completely)) {
                if (first) {
                    return h.getAdapterPosition();
                }
                result = h.getAdapterPosition();
            }
        }
        return result;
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
