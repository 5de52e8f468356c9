/** Stand-in for AndroidX ViewPager2: pages a RecyclerView.Adapter one full-size page at a time over an inner horizontal RecyclerView. */
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ViewPager2 extends ViewGroup {
    public static final int ORIENTATION_HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int ORIENTATION_VERTICAL = RecyclerView.VERTICAL;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    private int currentItem;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;
    private boolean userInputEnabled = true;
    /** Whether the current page has been told as selected since the pager last had no items. */
    private boolean selectionTold;
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            clampCurrent();
            if (getAdapter().getItemCount() == 0) {
                selectionTold = false;
            }
            requestLayout();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            clampCurrent();
        }
    };

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPager2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(recyclerView);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = recyclerView.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        recyclerView.setAdapter(adapter);
        currentItem = 0;
        selectionTold = false;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            tellSelection();
        }
    }

    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    public void setOrientation(int orientation) {
        layoutManager.setOrientation(orientation);
    }

    public int getOrientation() {
        return layoutManager.getOrientation();
    }

    public void setOffscreenPageLimit(int limit) {
    }

    public void setUserInputEnabled(boolean enabled) {
        userInputEnabled = enabled;
    }

    public boolean isUserInputEnabled() {
        return userInputEnabled;
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    public void unregisterOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.remove(callback);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        recyclerView.scrollToPosition(item);
        for (OnPageChangeCallback c : new ArrayList<>(callbacks)) {
            c.onPageSelected(item);
        }
        for (OnPageChangeCallback c : new ArrayList<>(callbacks)) {
            c.onPageScrolled(item, 0f, 0);
        }
    }

    private void clampCurrent() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count > 0 && currentItem >= count) {
            setCurrentItem(count - 1, false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        recyclerView.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        recyclerView.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + recyclerView.getMeasuredWidth(),
                getPaddingTop() + recyclerView.getMeasuredHeight());
        recyclerView.scrollToPosition(currentItem);
        tellSelection();
    }

    /** Like ViewPager2, tells the first page as selected once the pager has items. */
    private void tellSelection() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (selectionTold || adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        selectionTold = true;
        for (OnPageChangeCallback c : new ArrayList<>(callbacks)) {
            c.onPageSelected(currentItem);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!userInputEnabled) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                boolean vertical = getOrientation() == ORIENTATION_VERTICAL;
                float d = vertical ? ev.getY() - downY : ev.getX() - downX;
                float across = vertical ? ev.getX() - downX : ev.getY() - downY;
                if (Math.abs(d) > touchSlop && Math.abs(d) > Math.abs(across)) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!userInputEnabled || getAdapter() == null) {
            return false;
        }
        boolean vertical = getOrientation() == ORIENTATION_VERTICAL;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(vertical ? ev.getY() - downY : ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    for (OnPageChangeCallback c : new ArrayList<>(callbacks)) {
                        c.onPageScrollStateChanged(SCROLL_STATE_DRAGGING);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    float d = vertical ? ev.getY() - downY : ev.getX() - downX;
                    float size = vertical ? getHeight() : getWidth();
                    dragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(d) > size / 4f) {
                        setCurrentItem(d < 0 ? currentItem + 1 : currentItem - 1);
                    }
                    for (OnPageChangeCallback c : new ArrayList<>(callbacks)) {
                        c.onPageScrollStateChanged(SCROLL_STATE_IDLE);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
