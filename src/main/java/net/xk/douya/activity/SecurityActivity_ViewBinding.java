/*
 * Binds four MenuItemView rows of a SecurityActivity by id: modify login password, modify pay
 * password, bind phone and bind wechat. Each row must be a MenuItemView, or a subclass, in the
 * layout, or the constructor throws.
 */
package net.xk.douya.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.xk.douya.R;
import net.xk.douya.view.MenuItemView;

public class SecurityActivity_ViewBinding implements Unbinder {
  public SecurityActivity_ViewBinding(SecurityActivity target, View source) {
    target.menuModifyLoginPwd = Utils.findRequiredViewAsType(source, R.id.menu_modify_login_pwd, "field \'menuModifyLoginPwd\'", MenuItemView.class);
    target.menuModifyPayPwd = Utils.findRequiredViewAsType(source, R.id.menu_modify_pay_pwd, "field \'menuModifyPayPwd\'", MenuItemView.class);
    target.menuBindPhone = Utils.findRequiredViewAsType(source, R.id.menu_bind_phone, "field \'menuBindPhone\'", MenuItemView.class);
    target.menuBindWechat = Utils.findRequiredViewAsType(source, R.id.menu_bind_wechat, "field \'menuBindWechat\'", MenuItemView.class);
  }

  @Override
  public void unbind() {
  }
}
