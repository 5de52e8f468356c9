/*
 * Wraps the views of the activity_wiki_add layout in typed final fields, so an activity can reach
 * its title and content inputs, two images and the submit text without repeated lookups. Both
 * inflate overloads inflate R.layout.activity_wiki_add and hand the root to bind. bind looks up
 * each required id in a fixed order. It either returns a fully populated binding or throws, naming
 * the first id it could not find.
 */
package net.xk.douya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import net.xk.douya.R;
import net.xk.douya.view.TopBar;

public final class ActivityWikiAddBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatImageView ivClear;

    @NonNull
    public final TextView tvSubmit;

    /**
     * When called from bind, every argument has already been checked for null.
     */
    public ActivityWikiAddBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
                                  @NonNull EditText etTitle, @NonNull AppCompatImageView imageView,
                                  @NonNull AppCompatImageView ivClear, @NonNull TopBar topBar,
                                  @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.etTitle = etTitle;
        this.imageView = imageView;
        this.ivClear = ivClear;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWikiAddBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWikiAddBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that the call returns the inflated layout itself
        // rather than parent. Any parent given still supplies layout params.
        View root = inflater.inflate(R.layout.activity_wiki_add, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWikiAddBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named below.
        int id;
        // A null lookup breaks out of this labeled block. That skips the return below and reaches
        // the throw with id still holding the failed id.
        missingId: {
            id = R.id.et_content;
            EditText etContent = rootView.findViewById(id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.et_title;
            EditText etTitle = rootView.findViewById(id);
            if (etTitle == null) {
                break missingId;
            }

            id = R.id.imageView;
            AppCompatImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            AppCompatImageView ivClear = rootView.findViewById(id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.topBar;
            TopBar topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root class
            // throws ClassCastException here.
            return new ActivityWikiAddBinding((RelativeLayout) rootView, etContent, etTitle, imageView,
                    ivClear, topBar, tvSubmit);
        }
        // getResourceName gives the package:type/entry form, so a missing et_title produces a
        // message ending in net.xk.douya:id/et_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
