package net.xk.douya.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.media.DateUtils;

import net.xk.douya.R;
import net.xk.douya.bean.other.MsgBean;
import net.xk.douya.view.UserView;

/**
 * Shows notification messages with the sender, a formatted time and a line of text. The message
 * type picks the text, and each row is tagged with its MsgBean for the shared click listener.
 */
public class MsgAdapter extends BaseAdapter<MsgBean, MsgAdapter.MsgViewHolder> {

    public MsgAdapter(Context context) {
        super(context, R.layout.item_msg);
    }

    @Override
    public MsgViewHolder createViewHolder(View view) {
        return new MsgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MsgViewHolder holder, int position) {
        MsgBean msgBean = items.get(position);
        holder.userView.setUser(msgBean.getSender());
        holder.userView.setDesc(DateUtils.formatMsgTime(msgBean.getCreateTime()));
        // The like, follow, rating and favourite types each get a fixed sentence. Any other type
        // shows the message's own content.
        if (msgBean.getMsgType() == MsgBean.TYPE_LIKE) {
            holder.contentView.setText("赞了你的作品");
        } else if (msgBean.getMsgType() == MsgBean.TYPE_FANS) {
            holder.contentView.setText("关注了你");
        } else if (msgBean.getMsgType() == MsgBean.TYPE_FUN) {
            holder.contentView.setText("给你的作品评分了");
        } else if (msgBean.getMsgType() == MsgBean.TYPE_FAV) {
            holder.contentView.setText("收藏了你的作品");
        } else {
            holder.contentView.setText(msgBean.getContent());
        }

        holder.itemView.setTag(msgBean);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    public class MsgViewHolder extends RecyclerView.ViewHolder {

        public UserView userView;
        public TextView contentView;

        public MsgViewHolder(@NonNull View itemView) {
            super(itemView);

            userView = itemView.findViewById(R.id.user_view);
            contentView = itemView.findViewById(R.id.tv_content);
        }
    }
}
