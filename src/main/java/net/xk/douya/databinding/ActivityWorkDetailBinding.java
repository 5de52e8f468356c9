/*
 * Connects the activity_work_detail layout to typed final fields. These include the fav, fun, gift
 * and like containers and counters, several images, a NestedScrollView, a NineGridView, two
 * RecyclerViews, share, user and wiki views, and a set of TextViews. Both inflate overloads
 * inflate R.layout.activity_work_detail and pass its root to bind. bind looks up required ids in a
 * fixed order inside a labeled block and casts the root to RelativeLayout partway through. It
 * builds the binding only if every lookup succeeded; otherwise it throws with the name of the
 * first absent id.
 */
package net.xk.douya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RLinearLayout;

import net.xk.douya.R;
import net.xk.douya.view.ShareView;
import net.xk.douya.view.UserView;
import net.xk.douya.view.WikiView;
import net.xk.douya.view.ninegridview.NineGridView;

public final class ActivityWorkDetailBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerFav;

  @NonNull
  public final LinearLayout containerFun;

  @NonNull
  public final LinearLayout containerGift;

  @NonNull
  public final LinearLayout containerLike;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFocus;

  @NonNull
  public final AppCompatImageView ivHeadComment;

  @NonNull
  public final AppCompatImageView ivWaterMark;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final NineGridView nineGridView;

  /**
   * rvMaterial and rvRandom share the RecyclerView type, so only their ids, rv_material and
   * rv_random, keep them apart in bind.
   */
  @NonNull
  public final RecyclerView rvMaterial;

  @NonNull
  public final RecyclerView rvRandom;

  @NonNull
  public final ShareView shareView;

  @NonNull
  public final TextView tvBuyMaterial;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFavCount;

  @NonNull
  public final TextView tvFunRate;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvMoreComment;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final UserView userView;

  @NonNull
  public final TextView viewAddComment;

  @NonNull
  public final RLinearLayout viewDislike;

  /**
   * viewFav, viewFun, viewLike and viewShare are image views. They are found under ids separate
   * from the containerFav, containerFun and containerLike layouts and the tvFavCount, tvFunRate
   * and tvLikeCount texts.
   */
  @NonNull
  public final AppCompatImageView viewFav;

  @NonNull
  public final AppCompatImageView viewFun;

  @NonNull
  public final AppCompatImageView viewLike;

  @NonNull
  public final TextView viewSeeStep;

  @NonNull
  public final AppCompatImageView viewShare;

  @NonNull
  public final WikiView viewWiki;

  /**
   * Through bind, each argument has already been checked for null. rootView and root are the same
   * view, both cast from bind's argument.
   */
  public ActivityWorkDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout commentContainer, @NonNull LinearLayout containerComment,
      @NonNull LinearLayout containerFav, @NonNull LinearLayout containerFun,
      @NonNull LinearLayout containerGift, @NonNull LinearLayout containerLike,
      @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivFocus, @NonNull AppCompatImageView ivHeadComment,
      @NonNull AppCompatImageView ivWaterMark, @NonNull RelativeLayout layoutBottom,
      @NonNull RelativeLayout layoutTop, @NonNull NestedScrollView nestedScrollView,
      @NonNull NineGridView nineGridView, @NonNull RelativeLayout root,
      @NonNull RecyclerView rvMaterial, @NonNull RecyclerView rvRandom,
      @NonNull ShareView shareView, @NonNull TextView tvBuyMaterial,
      @NonNull TextView tvCommentCount, @NonNull TextView tvContent, @NonNull TextView tvFavCount,
      @NonNull TextView tvFunRate, @NonNull TextView tvGiftCount, @NonNull TextView tvLikeCount,
      @NonNull TextView tvMoreComment, @NonNull TextView tvTime, @NonNull UserView userView,
      @NonNull TextView viewAddComment, @NonNull RLinearLayout viewDislike,
      @NonNull AppCompatImageView viewFav, @NonNull AppCompatImageView viewFun,
      @NonNull AppCompatImageView viewGift, @NonNull AppCompatImageView viewLike,
      @NonNull TextView viewSeeStep, @NonNull AppCompatImageView viewShare,
      @NonNull WikiView viewWiki) {
    this.rootView = rootView;
    this.containerFav = containerFav;
    this.containerFun = containerFun;
    this.containerGift = containerGift;
    this.containerLike = containerLike;
    this.ivBack = ivBack;
    this.ivFocus = ivFocus;
    this.ivHeadComment = ivHeadComment;
    this.ivWaterMark = ivWaterMark;
    this.nestedScrollView = nestedScrollView;
    this.nineGridView = nineGridView;
    this.rvMaterial = rvMaterial;
    this.rvRandom = rvRandom;
    this.shareView = shareView;
    this.tvBuyMaterial = tvBuyMaterial;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvFavCount = tvFavCount;
    this.tvFunRate = tvFunRate;
    this.tvGiftCount = tvGiftCount;
    this.tvLikeCount = tvLikeCount;
    this.tvMoreComment = tvMoreComment;
    this.tvTime = tvTime;
    this.userView = userView;
    this.viewAddComment = viewAddComment;
    this.viewDislike = viewDislike;
    this.viewFav = viewFav;
    this.viewFun = viewFun;
    this.viewLike = viewLike;
    this.viewSeeStep = viewSeeStep;
    this.viewShare = viewShare;
    this.viewWiki = viewWiki;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, which Java's covariant overriding
   * allows.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the inflater returns the
    // layout root rather than parent. parent is still used for layout params.
    View root = inflater.inflate(R.layout.activity_work_detail, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named below.
    int id;
    // Every failed lookup leaves this labeled block through break, skipping the constructor call,
    // so a partly filled binding is never made. Control resumes at the throw.
    missingId: {
      // comment_container is checked first, so if it and any later id are both absent, the error
      // names comment_container.
      id = R.id.comment_container;
      FrameLayout commentContainer = rootView.findViewById(id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.container_comment;
      LinearLayout containerComment = rootView.findViewById(id);
      if (containerComment == null) {
        break missingId;
      }

      id = R.id.container_fav;
      LinearLayout containerFav = rootView.findViewById(id);
      if (containerFav == null) {
        break missingId;
      }

      id = R.id.container_fun;
      LinearLayout containerFun = rootView.findViewById(id);
      if (containerFun == null) {
        break missingId;
      }

      id = R.id.container_gift;
      LinearLayout containerGift = rootView.findViewById(id);
      if (containerGift == null) {
        break missingId;
      }

      id = R.id.container_like;
      LinearLayout containerLike = rootView.findViewById(id);
      if (containerLike == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_focus;
      AppCompatImageView ivFocus = rootView.findViewById(id);
      if (ivFocus == null) {
        break missingId;
      }

      id = R.id.iv_head_comment;
      AppCompatImageView ivHeadComment = rootView.findViewById(id);
      if (ivHeadComment == null) {
        break missingId;
      }

      id = R.id.iv_water_mark;
      AppCompatImageView ivWaterMark = rootView.findViewById(id);
      if (ivWaterMark == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      // findViewById infers NestedScrollView from the assignment, so a view with this id of
      // another class throws ClassCastException before the null check runs.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.nine_grid_view;
      NineGridView nineGridView = rootView.findViewById(id);
      if (nineGridView == null) {
        break missingId;
      }

      // This cast runs before rv_material and the later ids are checked. A root that is not a
      // RelativeLayout therefore throws ClassCastException here, even if some of those ids are
      // absent. For example, a LinearLayout root missing tv_time fails with ClassCastException,
      // not with a message naming tv_time.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rv_material;
      RecyclerView rvMaterial = rootView.findViewById(id);
      if (rvMaterial == null) {
        break missingId;
      }

      id = R.id.rv_random;
      RecyclerView rvRandom = rootView.findViewById(id);
      if (rvRandom == null) {
        break missingId;
      }

      id = R.id.share_view;
      ShareView shareView = rootView.findViewById(id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.tv_buy_material;
      TextView tvBuyMaterial = rootView.findViewById(id);
      if (tvBuyMaterial == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_fav_count;
      TextView tvFavCount = rootView.findViewById(id);
      if (tvFavCount == null) {
        break missingId;
      }

      id = R.id.tv_fun_rate;
      TextView tvFunRate = rootView.findViewById(id);
      if (tvFunRate == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView tvGiftCount = rootView.findViewById(id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_more_comment;
      TextView tvMoreComment = rootView.findViewById(id);
      if (tvMoreComment == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.user_view;
      UserView userView = rootView.findViewById(id);
      if (userView == null) {
        break missingId;
      }

      id = R.id.view_add_comment;
      TextView viewAddComment = rootView.findViewById(id);
      if (viewAddComment == null) {
        break missingId;
      }

      // RLinearLayout comes from com.ruffian.library.widget. The view with this id must be that
      // class or a subclass, or the implicit cast fails.
      id = R.id.view_dislike;
      RLinearLayout viewDislike = rootView.findViewById(id);
      if (viewDislike == null) {
        break missingId;
      }

      id = R.id.view_fav;
      AppCompatImageView viewFav = rootView.findViewById(id);
      if (viewFav == null) {
        break missingId;
      }

      id = R.id.view_fun;
      AppCompatImageView viewFun = rootView.findViewById(id);
      if (viewFun == null) {
        break missingId;
      }

      id = R.id.view_gift;
      AppCompatImageView viewGift = rootView.findViewById(id);
      if (viewGift == null) {
        break missingId;
      }

      id = R.id.view_like;
      AppCompatImageView viewLike = rootView.findViewById(id);
      if (viewLike == null) {
        break missingId;
      }

      id = R.id.view_see_step;
      TextView viewSeeStep = rootView.findViewById(id);
      if (viewSeeStep == null) {
        break missingId;
      }

      id = R.id.view_share;
      AppCompatImageView viewShare = rootView.findViewById(id);
      if (viewShare == null) {
        break missingId;
      }

      id = R.id.view_wiki;
      WikiView viewWiki = rootView.findViewById(id);
      if (viewWiki == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many share a type such as
      // TextView or AppCompatImageView, so a swap would compile and silently bind the wrong view.
      return new ActivityWorkDetailBinding((RelativeLayout) rootView, commentContainer,
          containerComment, containerFav, containerFun, containerGift, containerLike, ivBack, ivFocus,
          ivHeadComment, ivWaterMark, layoutBottom, layoutTop, nestedScrollView, nineGridView, root,
          rvMaterial, rvRandom, shareView, tvBuyMaterial, tvCommentCount, tvContent, tvFavCount,
          tvFunRate, tvGiftCount, tvLikeCount, tvMoreComment, tvTime, userView, viewAddComment,
          viewDislike, viewFav, viewFun, viewGift, viewLike, viewSeeStep, viewShare, viewWiki);
    }
    // Reached only after a break. A missing tv_more_comment, for example, gives Missing required
    // view with ID: net.xk.douya:id/tv_more_comment. getResourceName throws
    // Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
