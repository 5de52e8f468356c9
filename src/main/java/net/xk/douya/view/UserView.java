/*
 * Inflates a row of avatar, nickname and description, fills the first two from a BaseUser and
 * opens that user's page on tap. setDesc sets the third line separately.
 */
package net.xk.douya.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.action.UserActions;
import app.media.ImageLoader;

import net.xk.douya.R;
import net.xk.douya.bean.user.BaseUser;

/**
 * 用户行：圆形头像、昵称和一行说明（时间等）；点击打开该用户的主页。
 */
public class UserView extends LinearLayout implements View.OnClickListener {

    public ImageView headView;
    public TextView nickView;
    public TextView descView;
    public BaseUser user;

    public UserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The three-argument inflate attaches the layout to this view, so the findViewById calls
        // below find its children.
        inflate(context, R.layout.view_user, this);
        headView = findViewById(R.id.iv_head);
        nickView = findViewById(R.id.tv_nick);
        descView = findViewById(R.id.tv_desc);
        setOnClickListener(this);
    }

    public void setUser(BaseUser user) {
        this.user = user;
        // A null user is still stored, so later taps do nothing, but the nick and avatar shown
        // before stay on screen.
        if (user == null) {
            return;
        }
        nickView.setText(user.getNick());
        ImageLoader.loadAvatar(user.getAvatar(), headView);
    }

    public void setDesc(String desc) {
        descView.setText(desc);
    }

    @Override
    public void onClick(View v) {
        if (user != null) {
            UserActions.openUserCenter(getContext(), user.getId());
        }
    }
}
