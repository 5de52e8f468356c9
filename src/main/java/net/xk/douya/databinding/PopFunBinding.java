/*
 * Implements ViewBinding by returning the RLinearLayout kept in the public, reassignable rootView
 * field from getRoot.
 */
package net.xk.douya.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RLinearLayout;

public final class PopFunBinding implements ViewBinding {
  @NonNull
  public RLinearLayout rootView;

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }
}
