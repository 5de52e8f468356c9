/*
 * Binds search results (works) into item_search cards, each showing a cover from the work's first
 * picture, the author's avatar and nick, a title and a formatted click count. Cover loads share
 * imageOptions, which fit the image, use placeholder and error drawables, and round the corners.
 * Each card carries its Work as the tag and forwards taps to the shared itemClickListener, which
 * uses that tag to find the work.
 */
package net.xk.douya.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.media.ImageLoader;
import app.media.ListUtils;
import app.ui.RoundedCornersTransform;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import net.xk.douya.R;
import net.xk.douya.bean.work.PicBean;
import net.xk.douya.bean.work.Work;

public class SearchAdapter extends BaseAdapter<Work, SearchAdapter.SearchViewHolder> {

    /**
     * One options object is built per adapter and reused by every cover load, so changing it
     * affects all later binds.
     */
    public RequestOptions imageOptions = new RequestOptions()
            .fitCenter().placeholder(R.drawable.ic_img_place_holder).error(R.drawable.ic_img_load_error)
            .transform(new RoundedCornersTransform(2));

    public SearchAdapter(Context context) {
        super(context, R.layout.item_search);
    }

    @Override
    public SearchViewHolder createViewHolder(View view) {
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {
        Work work = items.get(position);
        holder.itemView.setOnClickListener(itemClickListener);
        holder.itemView.setTag(work);

        List<PicBean> pics = work.getPics();
        // Only the first picture becomes the cover; with a null or empty list the cover is
        // cleared, so a recycled holder does not show the previous work's cover.
        if (!ListUtils.isEmpty(pics)) {
            pics.get(0).loadPic(holder.cover, imageOptions);
        } else {
            holder.cover.setImageDrawable(null);
        }
        // work.getUser() is dereferenced here and again for the nick, so every work in items needs
        // a user.
        ImageLoader.loadAvatar(work.getUser().getAvatar(), holder.avatar);
        // Null or empty content falls back to a fixed default title, so a card never shows an
        // empty title.
        if (!TextUtils.isEmpty(work.getContent())) {
            holder.title.setText(work.getContent());
        } else {
            holder.title.setText("逗芽日记");
        }
        // fun_count is a format string that receives the click count; a work clicked 42 times has
        // 42 substituted into its placeholder.
        holder.clickCount.setText(String.format(context.getString(R.string.fun_count), work.getClickCount()));
        holder.nick.setText(work.getUser().getNick());
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {

        public ImageView cover;

        public ImageView avatar;

        public TextView title;

        public TextView clickCount;

        public TextView nick;

        public SearchViewHolder(@NonNull View view) {
            super(view);

            cover = view.findViewById(R.id.iv_cover);
            avatar = view.findViewById(R.id.iv_head);
            title = view.findViewById(R.id.tv_title);
            clickCount = view.findViewById(R.id.tv_click_count);
            nick = view.findViewById(R.id.tv_nick);
        }
    }
}
