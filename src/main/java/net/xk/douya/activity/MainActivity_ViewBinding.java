/*
 * Binds a MainActivity's only bound view, its JPTabBar, to mTabbar. The constructor throws if the
 * tabbar id is missing or holds another widget type.
 */
package net.xk.douya.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jpeng.jptabbar.JPTabBar;

import net.xk.douya.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.mTabbar = Utils.findRequiredViewAsType(source, R.id.tabbar, "field \'mTabbar\'", JPTabBar.class);
  }

  @Override
  public void unbind() {
  }
}
