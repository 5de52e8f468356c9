/*
 * Binds R.layout.activity_comment and exposes its LinearLayout root through rootView and getRoot.
 * inflate creates the tree and hands it to bind. bind requires a FrameLayout with id
 * comment_container and a TopBar with id topBar before it will build an instance, and throws
 * naming the first one that is missing.
 */
package net.xk.douya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.xk.douya.R;
import net.xk.douya.view.TopBar;

public final class ActivityCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityCommentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout commentContainer, @NonNull TopBar topBar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params; it is attached below only if
    // asked, and must then be non-null.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The comment container is checked first, so when both views are missing the error names
    // comment_container.
    missingId: {
      id = R.id.comment_container;
      FrameLayout commentContainer = rootView.findViewById(id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCommentBinding((LinearLayout) rootView, commentContainer, topBar);
    }
    // The exception message carries the resource name of the id left in id by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
