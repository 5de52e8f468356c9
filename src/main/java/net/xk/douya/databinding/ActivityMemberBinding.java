/*
 * Binds the activity_member layout, a FrameLayout root holding an EmptyView, an EmptyRecyclerView,
 * a SmartRefreshLayout and a TopBar. bind resolves the IDs empty_view, recyclerView,
 * smart_refresh_layout and topBar in that order. The first ID not found stops the chain and is
 * reported by resource name in a NullPointerException. inflate creates the tree and defers to
 * bind, so an instance it returns carries all four found children.
 */
package net.xk.douya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.xk.douya.R;
import net.xk.douya.view.TopBar;
import net.xk.douya.view.emptyview.EmptyRecyclerView;
import net.xk.douya.view.emptyview.EmptyView;

public final class ActivityMemberBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final EmptyRecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TopBar topBar;

    /**
     * View.findViewById also matches the root itself, so a root carrying one of these IDs would
     * satisfy that lookup.
     */
    @NonNull
    public static ActivityMemberBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.empty_view;
            EmptyView emptyView = view.findViewById(id);
            if (emptyView!= null) {
                id = R.id.recyclerView;
                EmptyRecyclerView recyclerView = view.findViewById(id);
                if (recyclerView!= null) {
                    id = R.id.smart_refresh_layout;
                    SmartRefreshLayout smartRefreshLayout = view.findViewById(id);
                    if (smartRefreshLayout!= null) {
                        id = R.id.topBar;
                        TopBar topBar = view.findViewById(id);
                        if (topBar!= null) {
                            return new ActivityMemberBinding((FrameLayout) view, emptyView, recyclerView, smartRefreshLayout, topBar);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // id is left at the failed lookup; a layout lacking smart_refresh_layout, for example,
        // gives a message ending in that entry's resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    public ActivityMemberBinding(@NonNull FrameLayout root, @NonNull EmptyView emptyView,
            @NonNull EmptyRecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull TopBar topBar) {
        this.root = root;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.topBar = topBar;
    }

    @NonNull
    public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent needs a non-null parent, because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
