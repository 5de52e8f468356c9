/*
 * Lets the user drag RecyclerView rows to reorder them, and swiping is turned off. While a row is
 * dragged, ItemTouchHelper calls onMove with the row's position and the row it is over. onMove
 * then reorders the adapter's item list to match and reports the move.
 */
package net.xk.douya.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import net.xk.douya.adapter.BaseAdapter;

public class StepTouchCallback extends ItemTouchHelper.Callback {

    public BaseAdapter adapter;

    public StepTouchCallback(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Dragging is allowed in all four directions, so reordering also works in grids; the swipe
        // flags are 0, so no swipe is started.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        // A position at or past the end of the item list is not moved; the step is still reported
        // as handled, leaving the list untouched.
        if (fromPosition >= adapter.getItems().size()) {
            return true;
        }
        int toPosition = target.getAdapterPosition();
        if (toPosition >= adapter.getItems().size()) {
            return true;
        }
        // Adjacent swaps move the dragged item one slot at a time: dragging from 1 to 3 swaps
        // (1,2) then (2,3), so the old items 2 and 3 each move up one place and the dragged item
        // ends at 3.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(adapter.getItems(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(adapter.getItems(), i, i - 1);
            }
        }
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }

}
