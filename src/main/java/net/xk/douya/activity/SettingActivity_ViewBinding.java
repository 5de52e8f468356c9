/*
 * Binds a SettingActivity's head image, nickname text, six MenuItemView rows, new-version label
 * and logoff text. Each view is required and cast to its declared type. A change to any of these
 * ids or widget classes in the layout therefore shows up as an exception when the binding is
 * built.
 */
package net.xk.douya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.xk.douya.R;
import net.xk.douya.view.MenuItemView;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field \'ivHead\'", ImageView.class);
    // tv_nick keeps its underscore form because it must match the activity's field name exactly.
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field \'tv_nick\'", TextView.class);
    target.menuSecurity = Utils.findRequiredViewAsType(source, R.id.menu_security, "field \'menuSecurity\'", MenuItemView.class);
    target.menuPrivacy = Utils.findRequiredViewAsType(source, R.id.menu_privacy, "field \'menuPrivacy\'", MenuItemView.class);
    target.menuClearCache = Utils.findRequiredViewAsType(source, R.id.menu_clear_cache, "field \'menuClearCache\'", MenuItemView.class);
    target.menuQQ = Utils.findRequiredViewAsType(source, R.id.menu_qq, "field \'menuQQ\'", MenuItemView.class);
    // menuJudgeDada is read from R.id.menu_judge_app; the field name is used as it stands in the
    // activity.
    target.menuJudgeDada = Utils.findRequiredViewAsType(source, R.id.menu_judge_app, "field \'menuJudgeDada\'", MenuItemView.class);
    target.menuAbout = Utils.findRequiredViewAsType(source, R.id.menu_about, "field \'menuAbout\'", MenuItemView.class);
    target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field \'tvNewVersion\'", TextView.class);
    target.tvLogoff = Utils.findRequiredViewAsType(source, R.id.tv_logoff, "field \'tvLogoff\'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
