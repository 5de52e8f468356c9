package net.xk.douya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import net.xk.douya.R;
import net.xk.douya.view.BabyView;
import net.xk.douya.view.MenuItemView;

/**
 * A view binding for {@link android.view.View} that provides direct access
 * to views within the view based on the ID.
 *
 * The inflate() method can optionally take a ViewGroup and will add the
 * inflated view to that ViewGroup. If no parent is used, the inflated view must
 * be added by the user code.
 */
public final class FragmentMyBinding implements ViewBinding {
  /**
   * The root of the layout this binding represents.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final BabyView baby1;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final BabyView baby2;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final RelativeLayout containerUserInfo;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final AppCompatImageView ivHead;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final LinearLayout layoutFav;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final LinearLayout layoutFocus;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final LinearLayout layoutGift;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final MenuItemView menuFeedback;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final MenuItemView menuSetting;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final MenuItemView menuShareApp;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final MenuItemView menuWallet;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final MenuItemView menuWork;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final TextView tvFans;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final TextView tvFav;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final TextView tvFocus;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final TextView tvGift;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final TextView tvNick;

  /**
   * Every argument must be non-null. The order here decides which looked-up view lands in which
   * field.
   */
  public FragmentMyBinding(@NonNull LinearLayout root, @NonNull BabyView baby1,
      @NonNull BabyView baby2, @NonNull RelativeLayout containerUserInfo,
      @NonNull AppCompatImageView ivHead, @NonNull LinearLayout layoutFav,
      @NonNull LinearLayout layoutFocus, @NonNull LinearLayout layoutGift,
      @NonNull MenuItemView menuFeedback, @NonNull MenuItemView menuSetting,
      @NonNull MenuItemView menuShareApp, @NonNull MenuItemView menuWallet,
      @NonNull MenuItemView menuWork, @NonNull TextView tvFans, @NonNull TextView tvFav,
      @NonNull TextView tvFocus, @NonNull TextView tvGift, @NonNull TextView tvNick) {
    this.root = root;
    this.baby1 = baby1;
    this.baby2 = baby2;
    this.containerUserInfo = containerUserInfo;
    this.ivHead = ivHead;
    this.layoutFav = layoutFav;
    this.layoutFocus = layoutFocus;
    this.layoutGift = layoutGift;
    this.menuFeedback = menuFeedback;
    this.menuSetting = menuSetting;
    this.menuShareApp = menuShareApp;
    this.menuWallet = menuWallet;
    this.menuWork = menuWork;
    this.tvFans = tvFans;
    this.tvFav = tvFav;
    this.tvFocus = tvFocus;
    this.tvGift = tvGift;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Note: the parent is used to generate the LayoutParams and, if asked, to attach the view.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root rather than parent. Attaching
    // follows only if requested.
    View view = inflater.inflate(R.layout.fragment_my, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id keeps the current one. The first absent view ends the
    // block and is named in the exception.
    missingId: {
      id = R.id.baby1;
      BabyView baby1 = rootView.findViewById(id);
      if (baby1 == null) {
        break missingId;
      }

      id = R.id.baby2;
      BabyView baby2 = rootView.findViewById(id);
      if (baby2 == null) {
        break missingId;
      }

      id = R.id.container_user_info;
      RelativeLayout containerUserInfo = rootView.findViewById(id);
      if (containerUserInfo == null) {
        break missingId;
      }

      id = R.id.iv_head;
      AppCompatImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // layout_fav is expected to be a LinearLayout in this layout. The generic findViewById
      // result is cast on assignment, so a view of another type under this ID throws
      // ClassCastException.
      id = R.id.layout_fav;
      LinearLayout layoutFav = rootView.findViewById(id);
      if (layoutFav == null) {
        break missingId;
      }

      id = R.id.layout_focus;
      LinearLayout layoutFocus = rootView.findViewById(id);
      if (layoutFocus == null) {
        break missingId;
      }

      id = R.id.layout_gift;
      LinearLayout layoutGift = rootView.findViewById(id);
      if (layoutGift == null) {
        break missingId;
      }

      // The five menu entries must be MenuItemView instances, or the assignment throws
      // ClassCastException.
      id = R.id.menu_feedback;
      MenuItemView menuFeedback = rootView.findViewById(id);
      if (menuFeedback == null) {
        break missingId;
      }

      id = R.id.menu_setting;
      MenuItemView menuSetting = rootView.findViewById(id);
      if (menuSetting == null) {
        break missingId;
      }

      id = R.id.menu_share_app;
      MenuItemView menuShareApp = rootView.findViewById(id);
      if (menuShareApp == null) {
        break missingId;
      }

      id = R.id.menu_wallet;
      MenuItemView menuWallet = rootView.findViewById(id);
      if (menuWallet == null) {
        break missingId;
      }

      id = R.id.menu_work;
      MenuItemView menuWork = rootView.findViewById(id);
      if (menuWork == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_fav;
      TextView tvFav = rootView.findViewById(id);
      if (tvFav == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = rootView.findViewById(id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout. Argument order must match the constructor, since
      // several neighbours share a type.
      return new FragmentMyBinding((LinearLayout) rootView, baby1, baby2, containerUserInfo, ivHead,
          layoutFav, layoutFocus, layoutGift, menuFeedback, menuSetting, menuShareApp, menuWallet,
          menuWork, tvFans, tvFav, tvFocus, tvGift, tvNick);
    }
    // The message carries the full resource name, e.g. "net.xk.douya:id/tv_nick".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
