// Stand-in for SmartRefreshLayout's MaterialHeader (com.scwang.smartrefresh.header.MaterialHeader).
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * A 48dp bar with a ring arc in the primary colour, shown while refreshing.
 */
public class MaterialHeader extends View implements RefreshHeader {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public MaterialHeader(Context context) {
        super(context, null, 0);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.GRAY);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 4f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // A fixed arc that never animates, unlike the library's header, which spins while
        // refreshing.
        canvas.drawArc(oval, -90, 270, false, paint);
    }
}
