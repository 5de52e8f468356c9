/*
 * Binds a PhotoViewActivity's ViewPager and progress label from its layout; a missing id or
 * mismatched widget type makes the constructor throw.
 */
package net.xk.douya.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.xk.douya.R;

public class PhotoViewActivity_ViewBinding implements Unbinder {
  public PhotoViewActivity_ViewBinding(PhotoViewActivity target, View source) {
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field \'viewPager\'", ViewPager.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field \'tvProgress\'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
