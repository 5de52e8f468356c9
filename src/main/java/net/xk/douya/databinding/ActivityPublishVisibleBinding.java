/*
 * Binds the activity_publish_visible layout, a LinearLayout holding two AppCompatRadioButtons and
 * a TopBar, and exposes all three as final fields. inflate feeds the new tree to bind. bind looks
 * up the three ids in order and throws a NullPointerException with the resource name of the first
 * one missing.
 */
package net.xk.douya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import net.xk.douya.R;
import net.xk.douya.view.TopBar;

public final class ActivityPublishVisibleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton radioButtonPrivate;

  @NonNull
  public final AppCompatRadioButton radioButtonPublic;

  @NonNull
  public final TopBar topBar;

  public ActivityPublishVisibleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton radioButtonPrivate,
      @NonNull AppCompatRadioButton radioButtonPublic, @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.radioButtonPrivate = radioButtonPrivate;
    this.radioButtonPublic = radioButtonPublic;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root here is a LinearLayout, unlike the RelativeLayout roots of the publish screens, so
    // callers get that type directly.
    return rootView;
  }

  @NonNull
  public static ActivityPublishVisibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishVisibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_publish_visible, parent, false);
    // Attaching happens here rather than in the inflater so the returned view is always the layout
    // root. A null parent with attachToParent true throws at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishVisibleBinding bind(@NonNull View rootView) {
    int id;
    // If radioButton_private is missing, the break leaves id at that value and radioButton_public
    // and topBar are never looked up.
    missingId: {
      id = R.id.radioButton_private;
      AppCompatRadioButton radioButtonPrivate = rootView.findViewById(id);
      if (radioButtonPrivate == null) {
        break missingId;
      }

      id = R.id.radioButton_public;
      AppCompatRadioButton radioButtonPublic = rootView.findViewById(id);
      if (radioButtonPublic == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityPublishVisibleBinding((LinearLayout) rootView, radioButtonPrivate,
          radioButtonPublic, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
