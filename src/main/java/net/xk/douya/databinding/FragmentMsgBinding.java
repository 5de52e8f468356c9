package net.xk.douya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import net.xk.douya.R;

/**
 * A view binding for {@link android.view.View} that provides direct access
 * to views within the view based on the ID.
 *
 * The inflate() method can optionally take a ViewGroup and will add the
 * inflated view to that ViewGroup. If no parent is used, the inflated view must
 * be added by the user code.
 */
public final class FragmentMsgBinding implements ViewBinding {
  /**
   * The root of the layout this binding represents.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final RelativeLayout layoutComment;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final RelativeLayout layoutFans;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final RelativeLayout layoutFav;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final RelativeLayout layoutFun;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final RelativeLayout layoutGift;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final RelativeLayout layoutLike;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final RelativeLayout layoutReply;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final RelativeLayout layoutSys;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final TextView commentCount;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final TextView favCount;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final TextView focusCount;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final TextView funCount;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final TextView giftCount;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final TextView likeCount;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final TextView replyCount;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final TextView sysCount;

  /**
   * Every argument must be non-null. Only the root, the eight row layouts and the eight count
   * TextViews are kept as fields.
   */
  public FragmentMsgBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageView ivComment, @NonNull AppCompatImageView ivFav,
      @NonNull AppCompatImageView ivFocus, @NonNull AppCompatImageView ivFun,
      @NonNull AppCompatImageView ivGift, @NonNull AppCompatImageView ivLike,
      @NonNull AppCompatImageView ivReply, @NonNull AppCompatImageView ivSys,
      @NonNull RelativeLayout layoutComment, @NonNull RelativeLayout layoutFans,
      @NonNull RelativeLayout layoutFav, @NonNull RelativeLayout layoutFun,
      @NonNull RelativeLayout layoutGift, @NonNull RelativeLayout layoutLike,
      @NonNull RelativeLayout layoutReply, @NonNull RelativeLayout layoutSys,
      @NonNull TextView tvComment, @NonNull TextView commentCount, @NonNull TextView tvFav,
      @NonNull TextView favCount, @NonNull TextView tvFocus, @NonNull TextView focusCount,
      @NonNull TextView tvFun, @NonNull TextView funCount, @NonNull TextView tvGift,
      @NonNull TextView giftCount, @NonNull TextView tvLike, @NonNull TextView likeCount,
      @NonNull TextView replyCount, @NonNull TextView tvSys, @NonNull TextView sysCount) {
    this.root = root;
    this.layoutComment = layoutComment;
    this.layoutFans = layoutFans;
    this.layoutFav = layoutFav;
    this.layoutFun = layoutFun;
    this.layoutGift = layoutGift;
    this.layoutLike = layoutLike;
    this.layoutReply = layoutReply;
    this.layoutSys = layoutSys;
    this.commentCount = commentCount;
    this.favCount = favCount;
    this.focusCount = focusCount;
    this.funCount = funCount;
    this.giftCount = giftCount;
    this.likeCount = likeCount;
    this.replyCount = replyCount;
    this.sysCount = sysCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root's layout_* attributes are not applied. The caller must add getRoot()
   * to a hierarchy itself.
   */
  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Note: the parent is used to generate the LayoutParams and, if asked, to attach the view.
   */
  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so parent only supplies LayoutParams and inflate returns the
    // layout root, which bind expects. Attaching is done below instead.
    View view = inflater.inflate(R.layout.fragment_msg, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentMsgBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the exception names the first view that was not
    // found.
    int id;
    missingId: {
      // All thirty-one lookups are required, including the iv_* and label views the binding does
      // not expose. A layout lacking any one of them fails here.
      id = R.id.iv_comment;
      AppCompatImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_fav;
      AppCompatImageView ivFav = rootView.findViewById(id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.iv_focus;
      AppCompatImageView ivFocus = rootView.findViewById(id);
      if (ivFocus == null) {
        break missingId;
      }

      id = R.id.iv_fun;
      AppCompatImageView ivFun = rootView.findViewById(id);
      if (ivFun == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      AppCompatImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_like;
      AppCompatImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_reply;
      AppCompatImageView ivReply = rootView.findViewById(id);
      if (ivReply == null) {
        break missingId;
      }

      id = R.id.iv_sys;
      AppCompatImageView ivSys = rootView.findViewById(id);
      if (ivSys == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      RelativeLayout layoutComment = rootView.findViewById(id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layout_fans;
      RelativeLayout layoutFans = rootView.findViewById(id);
      if (layoutFans == null) {
        break missingId;
      }

      id = R.id.layout_fav;
      RelativeLayout layoutFav = rootView.findViewById(id);
      if (layoutFav == null) {
        break missingId;
      }

      id = R.id.layout_fun;
      RelativeLayout layoutFun = rootView.findViewById(id);
      if (layoutFun == null) {
        break missingId;
      }

      id = R.id.layout_gift;
      RelativeLayout layoutGift = rootView.findViewById(id);
      if (layoutGift == null) {
        break missingId;
      }

      id = R.id.layout_like;
      RelativeLayout layoutLike = rootView.findViewById(id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.layout_reply;
      RelativeLayout layoutReply = rootView.findViewById(id);
      if (layoutReply == null) {
        break missingId;
      }

      id = R.id.layout_sys;
      RelativeLayout layoutSys = rootView.findViewById(id);
      if (layoutSys == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.tv_fav;
      TextView tvFav = rootView.findViewById(id);
      if (tvFav == null) {
        break missingId;
      }

      id = R.id.tv_fav_count;
      TextView favCount = rootView.findViewById(id);
      if (favCount == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_focus_count;
      TextView focusCount = rootView.findViewById(id);
      if (focusCount == null) {
        break missingId;
      }

      id = R.id.tv_fun;
      TextView tvFun = rootView.findViewById(id);
      if (tvFun == null) {
        break missingId;
      }

      id = R.id.tv_fun_count;
      TextView funCount = rootView.findViewById(id);
      if (funCount == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = rootView.findViewById(id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView giftCount = rootView.findViewById(id);
      if (giftCount == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      // The reply row is checked only through its count view; no tv_reply lookup is made.
      id = R.id.tv_reply_count;
      TextView replyCount = rootView.findViewById(id);
      if (replyCount == null) {
        break missingId;
      }

      id = R.id.tv_sys;
      TextView tvSys = rootView.findViewById(id);
      if (tvSys == null) {
        break missingId;
      }

      id = R.id.tv_sys_count;
      TextView sysCount = rootView.findViewById(id);
      if (sysCount == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many neighbours share the
      // TextView type, so swapping two still compiles but fills the wrong fields.
      return new FragmentMsgBinding((LinearLayout) rootView, ivComment, ivFav, ivFocus, ivFun,
          ivGift, ivLike, ivReply, ivSys, layoutComment, layoutFans, layoutFav, layoutFun,
          layoutGift, layoutLike, layoutReply, layoutSys, tvComment, commentCount, tvFav, favCount,
          tvFocus, focusCount, tvFun, funCount, tvGift, giftCount, tvLike, likeCount, replyCount,
          tvSys, sysCount);
    }
    // getResourceName yields "package:type/entry", e.g. "net.xk.douya:id/tv_sys_count".
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception raised at bind time, so callers need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
