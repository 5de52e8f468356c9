/*
 * Binds the report dialog layout, R.layout.dialog_report: inflate builds the view tree and bind
 * looks up tv_bad, tv_dislike and tv_illegal under a LinearLayout root. It returns them as final
 * fields of a new instance. The lookups run in that order, and the first missing one ends the
 * search with a NullPointerException that names it.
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

public final class DialogReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBad;

  @NonNull
  public final TextView tvDislike;

  @NonNull
  public final TextView tvIllegal;

  public DialogReportBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBad,
      @NonNull TextView tvDislike, @NonNull TextView tvIllegal) {
    this.rootView = rootView;
    this.tvBad = tvBad;
    this.tvDislike = tvDislike;
    this.tvIllegal = tvIllegal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params here; the root is added to it separately
    // when attachToParent is true, and bind runs either way.
    View root = inflater.inflate(R.layout.dialog_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it still identifies the view that
    // was not found.
    missingId: {
      id = R.id.tv_bad;
      TextView tvBad = rootView.findViewById(id);
      if (tvBad == null) {
        break missingId;
      }

      id = R.id.tv_dislike;
      TextView tvDislike = rootView.findViewById(id);
      if (tvDislike == null) {
        break missingId;
      }

      id = R.id.tv_illegal;
      TextView tvIllegal = rootView.findViewById(id);
      if (tvIllegal == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // view passed to bind is not a LinearLayout.
      return new DialogReportBinding((LinearLayout) rootView, tvBad, tvDislike, tvIllegal);
    }
    // For example, if tv_bad and tv_dislike exist but tv_illegal does not, id equals
    // R.id.tv_illegal and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
