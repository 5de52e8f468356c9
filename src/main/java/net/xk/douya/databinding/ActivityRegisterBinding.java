/*
 * Gives typed access to the activity_register layout: a privacy checkbox with its container and
 * text, a password EditText, a PhoneInput, a TopBar and a register TextView. inflate builds the
 * tree and calls bind, which resolves seven ids in a fixed order. It returns a fully populated
 * binding when all exist, and otherwise throws a NullPointerException naming the first missing id.
 */
package net.xk.douya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import net.xk.douya.R;
import net.xk.douya.view.PhoneInput;
import net.xk.douya.view.TopBar;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbPrivacy;

  @NonNull
  public final LinearLayout containerPrivacy;

  @NonNull
  public final EditText etPwd;

  /**
   * findViewById casts to PhoneInput, so the layout must declare a PhoneInput at phone_input.
   */
  @NonNull
  public final PhoneInput phoneInput;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRegister;

  public ActivityRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbPrivacy, @NonNull LinearLayout containerPrivacy,
      @NonNull EditText etPwd, @NonNull PhoneInput phoneInput, @NonNull TopBar topBar,
      @NonNull TextView tvPrivacy, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.cbPrivacy = cbPrivacy;
    this.containerPrivacy = containerPrivacy;
    this.etPwd = etPwd;
    this.phoneInput = phoneInput;
    this.topBar = topBar;
    this.tvPrivacy = tvPrivacy;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks out to the throw and skips the constructor, and id
    // still holds the id that failed.
    missingId: {
      id = R.id.cb_privacy;
      AppCompatCheckBox cbPrivacy = rootView.findViewById(id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.container_privacy;
      LinearLayout containerPrivacy = rootView.findViewById(id);
      if (containerPrivacy == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.phone_input;
      PhoneInput phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      // This layout's bar is looked up as top_bar, so a layout declaring it as topBar would fail
      // here.
      id = R.id.top_bar;
      TopBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      // All seven lookups succeeded at this point; the RelativeLayout cast fits the rootView field
      // type.
      return new ActivityRegisterBinding((RelativeLayout) rootView, cbPrivacy, containerPrivacy,
          etPwd, phoneInput, topBar, tvPrivacy, tvRegister);
    }
    // The id is a declared resource even when absent from the layout, so getResourceName resolves
    // it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
