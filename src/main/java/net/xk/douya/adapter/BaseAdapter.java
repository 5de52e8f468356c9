/*
 * Common base for the list adapters. It keeps the item list, one layout id, and one click listener
 * that subclasses attach to their row views. Subclasses supply only the view holder construction
 * and the binding. None of the list methods notify the RecyclerView, so callers must call a notify
 * method after changing items.
 */
package net.xk.douya.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public Context context;

    /**
     * Stays null until setItems or one of the add methods runs. getItemCount treats null as empty.
     */
    public List<T> items;

    @LayoutRes
    public int layoutId;

    /**
     * One listener shared by every row. Subclasses usually tag the clicked view with its item so
     * the listener can tell rows apart.
     */
    public View.OnClickListener itemClickListener;

    public BaseAdapter(Context context, @LayoutRes int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public void addItem(T t) {
        if (items == null) {
            items = new ArrayList<>();
        }

        items.add(t);
    }

    /**
     * position must be between 0 and the current size, or List.add throws
     * IndexOutOfBoundsException.
     */
    public void insertItem(int position, T t) {
        if (items == null) {
            items = new ArrayList<>();
        }

        items.add(position, t);
    }

    public void addItems(List<T> ts) {
        if (items == null) {
            items = new ArrayList<>();
        }

        items.addAll(ts);
    }

    public void clearItems() {
        if (items != null) {
            items.clear();
        }
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Unlike the add methods, this does not create the list, so it needs items to be set first. An
     * item that is not present leaves the list unchanged.
     */
    public void removeItem(T t) {
        items.remove(t);
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show up in the
     * adapter.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    public void setItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching to the RecyclerView.
        return createViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public abstract VH createViewHolder(View view);
}
