/*
 * Base for every row holder in GoodAdapter. It keeps a Context and the adapter's mode. On each
 * bind the adapter calls setViewType before setData, then bindClickListener for most rows.
 */
package net.xk.douya.adapter.work;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GoodViewHolder<T> extends RecyclerView.ViewHolder {
    public Context context;
    public int viewType;

    public GoodViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    public abstract void bindClickListener(T data, View.OnClickListener itemClickListener);

    public abstract void setData(T data);

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

}
