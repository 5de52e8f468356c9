/*
 * Binds only a root RelativeLayout, held in the public mutable rootView field and returned
 * unchanged by getRoot.
 */
package net.xk.douya.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemGoodPageTagBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
