// Stand-in for MagicIndicator's LinePagerIndicator (…commonnavigator.indicators.LinePagerIndicator).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A rounded line at the bottom under the selected title, as wide as its text (MODE_WRAP_CONTENT,
 * the mode the app sets).
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private final List<View> titleViews = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();
    private float lineHeight;
    private float roundRadius;
    private int selectedIndex;

    public LinePagerIndicator(Context context) {
        super(context, null);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Ignored, so the line always spans the text; MagicIndicator's also has edge-to-edge and
     * fixed-width modes.
     */
    public void setMode(int mode) {
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    /** The line takes the colour at the selected position, cycling through the list. */
    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onTitleViewsProvide(List<View> titleViews) {
        this.titleViews.clear();
        this.titleViews.addAll(titleViews);
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Here the line jumps at once; MagicIndicator's ignores selection and slides the line
        // along in onPageScrolled.
        selectedIndex = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (selectedIndex < 0 || selectedIndex >= titleViews.size()) {
            return;
        }
        View title = titleViews.get(selectedIndex);
        // Titles sit in a row container at the navigator's origin, as does this view.
        View row = (View) title.getParent();
        float offset = row == null ? 0 : row.getLeft();
        float left = offset + title.getLeft();
        float right = offset + title.getRight();
        if (title instanceof TextView) {
            TextView textView = (TextView) title;
            float textWidth = textView.getPaint().measureText(String.valueOf(textView.getText()));
            float center = (left + right) / 2f;
            left = center - textWidth / 2f;
            right = center + textWidth / 2f;
        }
        if (!colors.isEmpty()) {
            paint.setColor(colors.get(selectedIndex % colors.size()));
        }
        lineRect.set(left, getHeight() - lineHeight, right, getHeight());
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }
}
