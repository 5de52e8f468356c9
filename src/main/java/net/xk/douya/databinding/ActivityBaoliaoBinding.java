/*
 * Binds R.layout.activity_baoliao and exposes its ClearEditText input and OK text view as fields
 * next to the LinearLayout root. inflate creates the tree and passes it to bind. bind checks the
 * input, the top bar and the OK view in that order, and throws naming the first one missing.
 * Otherwise it builds the binding.
 */
package net.xk.douya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.xk.douya.R;
import net.xk.douya.view.ClearEditText;
import net.xk.douya.view.TopBar;

public final class ActivityBaoliaoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ClearEditText etCommodity;

  @NonNull
  public final TextView tvOk;

  public ActivityBaoliaoBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etCommodity,
      @NonNull TopBar topBar, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etCommodity = etCommodity;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaoliaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaoliaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root correct layout params; parent may
    // be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_baoliao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaoliaoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A missing view breaks out here with id set to its lookup, so the exception names exactly
    // that view.
    missingId: {
      id = R.id.et_commodity;
      ClearEditText etCommodity = rootView.findViewById(id);
      if (etCommodity == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Requires a LinearLayout root; with et_commodity, top_bar and tv_ok all present but a
      // different root class, this throws ClassCastException.
      return new ActivityBaoliaoBinding((LinearLayout) rootView, etCommodity, topBar, tvOk);
    }
    // The id is converted to its resource name so the error shows, for example, tv_ok rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
