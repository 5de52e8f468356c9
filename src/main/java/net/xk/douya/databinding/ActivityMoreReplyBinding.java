/*
 * Binds activity_more_reply, a layout rooted at a RelativeLayout, to fields for its EmptyView,
 * EmptyRecyclerView and SmartRefreshLayout. bind walks the IDs empty_view, recyclerView,
 * smart_refresh_layout and topBar in sequence. All four must be present, or a NullPointerException
 * built from the resource name reports the first one absent. inflate produces the tree and
 * forwards it to bind, which is the only place the shown code constructs an instance.
 */
package net.xk.douya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.xk.douya.R;
import net.xk.douya.view.TopBar;
import net.xk.douya.view.emptyview.EmptyRecyclerView;
import net.xk.douya.view.emptyview.EmptyView;

public final class ActivityMoreReplyBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final EmptyRecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * Lookups run strictly in order, so if both recyclerView and topBar are missing, the error
     * reports recyclerView, the earlier one.
     */
    @NonNull
    public static ActivityMoreReplyBinding bind(@NonNull View view) {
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
                            return new ActivityMoreReplyBinding((RelativeLayout) view, emptyView, recyclerView, smartRefreshLayout, topBar);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // getResourceName gives text of the form package:id/entry, which concat appends to the
        // fixed message prefix.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view bind was given, so after inflate it is the freshly inflated root.
        return root;
    }

    public ActivityMoreReplyBinding(@NonNull RelativeLayout root, @NonNull EmptyView emptyView, @NonNull EmptyRecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TopBar topBar) {
        this.root = root;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static ActivityMoreReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoreReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params during inflation; the view joins the parent only when
        // attachToParent is true, and then the parent must not be null.
        View root = inflater.inflate(R.layout.activity_more_reply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
