/*
 * Manages the step-picture grid on the publish screen. The grid has three columns backed by pics,
 * and it is filled from existing steps or from picked image URIs. Dragging is handled by an
 * ItemTouchHelper, and collectSteps turns the pictures back into numbered StepBean objects.
 * Tapping an image view with no tag opens the photo picker, asking only for as many pictures as
 * are still allowed.
 */
package app.publish;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.config.AppGlobals;
import app.media.picture.ImageHelper;
import app.media.DensityUtil;
import app.media.ListUtils;
import app.media.PhotoPicker;

import java.util.ArrayList;
import java.util.List;

import net.xk.douya.R;
import net.xk.douya.activity.BaseActivity;
import net.xk.douya.adapter.StepEditAdapter;
import net.xk.douya.bean.work.PicBean;
import net.xk.douya.bean.work.StepBean;
import net.xk.douya.databinding.ActivityPublishBinding;
import net.xk.douya.util.StepTouchCallback;
import net.xk.douya.view.GridItemDecoration;

public class StepPicBinder extends PublishBinder<StepBean> {

    public ArrayList<PicBean> pics = new ArrayList<>();
    public StepEditAdapter adapter;

    public StepPicBinder(Context context, ActivityPublishBinding binding) {
        super(context, binding);

        binding.rvStep.setLayoutManager(new GridLayoutManager(context, 3));
        binding.rvStep.addItemDecoration(new GridItemDecoration(3));

        // Cell width is the screen width less 48dp, split three ways with integer division. For
        // example, if dpToPx(48) is 144, a 1080-pixel screen gives (1080 - 144) / 3 = 312.
        // AppGlobals.screenWidth must already be set, since its default is 0.
        adapter = new StepEditAdapter(context,
            (AppGlobals.screenWidth - DensityUtil.dpToPx(48.0F)) / 3);
        adapter.setItemClickListener(this);
        adapter.setItems(pics);
        binding.rvStep.setAdapter(adapter);
        adapter.setItemClickListener(this);

        // The touch callback works on the adapter, so drag moves act on the adapter's items.
        StepTouchCallback callback = new StepTouchCallback(adapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(binding.rvStep);
    }

    /**
     * Appends each step's picture in list order and ignores the step's own index, so the incoming
     * list order decides the grid position.
     */
    public void addSteps(List<StepBean> steps) {
        for (StepBean step : steps) {
            pics.add(step.getPic());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Creates fresh StepBeans numbered from 1 in the current pics order, so reordering the grid
     * renumbers the steps; an empty pics list yields an empty result.
     */
    public List<StepBean> collectSteps() {
        List<StepBean> steps = new ArrayList<>();
        StepBean stepBean;
        PicBean pic;
        for (int i = 0; i < pics.size(); i++) {
            pic = pics.get(i);
            stepBean = new StepBean();
            stepBean.setIndex(i + 1);
            stepBean.setPic(pic);
            steps.add(stepBean);
        }
        return steps;
    }

    public void addPictures(List<Uri> uriList) {
        PicBean pic;
        for (Uri uri : uriList) {
            // Each URI is turned into a PicBean by ImageHelper; the grid refreshes once after the
            // whole batch.
            pic = ImageHelper.fromUri(context, uri);
            pics.add(pic);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Taps that ListUtils.isFastClick flags are dropped before any view is checked.
        if (ListUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.imageView:
                // Only an image view whose tag is null opens the picker; a tagged image view does
                // nothing here.
                if (v.getTag() == null) {
                    // Asks for at most 16 minus the current count, so with 10 pictures the picker
                    // is allowed 6. The context must be a BaseActivity, or the cast fails.
                    PhotoPicker.requestPermissionsAndPick((BaseActivity) context,
                        101, 16 - pics.size(), false);
                }
                break;
        }
    }
}
