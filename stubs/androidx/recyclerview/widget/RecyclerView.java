/** Stand-in for AndroidX RecyclerView: a ViewGroup holding one bound holder per adapter item (no recycling), placed by its LayoutManager, scrolled by drag or call. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final int INVALID_TYPE = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter adapter;
    private LayoutManager layout;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final List<OnItemTouchListener> itemTouchListeners = new ArrayList<>();
    private OnItemTouchListener activeTouchListener;
    private final State state = new State();
    private final AdapterDataObserver observer = new DataObserver();
    private boolean updating;
    private boolean syncPending;
    private boolean updateAgain;
    private int scrollState = SCROLL_STATE_IDLE;
    private int pendingScrollPosition = NO_POSITION;
    private int lastWidthSpec;
    private int lastHeightSpec;
    private boolean measuredOnce;
    /** Size of the laid-out items, padding excluded. */
    int contentWidth;
    int contentHeight;
    private final int touchSlop;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A null context gives a fixed slop of 8 here; AndroidX reads the slop from
        // ViewConfiguration of the context.
        touchSlop = context == null ? 8 : ViewConfiguration.get(context).getScaledTouchSlop();
        setClipToPadding(true);
    }

    // ---- adapter and layout manager ----

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        removeAllHolders();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        scrollTo(0, 0);
        fullUpdate();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (this.layout == layout) {
            return;
        }
        if (this.layout != null) {
            this.layout.recyclerView = null;
        }
        // Item layout params come from the layout manager, so the items are made again.
        removeAllHolders();
        this.layout = layout;
        // A layout manager that is already attached to another RecyclerView is taken over here;
        // AndroidX throws IllegalArgumentException.
        if (layout != null) {
            layout.recyclerView = this;
        }
        scrollTo(0, 0);
        fullUpdate();
    }

    // ---- decorations and listeners ----

    public void addItemDecoration(ItemDecoration decor) {
        addItemDecoration(decor, -1);
    }

    public void addItemDecoration(ItemDecoration decor, int index) {
        if (index < 0) {
            decorations.add(decor);
        } else {
            decorations.add(index, decor);
        }
        setWillNotDraw(false);
        requestLayout();
    }

    public void removeItemDecoration(ItemDecoration decor) {
        decorations.remove(decor);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        itemTouchListeners.add(listener);
    }

    public void removeOnItemTouchListener(OnItemTouchListener listener) {
        itemTouchListeners.remove(listener);
        if (activeTouchListener == listener) {
            activeTouchListener = null;
        }
    }

    // ---- holders ----

    public ViewHolder getChildViewHolder(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (child.getParent() != this || !(lp instanceof LayoutParams)) {
            throw new IllegalArgumentException("View " + child + " is not a direct child of " + this);
        }
        return ((LayoutParams) lp).viewHolder;
    }

    public int getChildAdapterPosition(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (!(lp instanceof LayoutParams) || ((LayoutParams) lp).viewHolder == null) {
            return NO_POSITION;
        }
        return ((LayoutParams) lp).viewHolder.getAdapterPosition();
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() != VISIBLE) {
                continue;
            }
            float tx = child.getTranslationX();
            float ty = child.getTranslationY();
            // The scroll offsets are subtracted here because this view scrolls its own content; in
            // AndroidX, getScrollX and getScrollY stay 0.
            if (x >= child.getLeft() + tx - getScrollX() && x <= child.getRight() + tx - getScrollX()
                    && y >= child.getTop() + ty - getScrollY() && y <= child.getBottom() + ty - getScrollY()) {
                return child;
            }
        }
        return null;
    }

    List<ViewHolder> holders() {
        return holders;
    }

    private void removeAllHolders() {
        for (ViewHolder h : holders) {
            removeHolderView(h);
        }
        holders.clear();
    }

    private void removeHolderView(ViewHolder h) {
        if (h.itemView.getParent() == this) {
            removeView(h.itemView);
        }
        h.position = NO_POSITION;
    }

    private ViewHolder createHolder(int position) {
        int type = adapter.getItemViewType(position);
        ViewHolder h = adapter.createViewHolder(this, type);
        ensureLayoutParams(h);
        return h;
    }

    /** The item view's params as this RecyclerView's kind, tied to its holder (adapters may set new params). */
    LayoutParams ensureLayoutParams(ViewHolder h) {
        ViewGroup.LayoutParams lp = h.itemView.getLayoutParams();
        LayoutParams rlp;
        if (lp == null) {
            rlp = (LayoutParams) generateDefaultLayoutParams();
        } else if (!checkLayoutParams(lp)) {
            rlp = (LayoutParams) generateLayoutParams(lp);
        } else {
            rlp = (LayoutParams) lp;
        }
        rlp.viewHolder = h;
        if (rlp != lp) {
            h.itemView.setLayoutParams(rlp);
        }
        return rlp;
    }

    private void bindHolder(ViewHolder h, int position, List<Object> payloads) {
        h.position = position;
        adapter.onBindViewHolder(h, position, payloads);
        ensureLayoutParams(h);
    }

    /** Like RecyclerView, matches the holders to the adapter at the next layout pass. */
    void fullUpdate() {
        syncPending = true;
        requestLayout();
        invalidate();
    }

    /** Matches the holders to the adapter: one per item, each bound to its position. */
    private void runPendingSync() {
        if (!syncPending) {
            return;
        }
        syncPending = false;
        if (updating) {
            updateAgain = true;
            return;
        }
        updating = true;
        try {
            do {
                updateAgain = false;
                syncAll();
            } while (updateAgain);
        } finally {
            updating = false;
        }
    }

    private void syncAll() {
        if (adapter == null || layout == null) {
            removeAllHolders();
            return;
        }
        int count = adapter.getItemCount();
        while (holders.size() > count) {
            removeHolderView(holders.remove(holders.size() - 1));
        }
        for (int pos = 0; pos < count; pos++) {
            ViewHolder h = pos < holders.size() ? holders.get(pos) : null;
            if (h == null || h.itemViewType != adapter.getItemViewType(pos)) {
                ViewHolder fresh = createHolder(pos);
                if (h == null) {
                    holders.add(fresh);
                } else {
                    removeHolderView(h);
                    holders.set(pos, fresh);
                }
                h = fresh;
            }
            // Every position is rebound on each sync, including items off screen; AndroidX binds
            // only the items that its layout manager lays out.
            bindHolder(h, pos, Collections.emptyList());
        }
        orderChildren();
    }

    /** Keeps the children in holder order, adding new item views. */
    private void orderChildren() {
        for (int i = 0; i < holders.size(); i++) {
            View v = holders.get(i).itemView;
            if (v.getParent() == null) {
                addView(v, Math.min(i, getChildCount()));
            } else if (v.getParent() == this && indexOfChild(v) != i) {
                ViewGroup.LayoutParams lp = v.getLayoutParams();
                detachViewFromParent(v);
                attachViewToParent(v, Math.min(i, getChildCount()), lp);
            }
        }
    }

    private void renumber() {
        for (int i = 0; i < holders.size(); i++) {
            holders.get(i).position = i;
        }
    }

    private void itemMoved(int from, int to) {
        if (!canUpdateParts() || from >= holders.size() || to >= holders.size()) {
            fullUpdate();
            return;
        }
        holders.add(to, holders.remove(from));
        renumber();
        orderChildren();
        afterUpdate();
    }

    private boolean canUpdateParts() {
        return !updating && !syncPending && adapter != null && layout != null && holders.size() > 0;
    }

    /** Places the items again at once when already laid out, so positions are current for touch handling. */
    private void afterUpdate() {
        if (measuredOnce && isLaidOut()) {
            layoutItems();
        }
        requestLayout();
        invalidate();
    }

    // ---- measuring and layout ----

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        runPendingSync();
        lastWidthSpec = widthSpec;
        lastHeightSpec = heightSpec;
        measuredOnce = true;
        if (layout == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        layout.measureItems(this, widthSpec, heightSpec);
        setMeasuredDimension(resolve(widthSpec, contentWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()),
                resolve(heightSpec, contentHeight + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()));
    }

    private static int resolve(int spec, int desired, int min) {
        int size = MeasureSpec.getSize(spec);
        switch (MeasureSpec.getMode(spec)) {
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.AT_MOST:
                return Math.min(Math.max(desired, min), size);
            default:
                return Math.max(desired, min);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layout == null) {
            return;
        }
        // Lay the items out against the final size, in the modes this view was measured with.
        lastWidthSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.getMode(lastWidthSpec));
        lastHeightSpec = MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.getMode(lastHeightSpec));
        layoutItems();
        if (pendingScrollPosition != NO_POSITION) {
            int pos = pendingScrollPosition;
            pendingScrollPosition = NO_POSITION;
            scrollToPositionNow(pos);
        } else {
            scrollTo(getScrollX(), getScrollY());
        }
    }

    private void layoutItems() {
        layout.measureItems(this, lastWidthSpec, lastHeightSpec);
        for (ViewHolder h : holders) {
            View v = h.itemView;
            if (v.getParent() != this || v.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = ensureLayoutParams(h);
            int left = getPaddingLeft() + lp.itemLeft;
            int top = getPaddingTop() + lp.itemTop;
            v.layout(left, top, left + v.getMeasuredWidth(), top + v.getMeasuredHeight());
        }
    }

    /** The offsets the decorations ask for around a child. */
    Rect getItemDecorInsetsForChild(View child) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        Rect insets = lp.decorInsets;
        insets.set(0, 0, 0, 0);
        Rect tmp = new Rect();
        for (ItemDecoration d : decorations) {
            tmp.set(0, 0, 0, 0);
            d.getItemOffsets(tmp, child, this, state);
            insets.left += tmp.left;
            insets.top += tmp.top;
            insets.right += tmp.right;
            insets.bottom += tmp.bottom;
        }
        return insets;
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration d : decorations) {
            d.onDraw(c, this, state);
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Without a layout manager, this and the two generateLayoutParams overloads below give
        // plain params; AndroidX throws IllegalStateException in each case.
        return layout != null ? layout.generateDefaultLayoutParams() : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return layout != null ? layout.generateLayoutParams(getContext(), attrs) : new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return layout != null ? layout.generateLayoutParams(p) : makeLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return layout != null ? layout.checkLayoutParams((LayoutParams) (p instanceof LayoutParams ? p : null))
                : p instanceof LayoutParams;
    }

    static LayoutParams makeLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof LayoutParams) {
            return new LayoutParams((LayoutParams) p);
        } else if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    // ---- scrolling ----

    int maxScrollX() {
        return Math.max(0, contentWidth + getPaddingLeft() + getPaddingRight() - getWidth());
    }

    int maxScrollY() {
        return Math.max(0, contentHeight + getPaddingTop() + getPaddingBottom() - getHeight());
    }

    @Override
    public void scrollTo(int x, int y) {
        boolean h = layout != null && layout.canScrollHorizontally();
        boolean v = layout != null && layout.canScrollVertically();
        int nx = h ? Math.max(0, Math.min(x, maxScrollX())) : 0;
        int ny = v ? Math.max(0, Math.min(y, maxScrollY())) : 0;
        // The View scroll offset moves the content here; AndroidX's scrollTo only logs a warning,
        // and AndroidX scrolls by offsetting the child views.
        super.scrollTo(nx, ny);
    }

    void setScrollState(int newState) {
        if (newState == scrollState) {
            return;
        }
        scrollState = newState;
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) {
            l.onScrollStateChanged(this, newState);
        }
    }

    public void scrollToPosition(int position) {
        if (layout != null) {
            layout.scrollToPosition(position);
        }
    }

    /** Scrolls so that the item starts the visible area (as far as the content allows). */
    void scrollToPositionNow(int position) {
        if (position < 0 || position >= holders.size()) {
            return;
        }
        if (!isLaidOut()) {
            pendingScrollPosition = position;
            requestLayout();
            return;
        }
        View v = holders.get(position).itemView;
        LayoutParams lp = (LayoutParams) v.getLayoutParams();
        // The item is always aligned to the start, even when it is already visible; AndroidX's
        // LinearLayoutManager scrolls only as far as needed to show it.
        scrollTo(v.getLeft() - lp.leftMargin - lp.decorInsets.left - getPaddingLeft(),
                v.getTop() - lp.topMargin - lp.decorInsets.top - getPaddingTop());
    }

    @Override
    protected int computeVerticalScrollRange() {
        return layout != null && layout.canScrollVertically() ? contentHeight + getPaddingTop() + getPaddingBottom() : super.computeVerticalScrollRange();
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return getHeight();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return layout != null && layout.canScrollHorizontally() ? contentWidth + getPaddingLeft() + getPaddingRight() : super.computeHorizontalScrollRange();
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        return getScrollX();
    }

    @Override
    protected int computeHorizontalScrollExtent() {
        return getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            activeTouchListener = null;
        }
        for (OnItemTouchListener l : new ArrayList<>(itemTouchListeners)) {
            if (l.onInterceptTouchEvent(this, e) && action != MotionEvent.ACTION_CANCEL) {
                activeTouchListener = l;
                return true;
            }
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = lastY = e.getY();
                if (scrollState == SCROLL_STATE_SETTLING) {
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (scrollState != SCROLL_STATE_DRAGGING && layout != null) {
                    float dx = e.getX() - downX;
                    float dy = e.getY() - downY;
                    // A drag also needs the scroll axis to dominate the other axis here; AndroidX
                    // needs only the slop on an axis it can scroll.
                    if ((layout.canScrollVertically() && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx))
                            || (layout.canScrollHorizontally() && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy))) {
                        lastX = e.getX();
                        lastY = e.getY();
                        setScrollState(SCROLL_STATE_DRAGGING);
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setScrollState(SCROLL_STATE_IDLE);
                break;
            default:
                break;
        }
        return scrollState == SCROLL_STATE_DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (dispatchToItemTouchListeners(e)) {
            return true;
        }
        if (layout == null) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = lastY = e.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (scrollState != SCROLL_STATE_DRAGGING) {
                    float dx = e.getX() - downX;
                    float dy = e.getY() - downY;
                    // Movement past the slop on either axis starts a drag here, even on an axis
                    // the layout can't scroll; AndroidX counts only the scrollable axes.
                    if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                        setScrollState(SCROLL_STATE_DRAGGING);
                    }
                }
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    int dx = layout.canScrollHorizontally() ? (int) (lastX - e.getX()) : 0;
                    int dy = layout.canScrollVertically() ? (int) (lastY - e.getY()) : 0;
                    scrollBy(dx, dy);
                    lastX = e.getX();
                    lastY = e.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Scrolling stops as soon as the finger lifts here; AndroidX may fling and pass
                // through SCROLL_STATE_SETTLING.
                setScrollState(SCROLL_STATE_IDLE);
                return true;
            default:
                return true;
        }
    }

    /** The listener that took the gesture gets it; before that, each listener may take it (past the down). */
    private boolean dispatchToItemTouchListeners(MotionEvent e) {
        int action = e.getActionMasked();
        if (activeTouchListener != null) {
            activeTouchListener.onTouchEvent(this, e);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                activeTouchListener = null;
            }
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            return false;
        }
        for (OnItemTouchListener l : new ArrayList<>(itemTouchListeners)) {
            if (l.onInterceptTouchEvent(this, e)) {
                activeTouchListener = l;
                setScrollState(SCROLL_STATE_IDLE);
                return true;
            }
        }
        return false;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        for (OnItemTouchListener l : itemTouchListeners) {
            l.onRequestDisallowInterceptTouchEvent(disallow);
        }
        super.requestDisallowInterceptTouchEvent(disallow);
    }

    private class DataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            fullUpdate();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            if (itemCount == 1) {
                itemMoved(fromPosition, toPosition);
            } else {
                // A move of several items falls back to a full update here; AndroidX throws
                // IllegalArgumentException for it.
                fullUpdate();
            }
        }
    }

    // ---- nested types ----

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType = INVALID_TYPE;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        @Deprecated
        public final int getAdapterPosition() {
            // Gives the last bound or renumbered position even while a full update is pending;
            // AndroidX gives NO_POSITION while the holder's data is invalid.
            return position;
        }
    }

    /**
     * Only notifyDataSetChanged and single-item moves exist here; AndroidX also has insert, remove
     * and change notifications and stable ids.
     */
    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            if (holder.itemView.getParent() != null) {
                throw new IllegalStateException("ViewHolder views must not be attached when created.");
            }
            holder.itemViewType = viewType;
            return holder;
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            if (observers.contains(observer)) {
                throw new IllegalStateException("Observer " + observer + " is already registered.");
            }
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            if (!observers.remove(observer)) {
                throw new IllegalStateException("Observer " + observer + " was not registered.");
            }
        }

        private List<AdapterDataObserver> observerSnapshot() {
            List<AdapterDataObserver> copy = new ArrayList<>(observers);
            Collections.reverse(copy);
            return copy;
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : observerSnapshot()) {
                o.onChanged();
            }
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            for (AdapterDataObserver o : observerSnapshot()) {
                o.onItemRangeMoved(fromPosition, toPosition, 1);
            }
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    /**
     * There is no onScrolled here; AndroidX also reports the scroll deltas through onScrolled.
     */
    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    /**
     * State carries nothing here; AndroidX's State reports the item count and layout details to
     * decorations.
     */
    public static class State {
    }

    public static class LayoutParams extends MarginLayoutParams {
        ViewHolder viewHolder;
        final Rect decorInsets = new Rect();
        /** Where the layout manager put the view, relative to the padded content start. */
        int itemLeft;
        int itemTop;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(LayoutParams source) {
            super((ViewGroup.LayoutParams) source);
        }
    }

    public abstract static class SmoothScroller {
        private int targetPosition = NO_POSITION;

        public void setTargetPosition(int targetPosition) {
            this.targetPosition = targetPosition;
        }

        /** Goes straight to the target: the items are already laid out. */
        void start(RecyclerView rv) {
            rv.setScrollState(SCROLL_STATE_SETTLING);
            rv.scrollToPositionNow(targetPosition);
            rv.setScrollState(SCROLL_STATE_IDLE);
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        public abstract LayoutParams generateDefaultLayoutParams();

        public LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
            return new LayoutParams(c, attrs);
        }

        public LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
            return makeLayoutParams(lp);
        }

        public boolean checkLayoutParams(LayoutParams lp) {
            return lp != null;
        }

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        public void scrollToPosition(int position) {
            if (recyclerView != null) {
                recyclerView.scrollToPositionNow(position);
            }
        }

        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
        }

        public void startSmoothScroll(SmoothScroller smoothScroller) {
            if (recyclerView != null) {
                smoothScroller.start(recyclerView);
            }
        }

        /** Measures every item and sets its place and the content size (see the subclasses). */
        void measureItems(RecyclerView rv, int widthSpec, int heightSpec) {
            rv.contentWidth = 0;
            rv.contentHeight = 0;
        }

        /**
         * Places the items in lanes along the scroll axis: a grid fills rows of lanes (spans),
         * a staggered grid puts each item in its shortest lane. One lane is a plain list.
         */
        void laneLayout(RecyclerView rv, int widthSpec, int heightSpec, boolean vertical, int lanes, boolean stagger) {
            int padCross = vertical ? rv.getPaddingLeft() + rv.getPaddingRight() : rv.getPaddingTop() + rv.getPaddingBottom();
            int padMain = vertical ? rv.getPaddingTop() + rv.getPaddingBottom() : rv.getPaddingLeft() + rv.getPaddingRight();
            int crossSpec = vertical ? widthSpec : heightSpec;
            int mainSpec = vertical ? heightSpec : widthSpec;
            int crossMode = MeasureSpec.getMode(crossSpec);
            int crossAvail = Math.max(0, MeasureSpec.getSize(crossSpec) - padCross);
            int mainMode = MeasureSpec.getMode(mainSpec);
            int mainAvail = Math.max(0, MeasureSpec.getSize(mainSpec) - padMain);
            lanes = Math.max(1, lanes);
            int laneSize = crossAvail / lanes;
            int[] laneEnds = new int[lanes];
            int rowStart = 0;
            int rowEnd = 0;
            int laneCursor = 0;
            int maxCross = 0;
            for (ViewHolder h : rv.holders) {
                View child = h.itemView;
                if (child.getParent() != rv || child.getVisibility() == GONE) {
                    continue;
                }
                LayoutParams lp = rv.ensureLayoutParams(h);
                Rect insets = rv.getItemDecorInsetsForChild(child);
                int span = Math.min(lanes, Math.max(1, spanSizeOf(h.position, lp)));
                int lane;
                int mainStart;
                if (stagger) {
                    if (span >= lanes) {
                        lane = 0;
                        mainStart = max(laneEnds);
                    } else {
                        lane = 0;
                        for (int i = 1; i < lanes; i++) {
                            if (laneEnds[i] < laneEnds[lane]) {
                                lane = i;
                            }
                        }
                        mainStart = laneEnds[lane];
                    }
                } else {
                    if (laneCursor + span > lanes) {
                        laneCursor = 0;
                        rowStart = rowEnd;
                    }
                    lane = laneCursor;
                    laneCursor += span;
                    mainStart = rowStart;
                }
                int usedCross = (vertical ? insets.left + insets.right + lp.leftMargin + lp.rightMargin
                        : insets.top + insets.bottom + lp.topMargin + lp.bottomMargin);
                int usedMain = (vertical ? insets.top + insets.bottom + lp.topMargin + lp.bottomMargin
                        : insets.left + insets.right + lp.leftMargin + lp.rightMargin);
                int cellCross;
                int cellMode;
                if (lanes == 1) {
                    cellCross = crossAvail;
                    cellMode = crossMode;
                } else {
                    cellCross = lane + span >= lanes ? crossAvail - lane * laneSize : laneSize * span;
                    cellMode = MeasureSpec.EXACTLY;
                }
                int crossChildSpec = childSpec(cellCross, cellMode, usedCross, vertical ? lp.width : lp.height, false);
                int mainChildSpec = childSpec(mainAvail, mainMode, usedMain, vertical ? lp.height : lp.width, true);
                if (vertical) {
                    child.measure(crossChildSpec, mainChildSpec);
                } else {
                    child.measure(mainChildSpec, crossChildSpec);
                }
                int childCross = vertical ? child.getMeasuredWidth() : child.getMeasuredHeight();
                int childMain = vertical ? child.getMeasuredHeight() : child.getMeasuredWidth();
                int crossPos = lane * laneSize + (vertical ? insets.left + lp.leftMargin : insets.top + lp.topMargin);
                int mainPos = mainStart + (vertical ? insets.top + lp.topMargin : insets.left + lp.leftMargin);
                int mainExtent = childMain + usedMain;
                if (vertical) {
                    lp.itemLeft = crossPos;
                    lp.itemTop = mainPos;
                } else {
                    lp.itemLeft = mainPos;
                    lp.itemTop = crossPos;
                }
                maxCross = Math.max(maxCross, lane * laneSize + childCross + usedCross);
                if (stagger) {
                    int end = mainStart + mainExtent;
                    for (int i = lane; i < lane + span; i++) {
                        laneEnds[i] = end;
                    }
                } else {
                    rowEnd = Math.max(rowEnd, mainStart + mainExtent);
                }
            }
            int mainContent = stagger ? max(laneEnds) : rowEnd;
            int crossContent = lanes > 1 && crossMode != MeasureSpec.UNSPECIFIED ? crossAvail : maxCross;
            if (vertical) {
                rv.contentWidth = crossContent;
                rv.contentHeight = mainContent;
            } else {
                rv.contentWidth = mainContent;
                rv.contentHeight = crossContent;
            }
        }

        int spanSizeOf(int position, LayoutParams lp) {
            return 1;
        }

        private static int max(int[] values) {
            int m = 0;
            for (int v : values) {
                m = Math.max(m, v);
            }
            return m;
        }

        /** The measure spec for a child along one axis; along the scroll axis wrap_content is unbounded. */
        static int childSpec(int parentSize, int parentMode, int padding, int childDimension, boolean scrollAxis) {
            int size = Math.max(0, parentSize - padding);
            if (childDimension >= 0) {
                return MeasureSpec.makeMeasureSpec(childDimension, MeasureSpec.EXACTLY);
            }
            if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT) {
                if (scrollAxis && parentMode == MeasureSpec.UNSPECIFIED) {
                    return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                }
                return MeasureSpec.makeMeasureSpec(size, parentMode);
            }
            if (scrollAxis) {
                return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            return MeasureSpec.makeMeasureSpec(size,
                    parentMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
        }
    }
}
