/*
 * Fills sixteen view fields of a WorkDetailActivity from an inflated layout. These are the root,
 * the back, comment-head and focus icons, the user and share views, containers for gift, fav and
 * report, their counts, the comment entry view and the time text.
 */
package net.xk.douya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import net.xk.douya.R;
import net.xk.douya.view.ShareView;
import net.xk.douya.view.UserView;

public class WorkDetailActivity_ViewBinding implements Unbinder {
  public WorkDetailActivity_ViewBinding(WorkDetailActivity target, View source) {
    // findRequiredView only checks that the id exists and returns a plain View. So rootView,
    // viewShare, viewGift, the three containers, viewFav and viewAddComment carry no type check,
    // and their layout elements may be any View class.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.userView = Utils.findRequiredViewAsType(source, R.id.user_view, "field 'userView'", UserView.class);
    target.ivHeadComment = Utils.findRequiredViewAsType(source, R.id.iv_head_comment, "field 'ivHeadComment'", ImageView.class);
    target.viewShare = Utils.findRequiredView(source, R.id.view_share, "field 'viewShare'");
    // Two similar ids: view_share feeds viewShare as a plain View, while share_view feeds
    // shareView as a ShareView.
    target.shareView = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'shareView'", ShareView.class);
    target.viewGift = Utils.findRequiredView(source, R.id.view_gift, "field 'viewGift'");
    target.containerGift = Utils.findRequiredView(source, R.id.container_gift, "field 'containerGift'");
    target.containerFav = Utils.findRequiredView(source, R.id.container_fav, "field 'containerFav'");
    target.containerReport = Utils.findRequiredView(source, R.id.container_report, "field 'containerReport'");
    target.tvGiftCount = Utils.findRequiredViewAsType(source, R.id.tv_gift_count, "field 'tvGiftCount'", TextView.class);
    target.tvFavCount = Utils.findRequiredViewAsType(source, R.id.tv_fav_count, "field 'tvFavCount'", TextView.class);
    target.viewFav = Utils.findRequiredView(source, R.id.view_fav, "field 'viewFav'");
    target.viewAddComment = Utils.findRequiredView(source, R.id.view_add_comment, "field 'viewAddComment'");
    target.ivFocus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
