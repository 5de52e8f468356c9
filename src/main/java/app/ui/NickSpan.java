/*
 * A clickable span for nicknames that draws in nick_color without an underline and opens the
 * user's centre on click. It keeps the context and userId it was built with.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.action.UserActions;

import net.xk.douya.R;

/**
 * 昵称链接：以强调色显示（无下划线），点击打开该用户的主页。
 */
public class NickSpan extends ClickableSpan {

    public Context context;
    public int userId;

    public NickSpan(Context context, int userId) {
        this.context = context;
        this.userId = userId;
    }

    @Override
    public void onClick(View widget) {
        // Uses the id passed at construction. Changing the public field later changes the user the
        // span opens.
        UserActions.openUserCenter(context, userId);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Called for each draw, so the colour is looked up again from the context every time.
        ds.setColor(ContextCompat.getColor(context, R.color.nick_color));
        ds.setUnderlineText(false);
    }
}
