/*
 * Fills thirteen view fields of a UserCenterActivity from an inflated layout. These are the head,
 * sex and action icons, the name in the header and in the top bar, the collapsing app bar with its
 * toolbar, the fans and focus counts, and a MagicIndicator above a ViewPager. Every lookup is
 * required and typed, so a layout lacking any of these ids fails during construction.
 */
package net.xk.douya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.xk.douya.R;

public class UserCenterActivity_ViewBinding implements Unbinder {
  public UserCenterActivity_ViewBinding(UserCenterActivity target, View source) {
    // findRequiredViewAsType casts to the class it is given. A view of another type raises an
    // IllegalStateException naming the quoted field, rather than a bare ClassCastException.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.ivEditProfile = Utils.findRequiredViewAsType(source, R.id.iv_edit_profile, "field 'ivEditProfile'", ImageView.class);
    target.ivFocus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTopbarName = Utils.findRequiredViewAsType(source, R.id.tv_topbar_name, "field 'tvTopbarName'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    target.tvFocusCount = Utils.findRequiredViewAsType(source, R.id.tv_focus_count, "field 'tvFocusCount'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
  }
}
