/*
 * Binds one work to a list item: the first picture sized to the item width over a per-picture
 * placeholder color, the text or a hidden title, a count line chosen by view type, and the
 * author's nickname and avatar. The constructor finds the child views once, and setData fills them
 * on each bind, so a recycled holder resets every part it shows. A click on the whole item opens
 * the work's detail screen through WorkActions. The image options and item width are built once
 * per holder and reused for every bind.
 */
package net.xk.douya.adapter.work;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.action.WorkActions;
import app.config.AppGlobals;
import app.media.DensityUtil;
import app.media.ImageLoader;
import app.media.ListUtils;
import app.media.NumberFormatter;
import app.media.PhotoPicker;
import app.ui.RoundedCornersTransform;

import net.xk.douya.R;
import net.xk.douya.bean.work.PicBean;
import net.xk.douya.bean.work.Work;

public class WorkViewHolder extends GoodViewHolder<Work> {
    // Background colors shown while a picture loads, picked by picture id
    public  int[]placeholderColors = {
            Color.parseColor("#d6c1d9"),
            Color.parseColor("#bfb57e"),
            Color.parseColor("#65773e"),
            Color.parseColor("#b7e55c"),
            Color.parseColor("#e0d6a6"),
            Color.parseColor("#6e4f60"),
            Color.parseColor("#be6969"),};

    /**
     * Fit the picture in the view, show the error drawable if loading fails, and round the
     * corners.
     */
    public com.bumptech.glide.request.RequestOptions imageOptions = new com.bumptech.glide.request.RequestOptions()
        .fitCenter()
        .error(R.drawable.ic_img_load_error)
        .transform(new RoundedCornersTransform(2));

    /**
     * Half of the screen width after removing 32dp. For example, on a 1080px screen where 32dp is
     * 96px, this gives (1080 - 96) / 2 = 492px.
     */
    public  final int itemImageWidth = (AppGlobals.screenWidth - DensityUtil.dp2px(32.0F)) / 2;

    public ImageView workImage;
    public TextView titleView;

    public ImageView headImage;
    public TextView nickView;

    public ImageView seeingIcon;
    public TextView seeingView;


    public WorkViewHolder(@NonNull View itemView, Context context) {
        super(itemView, context);
        workImage = itemView.findViewById(R.id.iv_work);
        titleView = itemView.findViewById(R.id.tv_title);
        headImage = itemView.findViewById(R.id.iv_head);
        nickView = itemView.findViewById(R.id.tv_nick);
        seeingIcon = itemView.findViewById(R.id.iv_seeing);
        seeingView = itemView.findViewById(R.id.tv_seeing);
    }

    @Override
    public void bindClickListener(final Work work, View.OnClickListener listener) {
        // Clicking anywhere on the item opens the detail screen for the work passed in here, which
        // is captured by the anonymous listener.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkActions.openWorkDetailOf(context, work);
            }
        });
    }

    @Override
    public void setData(Work work) {
        // With no pictures the image view is hidden, so an earlier bind's image and size do not
        // show.
        workImage.setVisibility(ListUtils.isEmpty(work.getPics()) ? View.GONE : View.VISIBLE);
        if (!ListUtils.isEmpty(work.getPics())) {
            PicBean pic = work.getPics().get(0);
            workImage.setTag(pic.getMediumUrl());
            ((GradientDrawable) workImage.getBackground()).setColor(placeholderColors[pic.getId() % placeholderColors.length]);
            // The layout size below is read back from the bean after this call, so the resize must
            // run first.
            PhotoPicker.resizeBean(pic, itemImageWidth);
            // The parent layout must be a FrameLayout for this cast to hold.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) workImage.getLayoutParams();
            params.width = pic.getWidth();
            params.height = pic.getHeight();
            pic.loadPic(workImage, imageOptions);
        }

        if (TextUtils.isEmpty(work.getContent())) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(work.getContent());
        }

        // View type 102 shows the click count instead of the rating
        if (viewType == 102) {
            // The count is turned into a String because setText with a bare int would be read as a
            // resource id.
            seeingView.setText(work.getClickCount() + "");
            seeingIcon.setImageResource(R.drawable.ic_seeing);
        } else {
            // Other view types show a percentage that NumberFormatter computes from the fun and
            // so-so counts.
            seeingView.setText(NumberFormatter.formatPercent(work.getFunCount(), work.getSoSoCount()));
        }
        // The work must carry a non-null user, or this line and the avatar load throw.
        nickView.setText(work.getUser().getNick());
        ImageLoader.loadAvatar(work.getUser().getAvatar(), headImage);
    }

}
