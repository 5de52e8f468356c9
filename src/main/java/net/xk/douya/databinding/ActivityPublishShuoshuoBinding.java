/*
 * Wraps the activity_publish_shuoshuo layout in an object with typed view fields. Its
 * RelativeLayout root contains a text field, a RecyclerView, a visibility row with its status text
 * and a publish TextView. inflate produces the tree and passes it to bind. bind resolves seven ids
 * in order and either constructs the binding or throws a NullPointerException naming the first id
 * it could not find.
 */
package net.xk.douya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.xk.douya.R;
import net.xk.douya.view.TopBar;

public final class ActivityPublishShuoshuoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RelativeLayout layoutVisible;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvVisibleStatus;

  @NonNull
  public final TextView viewPublish;

  public ActivityPublishShuoshuoBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etContent, @NonNull AppCompatImageView fabuIcon,
      @NonNull RelativeLayout layoutVisible, @NonNull RecyclerView recyclerView,
      @NonNull TopBar topBar, @NonNull TextView tvVisibleStatus, @NonNull TextView viewPublish) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.layoutVisible = layoutVisible;
    this.recyclerView = recyclerView;
    this.tvVisibleStatus = tvVisibleStatus;
    this.viewPublish = viewPublish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, the ancestor of every looked-up view.
    return rootView;
  }

  @NonNull
  public static ActivityPublishShuoshuoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishShuoshuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call, so the inflater returns the layout's own root. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_publish_shuoshuo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishShuoshuoBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so on a break it still holds the id that failed. For
    // example, if layout_visible is absent, recyclerView and the later ids are never searched.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.fabu_icon;
      AppCompatImageView fabuIcon = rootView.findViewById(id);
      if (fabuIcon == null) {
        break missingId;
      }

      id = R.id.layout_visible;
      RelativeLayout layoutVisible = rootView.findViewById(id);
      if (layoutVisible == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_visible_status;
      TextView tvVisibleStatus = rootView.findViewById(id);
      if (tvVisibleStatus == null) {
        break missingId;
      }

      id = R.id.view_publish;
      TextView viewPublish = rootView.findViewById(id);
      if (viewPublish == null) {
        break missingId;
      }

      // Only reachable once all seven views were found. The cast to RelativeLayout matches the
      // field type and fails with ClassCastException for any other root.
      return new ActivityPublishShuoshuoBinding((RelativeLayout) rootView, etContent, fabuIcon,
          layoutVisible, recyclerView, topBar, tvVisibleStatus, viewPublish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
