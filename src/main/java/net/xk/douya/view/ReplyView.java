/*
 * Shows the replies under a top-level comment, one inflated text row per reply. setMainFloorBean
 * walks the reply list and passes each bean to the shared builder, then appends the row it returns
 * to this layout in list order. The builder's itemView and contentView fields only ever point at
 * the most recently built row.
 */
package net.xk.douya.view;

import com.scwang.smartrefresh.layout.util.DensityUtil;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.NickSpan;

import java.util.List;

import net.xk.douya.R;
import net.xk.douya.bean.comment.CommentBean;
import net.xk.douya.bean.user.BaseUser;

public class ReplyView extends LinearLayout {

    /**
     * One builder is reused for every reply, so each build call overwrites its itemView and
     * contentView fields.
     */
    public ReplyItemBuilder replyBuilder = new ReplyItemBuilder();

    public ReplyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public class ReplyItemBuilder {

        public View itemView;
        public TextView contentView;

        /**
         * Builds either "<nick>：<content>" or "<nick> 回复 <replied nick>：<content>", and each nick
         * carries a NickSpan with that user's id. For example, user A replying to user B gives A's
         * span, the plain " 回复 ", B's span with the colon, then the content.
         */
        public View build(CommentBean bean) {
            // The row is inflated with no parent, so addView gives it the layout's default params
            // instead of those on the XML root.
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_reply, null);
            contentView = itemView.findViewById(R.id.tv_content);
            // LinkMovementMethod lets click spans inside the text receive taps.
            contentView.setMovementMethod(new LinkMovementMethod());
            contentView.setLineSpacing(DensityUtil.dpToPx(2.0F), 1);

            SpannableStringBuilder builder = new SpannableStringBuilder();
            BaseUser nickUser = bean.getUser();
            SpannableStringBuilder nickBuilder = new SpannableStringBuilder(nickUser.getNick());
            nickBuilder.setSpan(new NickSpan(getContext(), nickUser.getId()),
                    0, nickBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(nickBuilder);

            BaseUser repliedUser = bean.getRepliedUser();
            // When there is no replied user, or the replied id equals the poster's id, only a
            // full-width colon follows the poster's nick.
            if (repliedUser == null || repliedUser.getId() == nickUser.getId()) {
                builder.append("：");
            } else {
                builder.append(new SpannableStringBuilder(" 回复 "));

                NickSpan span = new NickSpan(getContext(), repliedUser.getId());
                // Here the colon sits inside the span's range, unlike the poster's nick, where the
                // colon is appended outside it.
                SpannableStringBuilder repliedNickBuilder = new SpannableStringBuilder(repliedUser.getNick() + "：");
                repliedNickBuilder.setSpan(span, 0, repliedNickBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                builder.append(repliedNickBuilder);
            }
            builder.append(bean.getContent());
            contentView.setText(builder);

            return itemView;
        }
    }

    public void setMainFloorBean(CommentBean mainFloorCommentBean) {
        // Rows are added after any already present, so a second call adds the replies again.
        List<CommentBean> replyBeanList = mainFloorCommentBean.getReplyList();
        for (CommentBean bean : replyBeanList) {
            View itemView = replyBuilder.build(bean);
            addView(itemView);
        }
    }
}
