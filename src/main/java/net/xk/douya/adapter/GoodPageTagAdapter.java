/*
 * Shows tags as colored chips. Tapping a chip records an analytics event and opens the search
 * screen for that tag's id.
 */
package net.xk.douya.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.widget.RTextView;
import com.tendcloud.tenddata.TCAgent;

import net.xk.douya.R;
import net.xk.douya.activity.SearchActivity;
import net.xk.douya.bean.work.TagBean;

public class GoodPageTagAdapter extends BaseAdapter<TagBean, GoodPageTagAdapter.TagViewHolder> {

    public GoodPageTagAdapter(Context context) {
        super(context, R.layout.item_good_page_tag);
    }

    @Override
    public TagViewHolder createViewHolder(View view) {
        return new TagViewHolder(view);
    }

    /**
     * Background colors used in turn by row position.
     */
    public String[] colors = {
            "#ff727b",
            "#419efb",
            "#72d4a1",
            "#ffc358",
            "#aea5ff",
    };

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        final TagBean tag = items.get(position);
        holder.tagView.setText(tag.getName());
        // Colors repeat every five rows. For example, position 7 gives 7 % 5 = 2, which is
        // "#72d4a1".
        holder.tagView.getHelper().setBackgroundColorNormal(Color.parseColor(colors[position % colors.length]));
        holder.tagView.getHelper().setTextColorNormal(Color.WHITE);
        holder.tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click through TCAgent under the "tag_click" event with the tag's
                // name.
                TCAgent.onEvent(context, "tag_click", tag.getName());
                Intent intent = new Intent(context, SearchActivity.class);
                // SearchActivity receives the tag id under the "KEY_TID" extra.
                intent.putExtra("KEY_TID", tag.getId());
                context.startActivity(intent);
            }
        });
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {

        public RTextView tagView;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            tagView = itemView.findViewById(R.id.tv_tag);
        }
    }
}
