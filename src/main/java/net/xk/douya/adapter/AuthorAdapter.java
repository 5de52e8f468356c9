/*
 * Shows a row of user avatars from a list of BaseUser, using the inflate and item list handling
 * from BaseAdapter.
 */
package net.xk.douya.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.media.ImageLoader;

import net.xk.douya.R;
import net.xk.douya.bean.user.BaseUser;

public class AuthorAdapter extends BaseAdapter<BaseUser, AuthorAdapter.AuthorViewHolder> {

    public AuthorAdapter(Context context) {
        super(context, R.layout.item_author);
    }

    @Override
    public AuthorViewHolder createViewHolder(View view) {
        return new AuthorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AuthorViewHolder holder, int position) {
        BaseUser user = items.get(position);
        // The avatar loads asynchronously through ImageLoader into the recycled ImageView.
        ImageLoader.loadAvatar(user.getAvatar(), holder.avatarView);
        // Every avatar shares the adapter-wide listener. No tag is set here, so the listener
        // receives only the clicked view.
        holder.avatarView.setOnClickListener(itemClickListener);
    }

    public static class AuthorViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView;

        public AuthorViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_head);
        }
    }
}
