/*
 * Binds the zone screen layout, R.layout.activity_zone, whose root must be a RelativeLayout.
 * inflate builds the view tree and passes it to bind, which looks up five ids in order:
 * beginSearch, et_search, iv_back, recyclerView and topview. The first absent id ends the search
 * with a NullPointerException naming it. On success the instance exposes the root, the
 * ClearEditText search field, the back image and the RecyclerView.
 */
package net.xk.douya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.xk.douya.R;
import net.xk.douya.view.ClearEditText;

public final class ActivityZoneBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityZoneBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView beginSearch, @NonNull ClearEditText etSearch,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout topview) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params sized for parent;
    // attaching is left to the explicit addView so that both paths end in the same bind call.
    View root = inflater.inflate(R.layout.activity_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZoneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before findViewById, so a break out of this labeled block leaves id
    // on the view that was missing, and later ids are never tried.
    missingId: {
      id = R.id.beginSearch;
      AppCompatImageView beginSearch = rootView.findViewById(id);
      if (beginSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topview;
      LinearLayout topview = rootView.findViewById(id);
      if (topview == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new ActivityZoneBinding((RelativeLayout) rootView, beginSearch, etSearch, ivBack,
          recyclerView, topview);
    }
    // getResourceName turns the numeric id back into its resource name for the message; for
    // example, with iv_back missing, the exception names iv_back and not beginSearch or et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
