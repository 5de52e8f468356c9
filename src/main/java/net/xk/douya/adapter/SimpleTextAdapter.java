/*
 * Renders a list of selectable text cells. A bean with a non-empty name gets the selector
 * background, its selected state, the bean as tag and the shared click listener. A bean with an
 * empty name is shown as a blank cell that cannot be clicked.
 */
package net.xk.douya.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.xk.douya.R;
import net.xk.douya.bean.work.SimpleTextBean;

public class SimpleTextAdapter extends BaseAdapter<SimpleTextBean, SimpleTextAdapter.SimpleTextViewHolder> {

    public SimpleTextAdapter(Context context) {
        super(context, R.layout.item_simple_text);
    }

    @Override
    public SimpleTextViewHolder createViewHolder(View view) {
        return new SimpleTextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleTextViewHolder holder, int position) {
        SimpleTextBean bean = items.get(position);

        holder.title.setText(bean.getName());

        // getName() must not be null here. An empty name marks a placeholder cell.
        if (!bean.getName().isEmpty()) {
            holder.title.setBackgroundResource(R.drawable.selector_simple_text);
            // The selected state drives the selector drawable, so the bean's isSelected flag
            // decides how the cell is drawn.
            holder.title.setSelected(bean.isSelected());
            holder.title.setText(bean.getName());
            holder.title.setTag(bean);
            holder.title.setOnClickListener(itemClickListener);
        } else {
            // Holders are recycled, so the listener and background must be cleared. Otherwise a
            // blank cell reusing a holder from a real item would stay clickable and styled.
            holder.title.setOnClickListener(null);
            holder.title.setBackground(null);
        }
    }

    public class SimpleTextViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public SimpleTextViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.simple_text_title);
        }
    }
}
