/*
 * Gives an activity typed access to the views of the activity_wiki_associate layout: a search
 * input, an EmptyRecyclerView, a SmartRefreshLayout and a tip LinearLayout. inflate creates the
 * layout and defers to bind. bind checks the required ids from top to bottom and constructs the
 * binding only when all are present. When a lookup fails, bind throws with that id's resource name
 * instead of returning.
 */
package net.xk.douya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.xk.douya.R;
import net.xk.douya.view.TopBar;
import net.xk.douya.view.emptyview.EmptyRecyclerView;

public final class ActivityWikiAssociateBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final EmptyRecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final LinearLayout viewTip;

    /**
     * Only receives non-null views when reached through bind, which checks each one before
     * calling.
     */
    public ActivityWikiAssociateBinding(@NonNull RelativeLayout rootView,
                                        @NonNull FrameLayout containerSearch, @NonNull EditText etSearch,
                                        @NonNull EmptyRecyclerView recyclerView,
                                        @NonNull SmartRefreshLayout smartRefreshLayout,
                                        @NonNull TopBar topBar, @NonNull LinearLayout viewTip) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.viewTip = viewTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWikiAssociateBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root is standalone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWikiAssociateBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the new layout rather than parent, which is the
        // view bind must search in.
        View root = inflater.inflate(R.layout.activity_wiki_associate, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null when attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWikiAssociateBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named below.
        int id;
        // Breaking out of this block skips the constructor call and lands on the throw, with id
        // left at the lookup that failed.
        missingId: {
            // Lookups run in this order, so when several ids are absent the message names the
            // earliest. If both container_search and et_search are missing, it reports
            // container_search.
            id = R.id.container_search;
            FrameLayout containerSearch = rootView.findViewById(id);
            if (containerSearch == null) {
                break missingId;
            }

            id = R.id.et_search;
            EditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // findViewById is generic, so if the view with this id is not an EmptyRecyclerView,
            // the implicit cast throws ClassCastException before the null check is reached.
            EmptyRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.topBar;
            TopBar topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.view_tip;
            LinearLayout viewTip = rootView.findViewById(id);
            if (viewTip == null) {
                break missingId;
            }

            // Casting rootView fails with ClassCastException unless the layout's root is a
            // RelativeLayout.
            return new ActivityWikiAssociateBinding((RelativeLayout) rootView, containerSearch, etSearch,
                    recyclerView, smartRefreshLayout, topBar, viewTip);
        }
        // The label missingId and this local of the same name live in separate Java namespaces, so
        // they do not clash.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
