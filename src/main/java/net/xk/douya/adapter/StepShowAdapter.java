/*
 * Displays steps as pictures sized to the screen. Each step's picture is resized against the
 * screen width and loaded into the cover. The cover's layout params then take the picture's width
 * and height, and taps on the cover go to the shared itemClickListener with the step as tag.
 */
package net.xk.douya.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppGlobals;
import app.media.PhotoPicker;

import net.xk.douya.R;
import net.xk.douya.bean.work.PicBean;
import net.xk.douya.bean.work.StepBean;

/**
 * The holder type parameter is the generic RecyclerView.ViewHolder, so onBindViewHolder must cast
 * to StepShowViewHolder.
 */
public class StepShowAdapter extends BaseAdapter<StepBean, RecyclerView.ViewHolder> {

    public StepShowAdapter(Context context) {
        super(context, R.layout.item_step_show);
    }

    @Override
    public StepShowViewHolder createViewHolder(View view) {
        return new StepShowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final StepBean bean = items.get(position);
        StepShowViewHolder stepHolder = (StepShowViewHolder) holder;
        PicBean pic = bean.getPic();
        // Resizing comes before the width and height are read, so the cover's layout params get
        // the size computed from the screen width.
        PhotoPicker.resizeBean(pic, AppGlobals.screenWidth);
        if (pic != null) pic.loadPic(stepHolder.cover);
        // The cast requires the cover's parent to be a RelativeLayout. When a step has no picture,
        // the params keep whatever size they already had.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) stepHolder.cover.getLayoutParams();
        if (pic != null) {
            params.width = pic.getWidth();
            params.height = pic.getHeight();
        }
        stepHolder.cover.setTag(bean);
        stepHolder.cover.setOnClickListener(itemClickListener);
    }

    public static class StepShowViewHolder extends RecyclerView.ViewHolder {

        public ImageView cover;

        public StepShowViewHolder(@NonNull View itemView) {
            super(itemView);

            cover = itemView.findViewById(R.id.iv_step_cover);
        }
    }
}
