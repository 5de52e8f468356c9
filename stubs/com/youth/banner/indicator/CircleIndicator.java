// Stand-in for Banner 2.x's CircleIndicator (com.youth.banner.indicator.CircleIndicator).
package com.youth.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * A row of dots, one per banner item: the current one in the selected colour and width, the
 * others in the normal ones.
 */
public class CircleIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int current;
    private int normalColor = Color.LTGRAY;
    private int selectedColor = Color.WHITE;
    private int normalWidth;
    private int selectedWidth;
    private int space;

    /**
     * Only this code-side constructor exists, so the view cannot be inflated from a layout, unlike
     * Banner's CircleIndicator, which also takes an AttributeSet.
     */
    public CircleIndicator(Context context) {
        super(context, null, 0);
        float density = getResources().getDisplayMetrics().density;
        normalWidth = (int) (5 * density);
        selectedWidth = (int) (7 * density);
        space = (int) (5 * density);
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        invalidate();
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        invalidate();
    }

    public void setSpace(int space) {
        this.space = space;
        requestLayout();
    }

    public void setWidths(int normalWidth, int selectedWidth) {
        this.normalWidth = normalWidth;
        this.selectedWidth = selectedWidth;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = count <= 0 ? 0 : (count - 1) * (normalWidth + space) + selectedWidth;
        int height = Math.max(normalWidth, selectedWidth);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = 0;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            boolean selected = i == current;
            int width = selected ? selectedWidth : normalWidth;
            paint.setColor(selected ? selectedColor : normalColor);
            canvas.drawCircle(left + width / 2f, centerY, width / 2f, paint);
            left += width + space;
        }
    }
}
