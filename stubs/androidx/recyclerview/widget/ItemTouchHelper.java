/** Stand-in for AndroidX ItemTouchHelper: long-press then move drags an item over others through Callback.onMove. */
package androidx.recyclerview.widget;

import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class ItemTouchHelper extends RecyclerView.ItemDecoration {
    public static final int UP = 1;
    public static final int DOWN = 1 << 1;
    public static final int LEFT = 1 << 2;
    public static final int RIGHT = 1 << 3;
    public static final int START = LEFT << 2;
    public static final int END = RIGHT << 2;
    public static final int ACTION_STATE_IDLE = 0;
    public static final int ACTION_STATE_SWIPE = 1;
    public static final int ACTION_STATE_DRAG = 2;
    static final int DIRECTION_FLAG_COUNT = 8;
    private static final int ACTION_MODE_IDLE_MASK = (1 << DIRECTION_FLAG_COUNT) - 1;

    private final Callback callback;
    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;
    private RecyclerView.ViewHolder selected;
    private int actionState = ACTION_STATE_IDLE;
    private float initialTouchX;
    private float initialTouchY;
    private float dX;
    private float dY;
    private int selectedStartX;
    private int selectedStartY;

    private final RecyclerView.OnItemTouchListener touchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            gestureDetector.onTouchEvent(e);
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                initialTouchX = e.getX();
                initialTouchY = e.getY();
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && selected != null) {
                finish();
                return false;
            }
            return selected != null;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            gestureDetector.onTouchEvent(e);
            if (selected == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    updateDxDy(e);
                    if (actionState == ACTION_STATE_DRAG) {
                        // There is no auto-scroll near the edges during a drag here, unlike
                        // AndroidX.
                        moveIfNecessary();
                    }
                    drawSelected(null);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    finish();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            if (disallowIntercept && selected != null) {
                finish();
            }
        }
    };

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView rv) {
        if (recyclerView == rv) {
            return;
        }
        if (recyclerView != null) {
            recyclerView.removeItemDecoration(this);
            recyclerView.removeOnItemTouchListener(touchListener);
        }
        recyclerView = rv;
        if (rv != null) {
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent e) {
                    if (selected != null) {
                        return;
                    }
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child == null) {
                        return;
                    }
                    RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                    // A long press starts a drag whenever drag flags are set; AndroidX also
                    // requires isLongPressDragEnabled to return true.
                    if (vh != null && hasDragFlag(vh)) {
                        initialTouchX = e.getX();
                        initialTouchY = e.getY();
                        select(vh, ACTION_STATE_DRAG);
                    }
                }
            });
            rv.addItemDecoration(this);
            rv.addOnItemTouchListener(touchListener);
        }
    }

    private boolean hasDragFlag(RecyclerView.ViewHolder vh) {
        int flags = callback.getAbsoluteMovementFlags(recyclerView, vh);
        return (flags >> (ACTION_STATE_DRAG * DIRECTION_FLAG_COUNT) & ACTION_MODE_IDLE_MASK) != 0;
    }

    private void select(RecyclerView.ViewHolder vh, int state) {
        // No onSelectedChanged call here, on selection or on release, unlike AndroidX.
        selected = vh;
        actionState = state;
        selectedStartX = vh.itemView.getLeft();
        selectedStartY = vh.itemView.getTop();
        dX = 0;
        dY = 0;
        recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
    }

    private void updateDxDy(MotionEvent e) {
        int flags = callback.getAbsoluteMovementFlags(recyclerView, selected)
                >> (actionState * DIRECTION_FLAG_COUNT) & ACTION_MODE_IDLE_MASK;
        float x = e.getX() - initialTouchX;
        float y = e.getY() - initialTouchY;
        dX = (x < 0 && (flags & LEFT) == 0) || (x > 0 && (flags & RIGHT) == 0) ? 0 : x;
        dY = (y < 0 && (flags & UP) == 0) || (y > 0 && (flags & DOWN) == 0) ? 0 : y;
    }

    /** Asks the callback to move the dragged item over the item under the dragged view's centre. */
    private void moveIfNecessary() {
        View v = selected.itemView;
        float cx = selectedStartX + dX + v.getWidth() / 2f - recyclerView.getScrollX();
        float cy = selectedStartY + dY + v.getHeight() / 2f - recyclerView.getScrollY();
        View under = null;
        for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {
            View child = recyclerView.getChildAt(i);
            if (child == v || child.getVisibility() != View.VISIBLE) {
                continue;
            }
            float l = child.getLeft() - recyclerView.getScrollX();
            float t = child.getTop() - recyclerView.getScrollY();
            if (cx >= l && cx <= l + child.getWidth() && cy >= t && cy <= t + child.getHeight()) {
                under = child;
                break;
            }
        }
        if (under == null) {
            return;
        }
        RecyclerView.ViewHolder target = recyclerView.getChildViewHolder(under);
        if (target == null || target == selected) {
            return;
        }
        // There is no canDropOver check here, the result of onMove is ignored and no onMoved call
        // follows; AndroidX checks canDropOver first and calls onMoved after onMove returns true.
        callback.onMove(recyclerView, selected, target);
    }

    private void finish() {
        RecyclerView.ViewHolder vh = selected;
        selected = null;
        actionState = ACTION_STATE_IDLE;
        // The view snaps back at once here; AndroidX animates it back before it calls clearView.
        callback.clearView(recyclerView, vh);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (selected != null) {
            drawSelected(c);
        }
    }

    /** The dragged view follows the finger from where it was picked up, even after it moved in the list. */
    private void drawSelected(Canvas c) {
        View v = selected.itemView;
        callback.onChildDraw(c, recyclerView, selected, selectedStartX + dX - v.getLeft(),
                selectedStartY + dY - v.getTop(), actionState, true);
    }

    public abstract static class Callback {
        public static int makeFlag(int actionState, int directions) {
            return directions << (actionState * DIRECTION_FLAG_COUNT);
        }

        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return makeFlag(ACTION_STATE_IDLE, swipeFlags | dragFlags)
                    | makeFlag(ACTION_STATE_SWIPE, swipeFlags)
                    | makeFlag(ACTION_STATE_DRAG, dragFlags);
        }

        /** START/END become LEFT/RIGHT (left-to-right layout). */
        public static int convertToAbsoluteDirection(int flags) {
            int result = flags & ~(START | END | (START << 8) | (END << 8) | (START << 16) | (END << 16));
            for (int shift = 0; shift <= 16; shift += DIRECTION_FLAG_COUNT) {
                if ((flags & (START << shift)) != 0) {
                    result |= LEFT << shift;
                }
                if ((flags & (END << shift)) != 0) {
                    result |= RIGHT << shift;
                }
            }
            return result;
        }

        final int getAbsoluteMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return convertToAbsoluteDirection(getMovementFlags(recyclerView, viewHolder));
        }

        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

        /**
         * Never called here, because no swipe gesture is tracked; AndroidX calls it when an item
         * is swiped away.
         */
        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Only the translation is reset here; AndroidX also restores the elevation it raised.
            viewHolder.itemView.setTranslationX(0);
            viewHolder.itemView.setTranslationY(0);
        }

        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // The active item's elevation is not raised here, unlike AndroidX.
            viewHolder.itemView.setTranslationX(dX);
            viewHolder.itemView.setTranslationY(dY);
        }
    }
}
