/*
 * Binds an AddBabyActivity's head image, gender icons, nickname editor, birthday text and submit,
 * delete and add actions by resource id. Each lookup must find its view and match the cast type,
 * or construction throws with the quoted field name in the message. That string only affects error
 * text, so renaming a field also means updating it by hand.
 */
package net.xk.douya.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.xk.douya.R;
import net.xk.douya.view.TopBar;

public class AddBabyActivity_ViewBinding implements Unbinder {
  /**
   * The target's fields are assigned directly, so in AddBabyActivity they must be visible within
   * this package, not private. Source is the view whose subtree holds these ids.
   */
  public AddBabyActivity_ViewBinding(AddBabyActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field \'topBar\'", TopBar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field \'ivHead\'", ImageView.class);
    target.ivMale = Utils.findRequiredViewAsType(source, R.id.iv_male, "field \'ivMale\'", ImageView.class);
    target.ivFemale = Utils.findRequiredViewAsType(source, R.id.iv_female, "field \'ivFemale\'", ImageView.class);
    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field \'etNick\'", EditText.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field \'tvBirthday\'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field \'tvSubmit\'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field \'tvDel\'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field \'tvAdd\'", TextView.class);
  }

  /**
   * Nothing is released here: the binding keeps no state of its own, and the target's view
   * references stay set.
   */
  @Override
  public void unbind() {
  }
}
