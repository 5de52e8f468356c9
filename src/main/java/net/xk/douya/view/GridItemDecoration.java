/*
 * Spaces the cells of a grid RecyclerView from each child's adapter position and the span count.
 * The first row gets no top offset and later rows get topSpacing. Horizontal gaps go only between
 * columns, never at the outer edges.
 */
package net.xk.douya.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.media.DensityUtil;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing;
    public int topSpacing;

    public GridItemDecoration(int spanCount) {
        // The default spacing is 8dp, and the top spacing is the same.
        this(spanCount, DensityUtil.dpToPx(8.0f));
    }

    public GridItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        topSpacing = spacing;
    }

    public GridItemDecoration(int spanCount, int spacing, int topSpacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.topSpacing = topSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        // Positions below spanCount form the first row; for example, with 3 spans, positions 0 to
        // 2 get top 0 and position 3 gets topSpacing.
        if (pos < spanCount) {
            outRect.top = 0;
        } else {
            outRect.top = topSpacing;
        }
        // The column comes from pos % spanCount. With 3 spans and spacing 16: column 0 gets left 0
        // and right 8, column 1 gets 8 and 8, and column 2 gets 8 and 0. An odd spacing loses one
        // pixel to integer division. With one span, every item takes the first branch.
        if (pos % spanCount == 0) {
            outRect.left = 0;
            outRect.right = spacing / 2;
        } else if (pos % spanCount == spanCount - 1) {
            outRect.left = spacing / 2;
            outRect.right = 0;
        } else {
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
        }
    }
}
