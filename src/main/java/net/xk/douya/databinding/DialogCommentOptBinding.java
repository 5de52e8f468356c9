/*
 * Exposes a public, assignable LinearLayout root via getRoot; it stays null until a caller sets
 * rootView.
 */
package net.xk.douya.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogCommentOptBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
