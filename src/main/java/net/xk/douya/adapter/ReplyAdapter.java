/*
 * Binds comments into item_comment rows, each showing the commenter in a UserView, a formatted
 * creation time and the comment text. When a comment replies to a user other than its own author,
 * the text becomes a reply label, the replied user's nick wrapped in a NickSpan, a separator and
 * then the content. Otherwise only the content is shown. Each row carries its comment as the view
 * tag and sends taps to the shared itemClickListener.
 */
package net.xk.douya.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.media.DateUtils;
import app.ui.NickSpan;

import net.xk.douya.R;
import net.xk.douya.bean.comment.CommentBean;
import net.xk.douya.bean.user.BaseUser;
import net.xk.douya.view.UserView;

public class ReplyAdapter extends BaseAdapter<CommentBean, ReplyAdapter.ReplyViewHolder> {

    public ReplyAdapter(Context context, BaseUser author) {
        super(context, R.layout.item_comment);
    }

    @Override
    public ReplyViewHolder createViewHolder(View view) {
        return new ReplyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReplyViewHolder holder, int position) {
        CommentBean bean = items.get(position);
        // The tag lets the shared itemClickListener tell which comment was tapped, since one
        // listener serves every row.
        holder.itemView.setTag(bean);
        holder.itemView.setOnClickListener(itemClickListener);
        holder.user.setUser(bean.getUser());
        holder.user.setDesc(DateUtils.formatTime(bean.getCreateTime()));

        String content = bean.getContent();
        BaseUser replyUser = bean.getRepliedUser();
        // The prefix is added only when a replied user exists and its id differs from the
        // commenter's. A top-level comment or a reply to oneself shows plain content; for example,
        // commenter 5 replying to user 7 gets the prefix.
        if (replyUser != null && replyUser.getId() != bean.getUser().getId()) {
            // LinkMovementMethod lets clickable spans in the TextView receive touch events;
            // without it a span would be drawn but would not react to taps.
            holder.content.setMovementMethod(new LinkMovementMethod());

            SpannableStringBuilder replyPrefix = new SpannableStringBuilder(context.getString(R.string.reply));
            SpannableStringBuilder name = new SpannableStringBuilder(replyUser.getNick());
            NickSpan span = new NickSpan(context, bean.getRepliedUser().getId());
            // The span covers the whole nick. Its exclusive end keeps the separator and content
            // appended after it from being drawn in the span's style.
            name.setSpan(span, 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // append mutates replyPrefix and returns it, so reply and replyPrefix are the same
            // builder holding the full line.
            SpannableStringBuilder reply = replyPrefix.append(" ").append(name).append("：").append(content);
            holder.content.setText(reply);
        } else {
            holder.content.setText(content);
        }
    }

    public class ReplyViewHolder extends RecyclerView.ViewHolder {

        public UserView user;

        public TextView content;

        public ReplyViewHolder(@NonNull View itemView) {
            super(itemView);

            user = itemView.findViewById(R.id.user_view);
            content = itemView.findViewById(R.id.tv_content);
        }
    }
}
