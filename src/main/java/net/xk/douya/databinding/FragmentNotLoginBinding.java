package net.xk.douya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.xk.douya.R;

/**
 * A view binding for {@link android.view.View} that provides direct access
 * to views within the view based on the ID.
 *
 * The inflate() method can optionally take a ViewGroup and will add the
 * inflated view to that ViewGroup. If no parent is used, the inflated view must
 * be added by the user code.
 */
public final class FragmentNotLoginBinding implements ViewBinding {
  /**
   * The root of the layout this binding represents.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final Button buttonLogin;

  public FragmentNotLoginBinding(@NonNull RelativeLayout root, @NonNull Button buttonLogin,
      @NonNull RelativeLayout linearLayout) {
    this.root = root;
    this.buttonLogin = buttonLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentNotLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Note: the parent is used to generate the LayoutParams and, if asked, to attach the view.
   */
  @NonNull
  public static FragmentNotLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false so inflate returns the layout root that bind casts. parent only
    // shapes LayoutParams.
    View view = inflater.inflate(R.layout.fragment_not_login, parent, false);
    // A true attachToParent with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentNotLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_login;
      Button buttonLogin = rootView.findViewById(id);
      if (buttonLogin == null) {
        break missingId;
      }

      // The root serves as this argument, so it needs no lookup. button_login is the only ID that
      // can be reported missing.
      RelativeLayout linearLayout = (RelativeLayout) rootView;

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentNotLoginBinding((RelativeLayout) rootView, buttonLogin, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
