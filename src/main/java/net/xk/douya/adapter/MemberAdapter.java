/*
 * Shows users with an avatar, a nickname and a follow toggle. The avatar and the toggle are both
 * tagged with their BaseUser and share one listener, which tells them apart by the clicked view.
 */
package net.xk.douya.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.media.ImageLoader;

import net.xk.douya.R;
import net.xk.douya.bean.user.BaseUser;

public class MemberAdapter extends BaseAdapter<BaseUser, MemberAdapter.MemberViewHolder> {

    public MemberAdapter(Context context) {
        super(context, R.layout.item_user);
    }

    @Override
    public MemberViewHolder createViewHolder(View view) {
        return new MemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberViewHolder holder, int position) {
        BaseUser user = items.get(position);

        ImageLoader.loadAvatar(user.getAvatar(), holder.avatarView);
        holder.nameView.setText(user.getNick());
        holder.avatarView.setOnClickListener(itemClickListener);
        holder.avatarView.setTag(user);
        // The selected state follows isFocused, so after changing that flag the row must be
        // rebound to show the change.
        holder.focusView.setSelected(user.isFocused());
        holder.focusView.setOnClickListener(itemClickListener);
        holder.focusView.setTag(user);

    }

    public class MemberViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView;
        public TextView nameView;
        public ImageView focusView;

        public MemberViewHolder(@NonNull View itemView) {
            super(itemView);

            avatarView = itemView.findViewById(R.id.iv_head);
            nameView = itemView.findViewById(R.id.tv_name);
            focusView = itemView.findViewById(R.id.iv_focus);
        }
    }
}
