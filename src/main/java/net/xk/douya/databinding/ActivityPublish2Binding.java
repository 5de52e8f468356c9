/*
 * Inflates the activity_publish2 layout, or takes an already inflated tree, and gives callers
 * typed references to its list and publish views. Both inflate overloads pass the root to bind.
 * bind looks up each required id in turn and calls the constructor once all are found; otherwise
 * it throws a NullPointerException that names the missing id.
 */
package net.xk.douya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.xk.douya.R;
import net.xk.douya.view.TopBar;

public final class ActivityPublish2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView viewPublish;

  public ActivityPublish2Binding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout root, @NonNull TopBar topBar,
      @NonNull TextView viewPublish) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewPublish = viewPublish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublish2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublish2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it without attaching.
    // The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_publish2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublish2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it holding the id that came back null, for
    // the message below.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.topBar;
      TopBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.view_publish;
      TextView viewPublish = rootView.findViewById(id);
      if (viewPublish == null) {
        break missingId;
      }

      return new ActivityPublish2Binding((RelativeLayout) rootView, recyclerView, root, topBar,
          viewPublish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
