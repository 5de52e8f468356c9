/*
 * Binds an SMSActivity's top bar, phone input and next button; tvNext is read from R.id.next. A
 * missing view or mismatched type throws while the binding is constructed.
 */
package net.xk.douya.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.xk.douya.R;
import net.xk.douya.view.PhoneInput;
import net.xk.douya.view.TopBar;

public class SMSActivity_ViewBinding implements Unbinder {
  public SMSActivity_ViewBinding(SMSActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field \'topBar\'", TopBar.class);
    target.phoneInput = Utils.findRequiredViewAsType(source, R.id.phone_input, "field \'phoneInput\'", PhoneInput.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.next, "field \'tvNext\'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
