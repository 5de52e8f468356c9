/*
 * Holds typed references to the views of the activity_setting layout, so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each required child by id in a fixed order and creates the binding only when every one
 * is found. If a lookup returns null, bind throws a NullPointerException naming the first missing
 * id, so a layout that lacks one of these ids fails at binding time rather than later, when a
 * field is used.
 */
package net.xk.douya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import net.xk.douya.R;
import net.xk.douya.view.MenuItemView;
import net.xk.douya.view.TopBar;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final MenuItemView menuAbout;

  @NonNull
  public final MenuItemView menuClearCache;

  @NonNull
  public final MenuItemView menuJudgeApp;

  @NonNull
  public final MenuItemView menuQq;

  @NonNull
  public final MenuItemView menuSecurity;

  @NonNull
  public final TextView tvLogoff;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvNick;

  /**
   * The arguments arrive in the same order as bind's lookups. Several parameters share a type, so
   * swapping two of them would still compile but would bind the wrong view to a field.
   */
  public ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivHead, @NonNull MenuItemView menuAbout,
      @NonNull MenuItemView menuClearCache, @NonNull MenuItemView menuJudgeApp,
      @NonNull MenuItemView menuQq, @NonNull MenuItemView menuSecurity, @NonNull TopBar topBar,
      @NonNull TextView tvLogoff, @NonNull TextView tvNewVersion, @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.menuAbout = menuAbout;
    this.menuClearCache = menuClearCache;
    this.menuJudgeApp = menuJudgeApp;
    this.menuQq = menuQq;
    this.menuSecurity = menuSecurity;
    this.tvLogoff = tvLogoff;
    this.tvNewVersion = tvNewVersion;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. With true, inflate would return the
    // parent instead of the new layout, and bind would search from the wrong view. The parent here
    // only supplies layout params, and addView does the attaching.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_head;
      AppCompatImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.menu_about;
      MenuItemView menuAbout = rootView.findViewById(id);
      if (menuAbout == null) {
        break missingId;
      }

      id = R.id.menu_clear_cache;
      MenuItemView menuClearCache = rootView.findViewById(id);
      if (menuClearCache == null) {
        break missingId;
      }

      id = R.id.menu_judge_app;
      MenuItemView menuJudgeApp = rootView.findViewById(id);
      if (menuJudgeApp == null) {
        break missingId;
      }

      id = R.id.menu_qq;
      MenuItemView menuQq = rootView.findViewById(id);
      if (menuQq == null) {
        break missingId;
      }

      id = R.id.menu_security;
      MenuItemView menuSecurity = rootView.findViewById(id);
      if (menuSecurity == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_logoff;
      TextView tvLogoff = rootView.findViewById(id);
      if (tvLogoff == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = rootView.findViewById(id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ActivitySettingBinding((RelativeLayout) rootView, ivHead, menuAbout,
          menuClearCache, menuJudgeApp, menuQq, menuSecurity, topBar, tvLogoff, tvNewVersion,
          tvNick);
    }
    // Reached only through a break, with id holding the first view that was not found. For
    // example, if menu_qq is absent, the checks for iv_head through menu_judge_app pass, and the
    // message names menu_qq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
