/*
 * Binds the activity_publish layout to an object with typed fields for its views. The layout is a
 * RelativeLayout root holding a text field, a cover image, two RecyclerViews, a step container and
 * several TextViews. inflate creates the tree and hands it to bind. bind checks twelve ids in a
 * fixed order and stops at the first absent one, throwing with that id's resource name. The
 * constructor sets the view references and they never change.
 */
package net.xk.douya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.xk.douya.R;
import net.xk.douya.view.TopBar;

public final class ActivityPublishBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Every field is final and NonNull because bind builds the object only after each of its lookups
   * returned a view.
   */
  @NonNull
  public final LinearLayout containerStep;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final RecyclerView rvMaterial;

  @NonNull
  public final RecyclerView rvStep;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvAddMaterial;

  @NonNull
  public final TextView tvBaoliao;

  @NonNull
  public final TextView tvCommodity;

  @NonNull
  public final TextView tvNext;

  public ActivityPublishBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerStep, @NonNull EditText etContent,
      @NonNull AppCompatImageView ivCover, @NonNull RelativeLayout layoutCover,
      @NonNull RecyclerView rvMaterial, @NonNull RecyclerView rvStep, @NonNull TopBar topBar,
      @NonNull TextView tvAddMaterial, @NonNull TextView tvBaoliao,
      @NonNull TextView tvCommodity, @NonNull TextView tvNext, @NonNull TextView tvUploadPic,
      @NonNull TextView viewPublish) {
    this.rootView = rootView;
    this.containerStep = containerStep;
    this.etContent = etContent;
    this.ivCover = ivCover;
    this.rvMaterial = rvMaterial;
    this.rvStep = rvStep;
    this.topBar = topBar;
    this.tvAddMaterial = tvAddMaterial;
    this.tvBaoliao = tvBaoliao;
    this.tvCommodity = tvCommodity;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind was given, which after inflate is the layout's own root.
    return rootView;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, for callers that place the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than through the inflater, so bind always
    // sees the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order and the first null ends the block. If both rv_material and
    // tv_next are missing, the message names only rv_material.
    missingId: {
      id = R.id.container_step;
      // findViewById infers its type from the variable. A view with this id but another class
      // throws ClassCastException here instead of breaking out.
      LinearLayout containerStep = rootView.findViewById(id);
      if (containerStep == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      RelativeLayout layoutCover = (RelativeLayout) rootView;

      id = R.id.rv_material;
      RecyclerView rvMaterial = rootView.findViewById(id);
      if (rvMaterial == null) {
        break missingId;
      }

      id = R.id.rvStep;
      RecyclerView rvStep = rootView.findViewById(id);
      if (rvStep == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_add_material;
      TextView tvAddMaterial = rootView.findViewById(id);
      if (tvAddMaterial == null) {
        break missingId;
      }

      id = R.id.tv_baoliao;
      TextView tvBaoliao = rootView.findViewById(id);
      if (tvBaoliao == null) {
        break missingId;
      }

      id = R.id.tv_commodity;
      TextView tvCommodity = rootView.findViewById(id);
      if (tvCommodity == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_upload_pic;
      TextView tvUploadPic = rootView.findViewById(id);
      if (tvUploadPic == null) {
        break missingId;
      }

      id = R.id.view_publish;
      TextView viewPublish = rootView.findViewById(id);
      if (viewPublish == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root is cast to RelativeLayout to
      // match the rootView field.
      return new ActivityPublishBinding((RelativeLayout) rootView, containerStep, etContent, ivCover,
          layoutCover, rvMaterial, rvStep, topBar, tvAddMaterial, tvBaoliao, tvCommodity, tvNext,
          tvUploadPic, viewPublish);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
