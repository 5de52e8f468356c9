/*
 * Binds the good fragment layout, R.layout.fragment_good, whose root must be a RelativeLayout.
 * inflate produces the view tree and bind looks up empty_view, recyclerView and
 * smart_refresh_layout in that order. It keeps the EmptyView, EmptyRecyclerView and
 * SmartRefreshLayout as final fields. A missing view makes bind throw a NullPointerException
 * naming the first absent id.
 */
package net.xk.douya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.xk.douya.R;
import net.xk.douya.view.emptyview.EmptyRecyclerView;
import net.xk.douya.view.emptyview.EmptyView;

public final class FragmentGoodBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final EmptyRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  public FragmentGoodBinding(@NonNull RelativeLayout rootView, @NonNull EmptyView emptyView,
      @NonNull EmptyRecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point; the root joins parent through addView when
    // attachToParent is true, and bind then runs on the same root.
    View root = inflater.inflate(R.layout.fragment_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before every lookup, breaking out of this block leaves it on the
    // failed lookup, and the rest are skipped.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // The result is assigned to an EmptyRecyclerView, so a view of another type under this id
      // causes ClassCastException.
      id = R.id.recyclerView;
      EmptyRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; the cast throws ClassCastException for any root
      // that is not a RelativeLayout.
      return new FragmentGoodBinding((RelativeLayout) rootView, emptyView, recyclerView,
          smartRefreshLayout);
    }
    // With recyclerView missing, for instance, id equals R.id.recyclerView and the message names
    // it, while smart_refresh_layout is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
