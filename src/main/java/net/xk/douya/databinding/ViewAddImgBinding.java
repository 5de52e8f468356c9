/*
 * Satisfies ViewBinding by returning the RFrameLayout currently stored in the public mutable
 * rootView field.
 */
package net.xk.douya.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RFrameLayout;

public final class ViewAddImgBinding implements ViewBinding {
  @NonNull
  public RFrameLayout rootView;

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }
}
