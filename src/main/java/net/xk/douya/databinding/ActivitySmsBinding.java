/*
 * Binds the activity_sms layout. The inflate overloads create the view tree, and bind finds the
 * phone input, top bar and next button by id. bind throws a NullPointerException naming the first
 * id it cannot find.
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

import net.xk.douya.R;
import net.xk.douya.view.PhoneInput;
import net.xk.douya.view.TopBar;

public final class ActivitySmsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PhoneInput phoneInput;

  @NonNull
  public final TextView tvNext;

  public ActivitySmsBinding(@NonNull RelativeLayout rootView, @NonNull PhoneInput phoneInput,
      @NonNull TopBar topBar, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.phoneInput = phoneInput;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new layout rather than the parent. Attaching is
    // left to addView and happens only when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.phone_input;
      PhoneInput phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivitySmsBinding((RelativeLayout) rootView, phoneInput, topBar, tvNext);
    }
    // If tv_next is the only absent view, the first two checks pass and id still holds
    // R.id.tv_next, so the message names tv_next. getResourceName turns the numeric id into its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
