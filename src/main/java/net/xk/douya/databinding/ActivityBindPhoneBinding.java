/*
 * Binds the phone-binding screen: a custom PhoneInput, a TopBar and a submit text view under a
 * RelativeLayout root. inflate creates the tree from R.layout.activity_bind_phone and passes it to
 * bind. bind looks up phone_input, top_bar and tv_submit in that order and throws for the first
 * that is missing. If all are present, it builds the binding, whose final fields stay tied to that
 * one tree.
 */
package net.xk.douya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.xk.douya.R;
import net.xk.douya.view.PhoneInput;
import net.xk.douya.view.TopBar;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PhoneInput phoneInput;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Stores the views handed over by bind; called directly, nothing checks them for null.
   */
  public ActivityBindPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull PhoneInput phoneInput, @NonNull TopBar topBar, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.phoneInput = phoneInput;
    this.topBar = topBar;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root gets parent-derived layout params without being added; the
    // following addView does the attaching, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run top to bottom; the first null breaks out with id still holding that view's id.
    missingId: {
      id = R.id.phone_input;
      // The result is cast to PhoneInput on assignment, so a view of another class under this id
      // throws ClassCastException rather than being reported as missing.
      PhoneInput phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityBindPhoneBinding((RelativeLayout) rootView, phoneInput, topBar, tvSubmit);
    }
    // Reached only through a break; if phone_input is present but top_bar is absent, the message
    // names top_bar and tv_submit is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
