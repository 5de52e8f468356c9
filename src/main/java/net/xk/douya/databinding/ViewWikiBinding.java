/*
 * Binds a layout whose root is a RelativeLayout holding a RecyclerView with id recyclerView. The
 * static bind method casts the given root, looks up that child and builds a binding whose fields
 * are final.
 */
package net.xk.douya.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.xk.douya.R;

public final class ViewWikiBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public ViewWikiBinding(
            @NonNull RelativeLayout rootView, @NonNull RelativeLayout rootLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWikiBinding bind(@NonNull View rootView) {
        // The root itself fills both rootView and rootLayout, so a root that is not a
        // RelativeLayout fails here with a ClassCastException.
        RelativeLayout rootLayout = (RelativeLayout) rootView;

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        // A missing recyclerView fails at once, with its full resource name in the message, rather
        // than producing a binding that holds null.
        if (recyclerView == null) {
            String missingId =
                rootView.getResources().getResourceName(R.id.recyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ViewWikiBinding(rootLayout, rootLayout, recyclerView);
    }
}
