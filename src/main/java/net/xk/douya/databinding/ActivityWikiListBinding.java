/*
 * Binds the activity_wiki_list layout to typed final fields; its root is a LinearLayout holding a
 * MagicIndicator, a TopBar and a ViewPager. The inflate overloads create the layout and call bind.
 * bind requires all three ids and throws on the first one it cannot find.
 */
package net.xk.douya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.xk.douya.R;
import net.xk.douya.view.TopBar;

public final class ActivityWikiListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final TopBar topBar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * bind passes views here only after each lookup has returned non-null.
     */
    public ActivityWikiListBinding(@NonNull LinearLayout rootView,
                                   @NonNull MagicIndicator magicIndicator, @NonNull TopBar topBar,
                                   @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.magicIndicator = magicIndicator;
        this.topBar = topBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWikiListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with a null parent and leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWikiListBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns this layout's root, which bind then
        // searches.
        View root = inflater.inflate(R.layout.activity_wiki_list, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWikiListBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named below.
        int id;
        // Lookups go magic_indicator, topBar, view_pager. The first one that returns null breaks
        // out, and its id is the one reported.
        missingId: {
            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = rootView.findViewById(id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.topBar;
            TopBar topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Unlike the RelativeLayout roots of the other wiki bindings, this cast needs the root
            // to be a LinearLayout, or it throws ClassCastException.
            return new ActivityWikiListBinding((LinearLayout) rootView, magicIndicator, topBar,
                    viewPager);
        }
        // The resource name is resolved only on this failure path. For example, a missing
        // view_pager yields net.xk.douya:id/view_pager in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
