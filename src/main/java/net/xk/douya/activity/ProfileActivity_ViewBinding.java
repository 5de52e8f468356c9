/*
 * Binds a ProfileActivity's top bar plus two groups of views: six row containers fetched as plain
 * Views, and the head image and five labels. The ids come in pairs, layout_x with tv_x for nick,
 * sex, birthday, address and sig, while layout_head pairs with the ImageView iv_head. Every id is
 * required, and the first missing one aborts the constructor with its field name in the message.
 */
package net.xk.douya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.xk.douya.R;
import net.xk.douya.view.TopBar;

public class ProfileActivity_ViewBinding implements Unbinder {
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field \'topBar\'", TopBar.class);
    // Containers are uncast, so any View or ViewGroup in the layout satisfies these ids.
    target.layoutHead = Utils.findRequiredView(source, R.id.layout_head, "field \'layoutHead\'");
    target.layoutNick = Utils.findRequiredView(source, R.id.layout_nick, "field \'layoutNick\'");
    target.layoutSex = Utils.findRequiredView(source, R.id.layout_sex, "field \'layoutSex\'");
    target.layoutBirthday = Utils.findRequiredView(source, R.id.layout_birthday, "field \'layoutBirthday\'");
    target.layoutAddress = Utils.findRequiredView(source, R.id.layout_address, "field \'layoutAddress\'");
    target.layoutSig = Utils.findRequiredView(source, R.id.layout_sig, "field \'layoutSig\'");
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field \'ivHead\'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field \'tvNick\'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field \'tvSex\'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field \'tvBirthday\'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field \'tvAddress\'", TextView.class);
    target.tvSig = Utils.findRequiredViewAsType(source, R.id.tv_sig, "field \'tvSig\'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
