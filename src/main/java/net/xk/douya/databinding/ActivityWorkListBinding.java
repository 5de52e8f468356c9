/*
 * Binds the work-list screen layout: inflate builds the view tree from R.layout.activity_work_list
 * and hands its root to bind. bind checks that the required child views exist and returns an
 * instance holding the root FrameLayout and the TopBar. It throws at the first id it cannot find,
 * so it never returns an instance with a null field.
 */
package net.xk.douya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.xk.douya.R;
import net.xk.douya.view.TopBar;

public final class ActivityWorkListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TopBar topBar;

  public ActivityWorkListBinding(@NonNull FrameLayout rootView, @NonNull TopBar topBar,
      @NonNull FrameLayout workContainer) {
    this.rootView = rootView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply parent's layout params to
    // the root without adding it; the addView below adds it only when asked.
    View root = inflater.inflate(R.layout.activity_work_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so breaking out of this block leaves id on the view
    // that failed and skips the remaining lookups.
    missingId: {
      id = R.id.topBar;
      TopBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.work_container;
      FrameLayout workContainer = rootView.findViewById(id);
      if (workContainer == null) {
        break missingId;
      }

      return new ActivityWorkListBinding((FrameLayout) rootView, topBar, workContainer);
    }
    // For example, if topBar is found but work_container is not, id equals R.id.work_container and
    // the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
