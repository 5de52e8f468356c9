/*
 * Exposes a public, assignable RLinearLayout root via getRoot; it stays null until a caller sets
 * rootView.
 */
package net.xk.douya.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RLinearLayout;

public final class DialogPolicyBinding implements ViewBinding {
  @NonNull
  public RLinearLayout rootView;

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }
}
