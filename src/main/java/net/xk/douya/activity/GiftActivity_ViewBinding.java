/*
 * Sets a GiftActivity's balance text, ViewPager and empty-state view from its layout. The empty
 * view is taken as an uncast View, so the layout may use any widget there.
 */
package net.xk.douya.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.xk.douya.R;

public class GiftActivity_ViewBinding implements Unbinder {
  public GiftActivity_ViewBinding(GiftActivity target, View source) {
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field \'tvBalance\'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field \'viewPager\'", ViewPager.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field \'emptyView\'");
  }

  @Override
  public void unbind() {
  }
}
