/*
 * Binds R.layout.activity_gift: an empty-state view, a balance text, a ViewPager and a top bar
 * inside a FrameLayout root. inflate builds the tree and hands it to bind. bind checks empty_view,
 * top_bar, tv_balance and viewPager in that order. It throws naming the first missing one;
 * otherwise it builds the binding with final fields.
 */
package net.xk.douya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import net.xk.douya.R;
import net.xk.douya.view.TopBar;

public final class ActivityGiftBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class under R.id.empty_view satisfies bind; only its presence
   * is checked.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final ViewPager viewPager;

  public ActivityGiftBinding(@NonNull FrameLayout rootView, @NonNull View emptyView,
      @NonNull TopBar topBar, @NonNull TextView tvBalance, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.tvBalance = tvBalance;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is not added here; addView below attaches it
    // once when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The first null lookup exits this block with id set to that view, skipping later lookups and
    // the constructor.
    missingId: {
      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The result is cast to androidx ViewPager on assignment, so another pager class under this
      // id throws ClassCastException.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityGiftBinding((FrameLayout) rootView, emptyView, topBar, tvBalance,
          viewPager);
    }
    // If, for example, tv_balance is missing, id holds R.id.tv_balance and the message ends with
    // that name; viewPager is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
