/** Stand-in for AndroidX ViewPager: lays its pages side by side and scrolls to the current one; setCurrentItem, horizontal swipes and page listeners as in AndroidX. */
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public LayoutParams() {
            super(MATCH_PARENT, MATCH_PARENT);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    private static final class ItemInfo {
        Object object;
        int position;
    }

    private final List<ItemInfo> items = new ArrayList<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private PagerAdapter adapter;
    private int curItem;
    private int offscreenPageLimit = 1;
    private boolean firstLayout = true;
    private boolean populatePending;
    private PageTransformer pageTransformer;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.setViewPagerObserver(null);
            for (ItemInfo ii : items) {
                this.adapter.destroyItem(this, ii.position, ii.object);
            }
            this.adapter.finishUpdate(this);
            items.clear();
            curItem = 0;
            scrollTo(0, 0);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setViewPagerObserver(observer);
            if (firstLayout) {
                populatePending = true;
                requestLayout();
            } else {
                populate();
            }
        }
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored, so the pager always jumps straight to the page and listeners get a
     * single onPageScrolled at offset 0. AndroidX animates when smoothScroll is true and reports
     * onPageScrolled as the scroll progresses.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != curItem;
        curItem = item;
        if (firstLayout) {
            populatePending = true;
            requestLayout();
        } else {
            populate();
            scrollToCurrent();
        }
        if (changed) {
            for (OnPageChangeListener l : allListeners()) {
                l.onPageSelected(item);
            }
        }
        for (OnPageChangeListener l : allListeners()) {
            l.onPageScrolled(item, 0f, 0);
        }
    }

    public int getCurrentItem() {
        return curItem;
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(1, limit);
        if (!firstLayout) {
            populate();
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * reverseDrawingOrder is ignored, and the transformer runs only when scrollToCurrent jumps to
     * a page. AndroidX uses the flag for child drawing order and calls the transformer on every
     * scroll step.
     */
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        pageTransformer = transformer;
        requestLayout();
    }

    private List<OnPageChangeListener> allListeners() {
        return new ArrayList<>(listeners);
    }

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo ii : items) {
            if (ii.position == position) {
                return ii;
            }
        }
        return null;
    }

    private ItemInfo infoForChild(View child) {
        for (ItemInfo ii : items) {
            if (adapter.isViewFromObject(child, ii.object)) {
                return ii;
            }
        }
        return null;
    }

    /** Makes the pages from curItem - limit to curItem + limit; pages made earlier stay. */
    void populate() {
        populatePending = false;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        if (count > 0) {
            curItem = Math.max(0, Math.min(curItem, count - 1));
            // AndroidX destroys pages that fall outside this range. This stub never does, so items
            // only grow until dataSetChanged or setAdapter removes them.
            int start = Math.max(0, curItem - offscreenPageLimit);
            int end = Math.min(count - 1, curItem + offscreenPageLimit);
            for (int pos = start; pos <= end; pos++) {
                if (infoForPosition(pos) == null) {
                    ItemInfo ii = new ItemInfo();
                    ii.position = pos;
                    ii.object = adapter.instantiateItem(this, pos);
                    items.add(ii);
                }
            }
        }
        adapter.finishUpdate(this);
        requestLayout();
    }

    void dataSetChanged() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        boolean destroyed = false;
        for (int i = items.size() - 1; i >= 0; i--) {
            ItemInfo ii = items.get(i);
            int newPos = adapter.getItemPosition(ii.object);
            if (newPos == PagerAdapter.POSITION_UNCHANGED) {
                if (ii.position < count) {
                    continue;
                }
                newPos = PagerAdapter.POSITION_NONE;
            }
            if (newPos == PagerAdapter.POSITION_NONE) {
                destroyed = true;
                items.remove(i);
                adapter.destroyItem(this, ii.position, ii.object);
            } else {
                ii.position = newPos;
            }
        }
        if (destroyed) {
            adapter.finishUpdate(this);
        }
        if (count > 0 && curItem >= count) {
            curItem = count - 1;
        }
        if (firstLayout) {
            populatePending = true;
            requestLayout();
        } else {
            populate();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        firstLayout = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (populatePending) {
            populate();
        }
        int width = getDefaultSize(0, widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int childWidth = width - getPaddingLeft() - getPaddingRight();
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, childWidth), MeasureSpec.EXACTLY);
        int height;
        // AndroidX ViewPager sizes itself with getDefaultSize(0, heightMeasureSpec) in every mode,
        // so wrap_content fills the available height. This stub instead fits the tallest page when
        // the height is not exact.
        if (hMode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
            int childHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
            int childHeightSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() != GONE) {
                    child.measure(childWidthSpec, childHeightSpec);
                }
            }
        } else {
            // Not a fixed height: as tall as the tallest page.
            int avail = Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom());
            int childHeightSpec = MeasureSpec.makeMeasureSpec(avail, hMode);
            int max = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() != GONE) {
                    child.measure(childWidthSpec, childHeightSpec);
                    max = Math.max(max, child.getMeasuredHeight());
                }
            }
            height = max + getPaddingTop() + getPaddingBottom();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() != GONE && child.getMeasuredHeight() != max) {
                    child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY));
                }
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            ItemInfo ii = adapter == null ? null : infoForChild(child);
            int pos = ii == null ? curItem : ii.position;
            int left = pos * width + getPaddingLeft();
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        boolean wasFirst = firstLayout;
        firstLayout = false;
        scrollToCurrent();
        if (wasFirst && adapter != null && adapter.getCount() > 0) {
            for (OnPageChangeListener l2 : allListeners()) {
                l2.onPageScrolled(curItem, 0f, 0);
            }
        }
    }

    private void scrollToCurrent() {
        int width = getWidth();
        scrollTo(curItem * width, 0);
        if (pageTransformer != null && width > 0) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float position = (child.getLeft() - getPaddingLeft() - getScrollX()) / (float) width;
                pageTransformer.transformPage(child, position);
            }
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams();
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (adapter == null) {
            return false;
        }
        return direction < 0 ? curItem > 0 : curItem < adapter.getCount() - 1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The pages do not follow the finger during a drag, and SCROLL_STATE_SETTLING is
                // never reported. AndroidX scrolls with the drag and reports settling while it
                // animates to the target page.
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    for (OnPageChangeListener l : allListeners()) {
                        l.onPageScrollStateChanged(SCROLL_STATE_DRAGGING);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    float dx = ev.getX() - downX;
                    int target = curItem;
                    // The target is chosen by distance alone: moving more than a quarter of the
                    // width turns one page. AndroidX also weighs fling velocity and the scroll
                    // offset.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) > getWidth() / 4f) {
                        target = dx < 0 ? curItem + 1 : curItem - 1;
                    }
                    dragging = false;
                    setCurrentItem(target);
                    for (OnPageChangeListener l : allListeners()) {
                        l.onPageScrollStateChanged(SCROLL_STATE_IDLE);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
