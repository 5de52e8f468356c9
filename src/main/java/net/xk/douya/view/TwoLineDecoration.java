/*
 * Gives each RecyclerView item a top gap of twice the 4 dp spacing, 24 px at 3x density, and no
 * side gaps.
 */
package net.xk.douya.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.media.DensityUtil;

/**
 * RecyclerView的间隔修饰
 */
public class TwoLineDecoration extends RecyclerView.ItemDecoration {

    public int spacing = DensityUtil.dpToPx(4.0F);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = 0;
        outRect.right = 0;
        // Bottom stays at the zero the superclass set.
        outRect.top = spacing * 2;
    }
}
