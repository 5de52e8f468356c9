/*
 * Binds activity_msg_list, a FrameLayout root with an EmptyView, an EmptyRecyclerView, a
 * SmartRefreshLayout and a TopBar, into final fields. bind looks up empty_view, recyclerView,
 * smart_refresh_layout and top_bar in that order; the first missing one stops the chain and is
 * reported by resource name. Each inflate overload builds the tree and ends in bind, so the same
 * checks guard every instance they return.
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

public final class ActivityMsgListBinding implements ViewBinding {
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

    @NonNull
    public static ActivityMsgListBinding bind(@NonNull View view) {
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
                        // This layout is looked up with the ID top_bar; a TopBar given a different
                        // ID in the XML would not be found, and bind would throw.
                        id = R.id.top_bar;
                        TopBar topBar = view.findViewById(id);
                        if (topBar!= null) {
                            return new ActivityMsgListBinding((FrameLayout) view, emptyView, recyclerView, smartRefreshLayout, topBar);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Reached after a break with id at the failed lookup; a missing top_bar, for example, ends
        // the message with that entry's resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    public ActivityMsgListBinding(@NonNull FrameLayout root, @NonNull EmptyView emptyView,
            @NonNull EmptyRecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull TopBar topBar) {
        this.root = root;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.topBar = topBar;
    }

    @NonNull
    public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself here; the addView below is the only attaching step,
        // and a null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.activity_msg_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
