/*
 * Wraps one LinearLayout as a ViewBinding. getRoot returns the public rootView field as it
 * currently stands.
 */
package net.xk.douya.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewUserBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
