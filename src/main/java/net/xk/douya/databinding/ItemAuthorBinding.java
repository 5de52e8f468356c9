/*
 * getRoot returns whatever AppCompatImageView is held in the public, non-final rootView field,
 * satisfying the ViewBinding contract.
 */
package net.xk.douya.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ItemAuthorBinding implements ViewBinding {
  @NonNull
  public AppCompatImageView rootView;

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }
}
