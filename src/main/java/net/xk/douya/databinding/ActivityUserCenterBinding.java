/*
 * Binds the activity_user_center layout. The root is a CoordinatorLayout with a collapsing app
 * bar, profile images and counters, a MagicIndicator and a ViewPager. The inflate overloads build
 * the tree and pass it to bind, which looks up sixteen child views in a fixed order. It stops at
 * the first null and throws a NullPointerException with that view's resource name. Several field
 * names differ from their ids, for example headImage comes from iv_head and genderImage from
 * iv_sex, so search by id when tracing a field back to the layout.
 */
package net.xk.douya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.xk.douya.R;

public final class ActivityUserCenterBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final AppCompatImageView editProfileImage;

  @NonNull
  public final AppCompatImageView focusImage;

  @NonNull
  public final AppCompatImageView headImage;

  @NonNull
  public final AppCompatImageView genderImage;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView fansCountText;

  @NonNull
  public final TextView focusCountText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView topBarNameText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameter order matches the order of the lookups in bind. Many parameters share a type, so
   * swapping two of them would compile and silently bind the wrong view to a field.
   */
  public ActivityUserCenterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull AppCompatImageView imageViewBg, @NonNull ImageView imageViewMore,
      @NonNull AppCompatImageView editProfileImage, @NonNull AppCompatImageView focusImage,
      @NonNull AppCompatImageView headImage, @NonNull AppCompatImageView genderImage,
      @NonNull RelativeLayout layoutUserInfo, @NonNull MagicIndicator magicIndicator,
      @NonNull Toolbar toolbar, @NonNull TextView fansCountText, @NonNull TextView focusCountText,
      @NonNull TextView nameText, @NonNull TextView topBarNameText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.editProfileImage = editProfileImage;
    this.focusImage = focusImage;
    this.headImage = headImage;
    this.genderImage = genderImage;
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.fansCountText = fansCountText;
    this.focusCountText = focusCountText;
    this.nameText = nameText;
    this.topBarNameText = topBarNameText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a parent, leaving it detached and with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the CoordinatorLayout itself. With true, inflate would return
    // the parent, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.activity_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // bind requires the background image, the more image and the user info container as well as
      // the views kept in fields. Removing any of them from the layout makes binding throw.
      id = R.id.imageView_bg;
      AppCompatImageView imageViewBg = rootView.findViewById(id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.imageView_more;
      ImageView imageViewMore = rootView.findViewById(id);
      if (imageViewMore == null) {
        break missingId;
      }

      id = R.id.iv_edit_profile;
      AppCompatImageView editProfileImage = rootView.findViewById(id);
      if (editProfileImage == null) {
        break missingId;
      }

      id = R.id.iv_focus;
      AppCompatImageView focusImage = rootView.findViewById(id);
      if (focusImage == null) {
        break missingId;
      }

      // activity_setting also uses the iv_head id. findViewById searches only below rootView, so
      // the two layouts do not interfere.
      id = R.id.iv_head;
      AppCompatImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      AppCompatImageView genderImage = rootView.findViewById(id);
      if (genderImage == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      RelativeLayout layoutUserInfo = rootView.findViewById(id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      // Each typed assignment casts whatever view carries this id. If the layout declares a
      // different class for toolbar, a ClassCastException is thrown here instead of the missing-id
      // error.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView fansCountText = rootView.findViewById(id);
      if (fansCountText == null) {
        break missingId;
      }

      id = R.id.tv_focus_count;
      TextView focusCountText = rootView.findViewById(id);
      if (focusCountText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_topbar_name;
      TextView topBarNameText = rootView.findViewById(id);
      if (topBarNameText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. The root cast
      // requires the layout's top element to be a CoordinatorLayout.
      return new ActivityUserCenterBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, imageViewBg, imageViewMore, editProfileImage, focusImage, headImage,
          genderImage, layoutUserInfo, magicIndicator, toolbar, fansCountText, focusCountText,
          nameText, topBarNameText, viewPager);
    }
    // For example, if the layout lacks tv_topbar_name, the fourteen earlier lookups succeed and id
    // is left at R.id.tv_topbar_name. The message then ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
