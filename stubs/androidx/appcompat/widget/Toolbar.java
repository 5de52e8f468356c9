/** Stand-in for AndroidX Toolbar: a bar with a navigation button and title at its start, then the views the layout puts in it. */
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

public class Toolbar extends ViewGroup {
    private ImageButton navButton;
    private TextView titleView;

    public static class LayoutParams extends MarginLayoutParams {
        public int gravity = Gravity.START | Gravity.CENTER_VERTICAL;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray a = c.obtainStyledAttributes(attrs, new int[] {android.R.attr.layout_gravity});
            gravity = a.getInt(0, gravity);
            a.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ImageButton ensureNavButton() {
        if (navButton == null) {
            navButton = new ImageButton(getContext(), null, android.R.attr.borderlessButtonStyle);
            navButton.setScaleType(android.widget.ImageView.ScaleType.CENTER);
            navButton.setPadding(0, 0, 0, 0);
            int size = (int) (48 * getResources().getDisplayMetrics().density);
            navButton.setMinimumWidth(size);
            navButton.setMinimumHeight(size);
            addView(navButton, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        return navButton;
    }

    public void setNavigationIcon(int resId) {
        setNavigationIcon(resId == 0 ? null : getContext().getDrawable(resId));
    }

    public void setNavigationIcon(Drawable icon) {
        if (icon == null) {
            if (navButton != null) {
                removeView(navButton);
                navButton = null;
            }
            return;
        }
        ensureNavButton().setImageDrawable(icon);
    }

    public void setNavigationOnClickListener(View.OnClickListener listener) {
        ensureNavButton().setOnClickListener(listener);
    }

    public void setTitle(CharSequence title) {
        if (TextUtils.isEmpty(title)) {
            if (titleView != null) {
                removeView(titleView);
                titleView = null;
            }
            return;
        }
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setSingleLine(true);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setTextSize(18);
            addView(titleView, navButton == null ? 0 : 1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        titleView.setText(title);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hPad = getPaddingTop() + getPaddingBottom();
        int used = getPaddingLeft() + getPaddingRight();
        int maxHeight = 0;
        int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, hPad, LayoutParams.WRAP_CONTENT);
        // Navigation button and title sit at their natural width with no content inset before or
        // between them, unlike AndroidX Toolbar, which keeps its style's start inset and also has
        // logo, subtitle and menu.
        for (View fixed : new View[] {navButton, titleView}) {
            if (fixed != null && fixed.getVisibility() != GONE) {
                fixed.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
                used += fixed.getMeasuredWidth();
                maxHeight = Math.max(maxHeight, fixed.getMeasuredHeight());
            }
        }
        int startUsed = used;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == navButton || child == titleView || child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, startUsed, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            widest = Math.max(widest, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        int desiredWidth = startUsed + widest;
        int w = wMode == MeasureSpec.EXACTLY ? width : wMode == MeasureSpec.AT_MOST ? Math.min(width, desiredWidth) : desiredWidth;
        int h = resolveSize(Math.max(maxHeight + hPad, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        // Navigation button and title always run from the left padding, even in a right-to-left
        // layout, where AndroidX Toolbar mirrors them to the right.
        int x = getPaddingLeft();
        int innerTop = getPaddingTop();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        for (View fixed : new View[] {navButton, titleView}) {
            if (fixed != null && fixed.getVisibility() != GONE) {
                int top = innerTop + (innerHeight - fixed.getMeasuredHeight()) / 2;
                fixed.layout(x, top, x + fixed.getMeasuredWidth(), top + fixed.getMeasuredHeight());
                x += fixed.getMeasuredWidth();
            }
        }
        int right = width - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == navButton || child == titleView || child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            int hg = Gravity.getAbsoluteGravity(lp.gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            int left;
            if (hg == Gravity.CENTER_HORIZONTAL) {
                left = Math.max(x + lp.leftMargin, (width - cw) / 2);
            } else if (hg == Gravity.RIGHT) {
                left = right - lp.rightMargin - cw;
            } else {
                // Every start-gravity custom view begins at the same x, so two such views overlap,
                // unlike AndroidX Toolbar, which lines them up one after another.
                left = x + lp.leftMargin;
            }
            int vg = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
            int top;
            if (vg == Gravity.TOP) {
                top = innerTop + lp.topMargin;
            } else if (vg == Gravity.BOTTOM) {
                top = innerTop + innerHeight - lp.bottomMargin - ch;
            } else {
                top = innerTop + (innerHeight - ch) / 2;
            }
            child.layout(left, top, left + cw, top + ch);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }
}
