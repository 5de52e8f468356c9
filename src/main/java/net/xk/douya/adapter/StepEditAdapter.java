/*
 * Edits a grid of pictures that always ends with an add cell, so the cell count is one more than
 * the picture count. Picture cells load their picture, show a clear button that removes that
 * picture from items and refreshes, and tag the cover with the picture. The trailing cell shows
 * the add-picture icon with a null tag. Every cover, including the add cell's, sends taps to the
 * shared itemClickListener, which can tell the add cell by its null tag. Each cover is forced
 * square to itemSize.
 */
package net.xk.douya.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.media.ListUtils;

import java.util.Iterator;

import net.xk.douya.R;
import net.xk.douya.bean.work.PicBean;

public class StepEditAdapter extends BaseAdapter<PicBean, StepEditAdapter.StepEditViewHolder> {

    //item的宽高
    public int itemSize;

    public StepEditAdapter(Context context, int itemSize) {
        super(context, R.layout.item_step_edit);

        this.itemSize = itemSize;
    }

    @Override
    public int getItemCount() {
        // A null or empty list still yields the single add cell. For example, 3 pictures give 4
        // cells, with the add cell at position 3.
        if (ListUtils.isEmpty(items)) {
            return 1;
        }
        return items.size() + 1;
    }

    @Override
    public StepEditViewHolder createViewHolder(View view) {
        return new StepEditViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StepEditViewHolder holder, int position) {
        // The layout params object is changed in place, so the new size takes effect at the next
        // layout. The cast requires the cover's parent to be a FrameLayout.
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.cover.getLayoutParams();
        layoutParams.width = itemSize;
        layoutParams.height = layoutParams.width;

        // items may be null, since getItemCount allows it, so the null check sends position 0 to
        // the add cell.
        if (items != null && position < items.size()) {
            final PicBean pic = items.get(position);
            pic.loadPic(holder.cover);

            holder.clearButton.setVisibility(View.VISIBLE);
            holder.clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //遍历items，定位删除目标。
                    for (Iterator<PicBean> iterator = items.iterator(); iterator.hasNext();) {
                        PicBean bean = iterator.next();
                        // The match uses equals, so if two pictures are equal the first one in the
                        // list is removed.
                        if (bean.equals(pic)) {
                            iterator.remove();
                            notifyDataSetChanged();
                            break;
                        }
                    }
                }
            });

            holder.cover.setTag(pic);
        } else {
            holder.clearButton.setVisibility(View.GONE);

            holder.cover.setImageResource(R.drawable.ic_add_pic);
            // The null tag marks the add cell for the shared click listener.
            holder.cover.setTag(null);
        }

        holder.cover.setOnClickListener(itemClickListener);
    }

    public static class StepEditViewHolder extends RecyclerView.ViewHolder {

        public ImageView cover;

        public ImageView clearButton;

        public StepEditViewHolder(@NonNull View itemView) {
            super(itemView);

            cover = itemView.findViewById(R.id.imageView);
            clearButton = itemView.findViewById(R.id.iv_clear);
        }
    }
}
