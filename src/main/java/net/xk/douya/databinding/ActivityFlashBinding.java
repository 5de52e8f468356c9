/*
 * Binds R.layout.activity_flash: a FrameLayout root holding an image view and a skip text view.
 * inflate builds the tree and passes it to bind. bind requires iv_flash and then tv_skip, and
 * throws naming the first one missing; otherwise it returns a binding whose final fields point at
 * those two views.
 */
package net.xk.douya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import net.xk.douya.R;

public final class ActivityFlashBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivFlash;

  @NonNull
  public final TextView tvSkip;

  /**
   * Stores views already checked by bind; a direct call performs no null checks of its own.
   */
  public ActivityFlashBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivFlash,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.ivFlash = ivFlash;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate against parent so the root's layout params resolve, without attaching yet; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A missing view breaks out with id holding its lookup, so when both are absent the error
    // names iv_flash.
    missingId: {
      id = R.id.iv_flash;
      AppCompatImageView ivFlash = rootView.findViewById(id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityFlashBinding((FrameLayout) rootView, ivFlash, tvSkip);
    }
    // Turns the failed id into its resource name so the exception reads as a view name, not an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
