/*
 * Shows comments, each with its author, time, text and a preview of its replies. The reply section
 * and the reply count line are shown or hidden for each row. Row and reply area clicks go to the
 * shared listener, and both views are tagged with the comment.
 */
package net.xk.douya.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.DateUtils;
import app.media.ListUtils;

import net.xk.douya.R;
import net.xk.douya.bean.comment.CommentBean;
import net.xk.douya.view.ReplyView;
import net.xk.douya.view.UserView;

public class CommentWithReplyAdapter extends BaseAdapter<CommentBean, CommentWithReplyAdapter.ViewHolder> {

    public CommentWithReplyAdapter(Context context) {
        super(context, R.layout.item_comment_with_reply);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        CommentBean comment = items.get(position);
        // A null entry returns early, so the recycled row keeps whatever it showed last.
        if (comment == null) {
            return;
        }
        // Both the row and the reply container carry the comment. The shared listener can then
        // tell a row tap from a reply tap by the view's id and still find the comment.
        holder.itemView.setTag(comment);
        holder.itemView.setOnClickListener(itemClickListener);
        holder.userView.setUser(comment.getUser());
        holder.userView.setDesc(DateUtils.formatCommentTime(comment.getCreateTime()));
        holder.contentView.setText(comment.getContent());
        // Clearing old reply views comes first because holders are recycled. Otherwise another
        // comment's replies could remain when this comment has none.
        holder.replyView.removeAllViews();

        // 显示回复
        if (!ListUtils.isEmpty(comment.getReplyList())) {
            holder.replyContainer.setVisibility(View.VISIBLE);
            holder.replyContainer.setTag(comment);
            holder.replyContainer.setOnClickListener(itemClickListener);
            holder.replyView.setMainFloorBean(comment);
        } else {
            holder.replyContainer.setVisibility(View.GONE);
        }

        // 显示回复数
        if (comment.getReplyCount() > 3) {
            // Shown only above three replies. A count of 5 is formatted into the reply_count
            // string, while a count of 3 hides the line.
            holder.countView.setText(String.format(context.getString(R.string.reply_count), comment.getReplyCount()));
            holder.countView.setVisibility(View.VISIBLE);
        } else {
            holder.countView.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public UserView userView;
        public TextView contentView;
        public ReplyView replyView;
        public TextView countView;
        public FrameLayout replyContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            userView = itemView.findViewById(R.id.user_view);
            contentView = itemView.findViewById(R.id.tv_content);
            replyView = itemView.findViewById(R.id.reply_view);
            countView = itemView.findViewById(R.id.tv_count);
            replyContainer = itemView.findViewById(R.id.fl_reply);
        }
    }
}
