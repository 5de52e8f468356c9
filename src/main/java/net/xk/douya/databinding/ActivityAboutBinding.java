/*
 * Gives typed, non-null references to the views of the about screen, so callers avoid repeated
 * lookups. inflate builds the tree from R.layout.activity_about and passes its root to bind. bind
 * finds each required view by id in a fixed order. If one is absent, it throws using that id's
 * resource name; otherwise it wraps the views in a new instance. getRoot returns the top-level
 * RelativeLayout for the caller to show or attach.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvCheckVersion;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvVersion;

  /**
   * Expects views already found in one inflated tree; bind is the path that checks none are null
   * before this runs.
   */
  public ActivityAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewLogo, @NonNull TextView tvCheckVersion,
      @NonNull TextView tvCompany, @NonNull TextView tvIntro, @NonNull TextView tvNewVersion,
      @NonNull TextView tvPrivacy, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.tvCheckVersion = tvCheckVersion;
    this.tvCompany = tvCompany;
    this.tvIntro = tvIntro;
    this.tvNewVersion = tvNewVersion;
    this.tvPrivacy = tvPrivacy;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, and the view
    // is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent build LayoutParams from the
    // root's layout_ attributes without adding it, and the addView below attaches it exactly once;
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labelled block with id still naming that view, so the
    // code after the block runs only after a break.
    missingId: {
      id = R.id.imageView_logo;
      AppCompatImageView imageViewLogo = rootView.findViewById(id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.tv_check_version;
      TextView tvCheckVersion = rootView.findViewById(id);
      if (tvCheckVersion == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = rootView.findViewById(id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The layout's top-level view must be a RelativeLayout; any other type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityAboutBinding((RelativeLayout) rootView, imageViewLogo, tvCheckVersion,
          tvCompany, tvIntro, tvNewVersion, tvPrivacy, tvVersion);
    }
    // getResourceName turns the numeric id into the readable package:id/name form, so a missing
    // tv_privacy is reported by name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
