/*
 * Gives typed access to the feedback form: an REditText for content, an AddImageView, a top bar
 * and six TextViews, all under a RelativeLayout root. inflate creates the tree from
 * R.layout.activity_feedback and passes it to bind. bind checks nine ids in a fixed order. If one
 * is missing it throws naming that id; otherwise it builds the binding. Fields are final, so each
 * binding serves one inflated tree.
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

import com.ruffian.library.widget.REditText;

import net.xk.douya.R;
import net.xk.douya.view.AddImageView;
import net.xk.douya.view.TopBar;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final REditText etContent;

  @NonNull
  public final AddImageView ivAddImage;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvBug;

  @NonNull
  public final TextView tvFunc;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvQues;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Six consecutive TextView parameters share a type, so reordering them here or in bind still
   * compiles but binds each field to the wrong view; both sides must change together.
   */
  public ActivityFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull REditText etContent, @NonNull AddImageView ivAddImage, @NonNull TopBar topBar,
      @NonNull TextView tvBug, @NonNull TextView tvFunc, @NonNull TextView tvLimit,
      @NonNull TextView tvOther, @NonNull TextView tvQues, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivAddImage = ivAddImage;
    this.topBar = topBar;
    this.tvBug = tvBug;
    this.tvFunc = tvFunc;
    this.tvLimit = tvLimit;
    this.tvOther = tvOther;
    this.tvQues = tvQues;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate against parent without attaching, so layout_ attributes on the root take effect;
    // then attach exactly once if requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The first null lookup leaves the block with id naming that view, and the remaining lookups
    // are skipped.
    missingId: {
      id = R.id.et_content;
      REditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_add_image;
      // The result is cast to AddImageView on assignment, so a view of another class under
      // iv_add_image fails with ClassCastException, not the missing-view error.
      AddImageView ivAddImage = rootView.findViewById(id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_bug;
      TextView tvBug = rootView.findViewById(id);
      if (tvBug == null) {
        break missingId;
      }

      id = R.id.tv_func;
      TextView tvFunc = rootView.findViewById(id);
      if (tvFunc == null) {
        break missingId;
      }

      // If, for example, tv_limit is absent while the five views before it exist, the break leaves
      // id equal to R.id.tv_limit, and tv_other, tv_ques and tv_submit are never checked.
      id = R.id.tv_limit;
      TextView tvLimit = rootView.findViewById(id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_ques;
      TextView tvQues = rootView.findViewById(id);
      if (tvQues == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityFeedbackBinding((RelativeLayout) rootView, etContent, ivAddImage, topBar,
          tvBug, tvFunc, tvLimit, tvOther, tvQues, tvSubmit);
    }
    // Converts the failed id to its package:id/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
