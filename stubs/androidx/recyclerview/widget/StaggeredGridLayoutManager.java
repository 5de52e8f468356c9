/** Stand-in for AndroidX StaggeredGridLayoutManager: puts each RecyclerView item in its shortest lane; full-span items cross all lanes. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int spanCount;
    private int orientation;

    public static class LayoutParams extends RecyclerView.LayoutParams {
        boolean fullSpan;
        int spanIndex = -1;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public void setFullSpan(boolean fullSpan) {
            this.fullSpan = fullSpan;
        }
    }

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        this.spanCount = Math.max(1, spanCount);
        // Any orientation value is stored as given in this stub, unlike AndroidX, whose
        // constructor rejects values other than HORIZONTAL and VERTICAL with an
        // IllegalArgumentException.
        this.orientation = orientation;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return orientation == HORIZONTAL
                ? new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                : new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        }
        return new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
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
        laneLayout(rv, widthSpec, heightSpec, orientation == VERTICAL, spanCount, true);
        int laneSize = Math.max(1, ((orientation == VERTICAL ? rv.contentWidth : rv.contentHeight)) / spanCount);
        for (RecyclerView.ViewHolder h : rv.holders()) {
            ViewGroup.LayoutParams p = h.itemView.getLayoutParams();
            if (p instanceof LayoutParams) {
                LayoutParams lp = (LayoutParams) p;
                int cross = orientation == VERTICAL ? lp.itemLeft : lp.itemTop;
                lp.spanIndex = lp.fullSpan ? 0 : Math.min(spanCount - 1, cross / laneSize);
            }
        }
    }

    @Override
    int spanSizeOf(int position, RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams && ((LayoutParams) lp).fullSpan ? spanCount : 1;
    }

    public int[] findFirstCompletelyVisibleItemPositions(int[] into) {
        return find(into, true, true);
    }

    /** Per lane, the first (or last) item in it that shows (completely), or NO_POSITION. */
    private int[] find(int[] into, boolean first, boolean completely) {
        if (into == null) {
            into = new int[spanCount];
        } else if (into.length < spanCount) {
            throw new IllegalArgumentException("Provided int[]'s size must be more than or equal to span count. Expected:"
                    + spanCount + ", array size:" + into.length);
        }
        for (int i = 0; i < spanCount; i++) {
            into[i] = RecyclerView.NO_POSITION;
        }
        if (recyclerView == null) {
            return into;
        }
        for (RecyclerView.ViewHolder h : recyclerView.holders()) {
            View v = h.itemView;
            ViewGroup.LayoutParams p = v.getLayoutParams();
            if (!(p instanceof LayoutParams) || !LinearLayoutManager.isVisible(recyclerView, v, completely)) {
                continue;
            }
            LayoutParams lp = (LayoutParams) p;
            int from = lp.fullSpan ? 0 : Math.max(0, lp.spanIndex);
            int to = lp.fullSpan ? spanCount - 1 : from;
            for (int lane = from; lane <= to; lane++) {
                if (!first || into[lane] == RecyclerView.NO_POSITION) {
                    // This stub reports the holder's adapter position, whereas AndroidX reports
                    // each child's layout position, so the two can differ while adapter changes
                    // are still pending.
                    into[lane] = h.getAdapterPosition();
                }
            }
        }
        return into;
    }
}
