/*
 * Provides typed references to the activity_security layout, a LinearLayout root holding four
 * MenuItemView rows and a TopBar. inflate builds the tree and calls bind, which looks up five ids
 * one after another. bind builds the binding only if all five are present. Otherwise it throws a
 * NullPointerException with the resource name of the first id that was not found.
 */
package net.xk.douya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.xk.douya.R;
import net.xk.douya.view.MenuItemView;
import net.xk.douya.view.TopBar;

public final class ActivitySecurityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The four MenuItemView fields are final, so the rows they point to are fixed for the life of
   * the binding.
   */
  @NonNull
  public final MenuItemView menuBindPhone;

  @NonNull
  public final MenuItemView menuBindWechat;

  @NonNull
  public final MenuItemView menuModifyLoginPwd;

  @NonNull
  public final MenuItemView menuModifyPayPwd;

  public ActivitySecurityBinding(@NonNull LinearLayout rootView,
      @NonNull MenuItemView menuBindPhone, @NonNull MenuItemView menuBindWechat,
      @NonNull MenuItemView menuModifyLoginPwd, @NonNull MenuItemView menuModifyPayPwd,
      @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.menuBindPhone = menuBindPhone;
    this.menuBindWechat = menuBindWechat;
    this.menuModifyLoginPwd = menuModifyLoginPwd;
    this.menuModifyPayPwd = menuModifyPayPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_security, parent, false);
    if (attachToParent) {
      // Added here rather than by the inflater, so the value passed to bind is the layout root
      // even when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityBinding bind(@NonNull View rootView) {
    int id;
    // If menu_modify_login_pwd is absent, the break leaves id at that value and the message names
    // it; menu_modify_pay_pwd and topBar are not checked.
    missingId: {
      id = R.id.menu_bind_phone;
      MenuItemView menuBindPhone = rootView.findViewById(id);
      if (menuBindPhone == null) {
        break missingId;
      }

      id = R.id.menu_bind_wechat;
      MenuItemView menuBindWechat = rootView.findViewById(id);
      if (menuBindWechat == null) {
        break missingId;
      }

      id = R.id.menu_modify_login_pwd;
      MenuItemView menuModifyLoginPwd = rootView.findViewById(id);
      if (menuModifyLoginPwd == null) {
        break missingId;
      }

      id = R.id.menu_modify_pay_pwd;
      MenuItemView menuModifyPayPwd = rootView.findViewById(id);
      if (menuModifyPayPwd == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivitySecurityBinding((LinearLayout) rootView, menuBindPhone, menuBindWechat,
          menuModifyLoginPwd, menuModifyPayPwd, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
