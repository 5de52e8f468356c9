/*
 * Makes RecyclerView smooth scrolls to a position end with a deceleration phase of fixed,
 * caller-set length instead of one computed from distance; all other linear layout behaviour is
 * inherited unchanged.
 */
package net.xk.douya.common;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollSpeedManger extends LinearLayoutManager {

    // Fixed duration returned for the deceleration phase of smooth scrolls
    public int scrollDuration;

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateTimeForDeceleration(int dx) {
                // The distance dx is ignored, so settling after a jump of 5 items and after a jump
                // of 500 both take scrollDuration milliseconds; left at its default of 0, the
                // deceleration phase takes no time at all.
                return scrollDuration;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    /**
     * Protected, so instances come only from subclasses or code in this package.
     */
    protected ScrollSpeedManger() {
        super(null);
    }

}
