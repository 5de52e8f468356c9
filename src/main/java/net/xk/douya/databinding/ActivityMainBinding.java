/*
 * Binds the activity_main layout, whose RelativeLayout root must contain a view with ID
 * mainContent and a JPTabBar with ID tabbar. bind checks mainContent first and tabbar second, and
 * the first one missing is named in the thrown NullPointerException. The inflate overloads create
 * the tree and hand it to bind, so instances made through them all pass the same checks.
 */
package net.xk.douya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jpeng.jptabbar.JPTabBar;

import net.xk.douya.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final JPTabBar tabBar;

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.mainContent;
            FrameLayout mainContent = view.findViewById(id);
            if (mainContent!= null) {
                id = R.id.tabbar;
                JPTabBar tabBar = view.findViewById(id);
                if (tabBar!= null) {
                    return new ActivityMainBinding((RelativeLayout) view, mainContent, tabBar);
                }
                break missingId;
            }
            break missingId;
        }
        // Reached only by a break, with id still set to the failed lookup; with both IDs absent it
        // reports mainContent, because that one is tried first.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    public ActivityMainBinding(@NonNull RelativeLayout root, @NonNull FrameLayout mainContent, @NonNull JPTabBar tabBar) {
        this.root = root;
        this.tabBar = tabBar;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given it only supplies layout params here, and attaching is done
        // separately by addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
