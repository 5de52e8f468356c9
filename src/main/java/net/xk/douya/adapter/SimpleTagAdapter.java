/*
 * Shows tags as clickable text chips. Tapping a chip logs a tag_click analytics event with the tag
 * name, then opens SearchActivity with the tag id under the KEY_TID extra. Unlike most adapters
 * here, it sets its own listener on the text view instead of the shared itemClickListener.
 */
package net.xk.douya.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tendcloud.tenddata.TCAgent;

import net.xk.douya.R;
import net.xk.douya.activity.SearchActivity;
import net.xk.douya.bean.work.TagBean;

public class SimpleTagAdapter extends BaseAdapter<TagBean, SimpleTagAdapter.TagViewHolder> {

    public SimpleTagAdapter(Context context) {
        super(context, R.layout.item_tag);
    }

    @Override
    public TagViewHolder createViewHolder(View view) {
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        TagBean tag = items.get(position);
        holder.tagName.setText(tag.getName());
        // A new listener is created on each bind and captures this position's tag, so a recycled
        // holder always opens the tag it currently shows.
        holder.tagName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TCAgent.onEvent(context,"tag_click",tag.getName());
                Intent search = new Intent(context, SearchActivity.class);
                search.putExtra("KEY_TID", tag.getId());
                context.startActivity(search);
            }
        });
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {

        public TextView tagName;

        public TagViewHolder(@NonNull View view) {
            super(view);

            tagName = view.findViewById(R.id.tv_tag);
        }
    }
}
