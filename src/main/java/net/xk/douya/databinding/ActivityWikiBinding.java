/*
 * Holds typed references to the activity_wiki layout's cover image, TopBar, content text and date
 * text. inflate builds the layout and passes its root to bind. bind finds each id in turn and
 * either constructs the binding or throws, naming the absent id.
 */
package net.xk.douya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import net.xk.douya.R;
import net.xk.douya.view.TopBar;

public final class ActivityWikiBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivCover;

    @NonNull
    public final TopBar topBar;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDate;

    /**
     * Each argument goes into the matching final field; bind supplies them only after confirming
     * all are non-null.
     */
    public ActivityWikiBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivCover,
                               @NonNull TopBar topBar, @NonNull TextView tvContent,
                               @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.topBar = topBar;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWikiBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent: no container layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWikiBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach, so it returns the layout root itself for bind to search.
        View root = inflater.inflate(R.layout.activity_wiki, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWikiBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named below.
        int id;
        // Any lookup returning null jumps past the return to the throw below.
        missingId: {
            id = R.id.iv_cover;
            AppCompatImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.topBar;
            TopBar topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. tvContent and tvDate share a
            // type, so swapping them would still compile.
            return new ActivityWikiBinding((RelativeLayout) rootView, ivCover, topBar, tvContent,
                    tvDate);
        }
        // For example, a layout lacking tv_date gives a message ending in net.xk.douya:id/tv_date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
