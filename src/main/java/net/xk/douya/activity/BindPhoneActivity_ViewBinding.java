/*
 * Looks up the top bar, the PhoneInput widget and the submit text for a BindPhoneActivity and
 * stores them on its fields. A missing id or a wrong widget type throws while the binding is
 * built.
 */
package net.xk.douya.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.xk.douya.R;
import net.xk.douya.view.PhoneInput;
import net.xk.douya.view.TopBar;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field \'topBar\'", TopBar.class);
    target.phoneInput = Utils.findRequiredViewAsType(source, R.id.phone_input, "field \'phoneInput\'", PhoneInput.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field \'tvSubmit\'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
