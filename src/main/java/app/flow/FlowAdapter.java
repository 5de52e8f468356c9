/*
 * Base adapter for a flow layout. Subclasses build each item's view, the adapter tracks selected
 * positions, and notifyDataChanged forwards to the single registered listener.
 */
package app.flow;

import android.view.View;

import java.util.HashSet;
import java.util.List;

import net.xk.douya.view.flowlayout.FlowLayout;

public abstract class FlowAdapter<T> {
	public OnDataChangedListener listener;
	public List<T> items;
	public HashSet<Integer> selectedPositions = new HashSet<>();

	public FlowAdapter(List<T> items) {
		this.items = items;
	}

	public int getCount() {
		return items == null ? 0 : items.size();
	}

	public abstract View getView(FlowLayout parent, int position, T item);

	public T getItem(int position) {
		return items.get(position);
	}

	public HashSet<Integer> getSelectedPositions() {
		// Returns the live set, so changes made by callers alter the adapter's selection directly.
		return selectedPositions;
	}

	public void notifyDataChanged() {
		// Requires a listener registered through setOnDataChangedListener beforehand.
		listener.onDataChanged();
	}

	public void setOnDataChangedListener(OnDataChangedListener l) {
		this.listener = l;
	}

	public interface OnDataChangedListener {
		void onDataChanged();
	}
}
