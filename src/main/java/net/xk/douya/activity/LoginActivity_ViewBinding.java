/*
 * Binds a LoginActivity's top bar and phone input with typed casts. The register, reset-password,
 * login and second login entries are fetched as plain Views, so only View methods are reachable on
 * them through these fields.
 */
package net.xk.douya.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.xk.douya.R;
import net.xk.douya.view.PhoneInput;
import net.xk.douya.view.TopBar;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field \'topBar\'", TopBar.class);
    target.phoneInput = Utils.findRequiredViewAsType(source, R.id.phone_input, "field \'phoneInput\'", PhoneInput.class);
    target.tvRegister = Utils.findRequiredView(source, R.id.tv_register, "field \'tvRegister\'");
    target.tvResetPwd = Utils.findRequiredView(source, R.id.tv_reset_password, "field \'tvResetPwd\'");
    // Field name and id differ: viewLogin is read from R.id.login, while the description string
    // carries the field name for error messages.
    target.viewLogin = Utils.findRequiredView(source, R.id.login, "field \'viewLogin\'");
    target.viewWechatLogin = Utils.findRequiredView(source, R.id.wechat_login, "field \'viewWechatLogin\'");
  }

  @Override
  public void unbind() {
  }
}
