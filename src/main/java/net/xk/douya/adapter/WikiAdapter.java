/*
 * Binds wiki entries in one of two display modes fixed when the adapter is built. Mode 1 shows the
 * date and, for TYPE_DOUYA entries, an optional cover and an author block with nick and avatar.
 * Other entry types hide both the cover and the author block. Mode 2 hides the cover, author block
 * and date once, in the holder constructor, and shows an associate icon whose taps go to
 * itemClickListener. In both modes the content hides when empty, a third-party tip shows for
 * non-DOUYA entries, and the whole row forwards taps with the bean as tag.
 */
package net.xk.douya.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.media.DateUtils;
import app.media.ImageLoader;

import net.xk.douya.R;
import net.xk.douya.bean.work.WikiBean;

public class WikiAdapter extends BaseAdapter<WikiBean, WikiAdapter.WikiViewHolder> {

    /**
     * Modes 1 and 2 are handled. With any other value both mode branches are skipped, and only the
     * title, content, tip and row click are bound.
     */
    public int displayMode;

    /**
     * 构造器
     *
     * @param context 上下文
     * @param displayMode 显示模式
     */
    public WikiAdapter(Context context, int displayMode) {
        super(context, R.layout.item_wiki);

        this.displayMode = displayMode;
    }

    @Override
    public WikiViewHolder createViewHolder(View view) {
        return new WikiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WikiViewHolder holder, int position) {
        final WikiBean bean = items.get(position);
        holder.title.setText(bean.getTitle());
        if (displayMode == 1) {
            holder.date.setText(DateUtils.formatDay(bean.getCreateTime()));

            // The avatar, the associate icon and the row all carry the same bean and share one
            // listener, so the listener has to tell them apart by the view it receives.
            holder.head.setTag(bean);
            holder.head.setOnClickListener(itemClickListener);

            // Each branch sets both the cover and the author block visibility explicitly, so a
            // recycled holder never keeps another entry's cover or author.
            if (bean.getType() == WikiBean.TYPE_DOUYA) {
                if (bean.getPic() != null) {
                    bean.getPic().loadPic(holder.cover);

                    holder.cover.setVisibility(View.VISIBLE);
                } else {
                    holder.cover.setImageDrawable(null);
                    holder.cover.setVisibility(View.GONE);
                }

                holder.authorContainer.setVisibility(View.VISIBLE);
                // getUser() is dereferenced for DOUYA entries, so those entries need a user.
                holder.nick.setText(bean.getUser().getNick());
                ImageLoader.loadAvatar(bean.getUser().getAvatar(), holder.head);
            } else {
                holder.cover.setImageDrawable(null);
                holder.cover.setVisibility(View.GONE);
                holder.authorContainer.setVisibility(View.GONE);
            }
        } else if (displayMode == 2) {
            holder.associateIcon.setTag(bean);
            holder.associateIcon.setOnClickListener(itemClickListener);
        }

        // Empty or null content hides the view so it takes no space. Visibility is set in both
        // branches because holders are recycled.
        if (TextUtils.isEmpty(bean.getContent())) {
            holder.content.setVisibility(View.GONE);
        } else {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(bean.getContent());
        }

        // The third-party tip appears for every entry type except TYPE_DOUYA, in both modes.
        if (bean.getType() != WikiBean.TYPE_DOUYA) {
            holder.thirdTip.setVisibility(View.VISIBLE);
        } else {
            holder.thirdTip.setVisibility(View.GONE);
        }

        holder.itemView.setTag(bean);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    public class WikiViewHolder extends RecyclerView.ViewHolder {

        public View authorContainer;

        public ImageView cover;

        public ImageView head;

        public ImageView associateIcon;

        public TextView nick;

        public TextView title;

        public TextView date;

        public TextView content;

        public TextView thirdTip;

        public WikiViewHolder(@NonNull View itemView) {
            super(itemView);

            authorContainer = itemView.findViewById(R.id.container_author);
            cover = itemView.findViewById(R.id.iv_cover);
            head = itemView.findViewById(R.id.iv_head);
            associateIcon = itemView.findViewById(R.id.iv_associate);
            nick = itemView.findViewById(R.id.tv_nick);
            title = itemView.findViewById(R.id.tv_title);
            date = itemView.findViewById(R.id.tv_date);
            content = itemView.findViewById(R.id.tv_content);
            thirdTip = itemView.findViewById(R.id.tv_third_tip);

            // In mode 2, onBindViewHolder never touches these views, so hiding them once per
            // holder is enough. This reads the outer adapter's displayMode, which the constructor
            // sets before any holder exists.
            if (getDisplayMode(WikiAdapter.this) == 2) {
                cover.setVisibility(View.GONE);
                authorContainer.setVisibility(View.GONE);
                date.setVisibility(View.GONE);
                associateIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    public static int getDisplayMode(WikiAdapter adapter) {
        return adapter.displayMode;
    }
}
