/*
 * getRoot returns the RImageView stored in the public rootView field, so the root is a single
 * image view.
 */
package net.xk.douya.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RImageView;

public final class ViewMitemBinding implements ViewBinding {
  @NonNull
  public RImageView rootView;

  @Override
  @NonNull
  public RImageView getRoot() {
    return rootView;
  }
}
