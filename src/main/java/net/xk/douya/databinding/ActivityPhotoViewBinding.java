/*
 * Binds activity_photo_view, a FrameLayout root with a TextView at tv_progress and a ViewPager at
 * viewPager. bind looks up tv_progress first and viewPager second, and builds the binding only if
 * both are found; otherwise the first missing ID is named in a NullPointerException. inflate
 * creates the tree and hands it to bind.
 */
package net.xk.douya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import net.xk.douya.R;

public final class ActivityPhotoViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public static ActivityPhotoViewBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.tv_progress;
            TextView tvProgress = view.findViewById(id);
            if (tvProgress!= null) {
                id = R.id.viewPager;
                ViewPager viewPager = view.findViewById(id);
                if (viewPager!= null) {
                    return new ActivityPhotoViewBinding((FrameLayout) view, tvProgress, viewPager);
                }
                break missingId;
            }
            break missingId;
        }
        // id still holds whichever lookup failed; if both are absent, tv_progress is reported
        // because it is tried first.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    public ActivityPhotoViewBinding(@NonNull FrameLayout root, @NonNull TextView tvProgress,
            @NonNull ViewPager viewPager) {
        this.root = root;
        this.tvProgress = tvProgress;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached; it is added to the parent only when attachToParent is
        // true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_photo_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
