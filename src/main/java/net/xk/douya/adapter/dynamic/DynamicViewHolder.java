/*
 * Base holder for dynamic list rows; it only keeps the Context given at construction, which
 * subclasses read as context.
 */
package net.xk.douya.adapter.dynamic;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DynamicViewHolder<T> extends RecyclerView.ViewHolder {
    public Context context;

    public DynamicViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        this.context = context;
    }
}
