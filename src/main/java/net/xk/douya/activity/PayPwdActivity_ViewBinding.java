/*
 * Binds a PayPwdActivity's top bar, VerificationCodeView and tips text by resource id. Field names
 * are used exactly as the activity declares them, tv_tips included, so renaming one there means
 * changing the matching assignment here too.
 */
package net.xk.douya.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.xk.douya.R;
import net.xk.douya.view.TopBar;
import net.xk.douya.view.VerificationCodeView;

public class PayPwdActivity_ViewBinding implements Unbinder {
  public PayPwdActivity_ViewBinding(PayPwdActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field \'topBar\'", TopBar.class);
    target.vcCodeView = Utils.findRequiredViewAsType(source, R.id.vc_codeView, "field \'vcCodeView\'", VerificationCodeView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field \'tv_tips\'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
