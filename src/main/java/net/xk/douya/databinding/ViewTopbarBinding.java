/*
 * Exposes one Toolbar as a ViewBinding. getRoot returns the public toolbar field, so the root is
 * whatever that field currently holds.
 */
package net.xk.douya.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class ViewTopbarBinding implements ViewBinding {
    @NonNull
    public Toolbar toolbar;

    @Override
    @NonNull
    public Toolbar getRoot() {
        return toolbar;
    }
}
