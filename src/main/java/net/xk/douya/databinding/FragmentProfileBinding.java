package net.xk.douya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import net.xk.douya.R;

/**
 * A view binding for {@link android.view.View} that provides direct access
 * to views within the view based on the ID.
 *
 * The inflate() method can optionally take a ViewGroup and will add the
 * inflated view to that ViewGroup. If no parent is used, the inflated view must
 * be added by the user code.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The root of the layout this binding represents.
   */
  @NonNull
  public final NestedScrollView root;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final TextView tvAuth;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final TextView tvId;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final TextView tvIntroduction;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final TextView tvRegisterTime;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final TextView tvWorkCount;

  public FragmentProfileBinding(@NonNull NestedScrollView root, @NonNull TextView tvAuth,
      @NonNull TextView tvId, @NonNull TextView tvIntroduction, @NonNull TextView tvRegisterTime,
      @NonNull TextView tvWorkCount) {
    this.root = root;
    this.tvAuth = tvAuth;
    this.tvId = tvId;
    this.tvIntroduction = tvIntroduction;
    this.tvRegisterTime = tvRegisterTime;
    this.tvWorkCount = tvWorkCount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Note: the parent is used to generate the LayoutParams and, if asked, to attach the view.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the NestedScrollView root, not parent. parent still
    // supplies LayoutParams.
    View view = inflater.inflate(R.layout.fragment_profile, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the root and all descendants, so these TextViews may sit at any depth
    // inside the scroll view. The first one not found is reported.
    missingId: {
      id = R.id.tv_auth;
      TextView tvAuth = rootView.findViewById(id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = rootView.findViewById(id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_register_time;
      TextView tvRegisterTime = rootView.findViewById(id);
      if (tvRegisterTime == null) {
        break missingId;
      }

      id = R.id.tv_work_count;
      TextView tvWorkCount = rootView.findViewById(id);
      if (tvWorkCount == null) {
        break missingId;
      }

      // The layout root must be a NestedScrollView, or this cast throws ClassCastException.
      // Argument order must match the constructor, since all five views share the TextView type.
      return new FragmentProfileBinding((NestedScrollView) rootView, tvAuth, tvId, tvIntroduction,
          tvRegisterTime, tvWorkCount);
    }
    // Gives the full resource name, e.g. "net.xk.douya:id/tv_work_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
