/*
 * getRoot returns the plain View held in the public rootView field as the root.
 */
package net.xk.douya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ShadowBottomBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
