package net.xk.douya.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Draws a single start or end compound drawable together with its text centered as one block in
 * the view's width.
 */
public class DrawableCenterTextView extends AppCompatTextView {

    @Override
    public void onDraw(Canvas canvas) {
        // Relative drawables are read, so index 0 is the start drawable and 2 is the end drawable.
        Drawable[] drawables = getCompoundDrawablesRelative();

        Drawable drawableLeft = drawables[0];
        Drawable drawableRight = drawables[2];
        if (drawableLeft != null || drawableRight != null) {
            float textWidth = getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            float bodyWidth;
            if (drawableLeft != null) {
                // The block is text width plus drawable padding plus icon width; for example, text
                // 60, padding 8 and icon 24 give 92, and in a 200px view the canvas shifts right
                // by (200 - 92) / 2 = 54.
                bodyWidth = textWidth + drawablePadding + drawableLeft.getIntrinsicWidth();
            } else {
                bodyWidth = textWidth + drawablePadding + drawableRight.getIntrinsicWidth();
                // With an end drawable, the right padding is set to the leftover width, so the
                // drawable sits just after the text rather than at the far edge.
                setPadding(0, 0, (int) (getWidth() - bodyWidth), 0);
            }

            canvas.translate((getWidth() - bodyWidth) / 2, 0);
        }


        super.onDraw(canvas);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
