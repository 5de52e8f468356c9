/*
 * Binds a FlashActivity's flash image and skip label; both views must exist in the layout with
 * these types, or the constructor throws.
 */
package net.xk.douya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.xk.douya.R;

public class FlashActivity_ViewBinding implements Unbinder {
  public FlashActivity_ViewBinding(FlashActivity target, View source) {
    target.ivFlash = Utils.findRequiredViewAsType(source, R.id.iv_flash, "field \'ivFlash\'", ImageView.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field \'tvSkip\'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
