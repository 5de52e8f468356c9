/** Stand-in for AndroidX ViewPager2: pages a RecyclerView.Adapter one full-size page at a time over an inner horizontal RecyclerView. */
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ViewPager2 extends ViewGroup {

    /**
     * Only onPageSelected exists here. The AndroidX callback also has onPageScrolled and
     * onPageScrollStateChanged.
     */
    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }

    private final RecyclerView recyclerView;
    private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    private int currentItem;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;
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
    };

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(recyclerView);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = recyclerView.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        // Nothing here checks the pages' layout params. AndroidX ViewPager2 throws when an
        // attached page is not match_parent in both directions.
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

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored, and the RecyclerView always jumps with scrollToPosition. AndroidX
     * smooth-scrolls when it is true.
     */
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
        // The inner RecyclerView is always measured EXACTLY to the pager's size. AndroidX measures
        // it with the incoming specs and sizes the pager from the result, so wrap_content can come
        // out differently.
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
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float d = ev.getX() - downX;
                if (Math.abs(d) > touchSlop && Math.abs(d) > Math.abs(ev.getY() - downY)) {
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
        if (getAdapter() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    float d = ev.getX() - downX;
                    dragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(d) > getWidth() / 4f) {
                        setCurrentItem(d < 0 ? currentItem + 1 : currentItem - 1);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
