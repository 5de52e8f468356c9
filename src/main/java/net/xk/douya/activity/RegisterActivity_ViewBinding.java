/*
 * Binds a RegisterActivity's top bar, phone input and password editor, the privacy container with
 * its checkbox and text, and the register button. The container is a plain View, while the
 * checkbox is cast to CheckBox. Each lookup throws on a missing id or wrong type.
 */
package net.xk.douya.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.xk.douya.R;
import net.xk.douya.view.PhoneInput;
import net.xk.douya.view.TopBar;

public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field \'topBar\'", TopBar.class);
    target.phoneInput = Utils.findRequiredViewAsType(source, R.id.phone_input, "field \'phoneInput\'", PhoneInput.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field \'etPwd\'", EditText.class);
    target.containerPrivacy = Utils.findRequiredView(source, R.id.container_privacy, "field \'containerPrivacy\'");
    target.cbPrivacy = Utils.findRequiredViewAsType(source, R.id.cb_privacy, "field \'cbPrivacy\'", CheckBox.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field \'tvPrivacy\'", TextView.class);
    // The id is register, not one matching the field name tvRegister.
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.register, "field \'tvRegister\'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
