/*
 * Collects a work's cover, text, materials, steps and optional commodity link into a WorkDTO, then
 * hands it to Publish2Activity. initData picks the mode. A nonzero KEY_WID extra loads the
 * existing work through the presenter, and onSuccess fills the screen with it. Zero opens the
 * picture picker for a new cover instead. Picker and link screens report back through
 * onActivityResult by request code, and the next button copies the form into the same DTO. The
 * activity stays registered on EventBus between bindListeners and onDestroy, so a WorkAddEvent or
 * WorkEditEvent closes it once publishing finishes.
 */
package net.xk.douya.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.zhihu.matisse.Matisse;
import app.config.AppGlobals;
import app.publish.StepPicBinder;
import app.publish.TagBinder;
import app.dialog.PublishTipDialog;
import app.event.WorkAddEvent;
import app.event.WorkEditEvent;
import app.media.picture.ImageHelper;
import app.media.ListUtils;
import app.media.PhotoPicker;
import app.media.ToastUtil;
import app.net.ResultListener;
import app.net.error.ApiException;

import java.util.List;

import net.xk.douya.R;
import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.dto.WorkDTO;
import net.xk.douya.bean.result.WorkDetailResult;
import net.xk.douya.bean.work.CommodityBean;
import net.xk.douya.bean.work.PicBean;
import net.xk.douya.bean.work.Work;
import net.xk.douya.bean.work.WorkDetail;
import net.xk.douya.databinding.ActivityPublishBinding;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.work.WorkDetailParam;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishActivity extends BaseNetActivity<ActivityPublishBinding> implements ResultListener<ResultBase>, View.OnClickListener {
    /**
     * Built in initData and shared by every later step. Its pics list holds the cover at index 0,
     * which is where loadCover reads it.
     */
    public WorkDTO workDto;
    /**
     * steps receives the step pictures from request 101 and the loaded steps. materials holds the
     * material tags. Both are read back when the next button is pressed.
     */
    public StepPicBinder steps;
    public TagBinder materials;
    /**
     * Zero for a new work. Otherwise it is the id being edited, copied into the DTO when moving
     * on.
     */
    public int workId;

    @Override
    public NetContract.Presenter createPresenter() {
        return new NetPresenter(this);
    }

    /**
     * The reply arrives in onSuccess with code 1103, or in onError, which closes the screen.
     */
    public final void loadWorkDetail(int workId) {
        WorkDetailParam param = new WorkDetailParam(workId);
        presenter.request(param);
        showLoadingDialog();
    }

    @Override
    public ActivityPublishBinding createBinding() {
        return ActivityPublishBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onSuccess(IParam param, ResultBase result) {
        dismissProgressDialog();
        // Only the detail reply is handled. Pictures are appended rather than replacing the list,
        // so the first loaded picture becomes the cover only because the list starts empty after
        // initData.
        if (param.code() == 1103) {
            WorkDetail workDetail = ((WorkDetailResult) result).getData();
            workDto.getPics().addAll(workDetail.getPics());
            loadCover();
            binding.etContent.setText(workDetail.getContent());
            materials.setTags(workDetail.getMaterials());

            workDto.setTags(workDetail.getTags());
            steps.addSteps(workDetail.getSteps());

            // A missing commodity leaves both the link text and the DTO's commodity untouched.
            CommodityBean commodity = workDetail.getCommodity();
            if (commodity != null) {
                binding.tvCommodity.setText(commodity.getUrl());
                workDto.setCommodity(commodity);
            }
        }
    }

    /* 加载封面 */
    public void loadCover() {
        // Requires at least one picture, since get(0) on an empty list throws. Both callers add to
        // the list just before calling.
        PicBean bean = workDto.getPics().get(0);
        PhotoPicker.resizeBean(bean, AppGlobals.screenWidth);
        // The cover view is sized to the bean's width and height as they stand after resizeBean
        // has been given the screen width.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.ivCover.getLayoutParams();
        params.width = bean.getWidth();
        params.height = bean.getHeight();
        bean.loadPic(binding.ivCover);
    }

    @Override
    public void onError(IParam param, ApiException exception) {
        // Any failed request closes the screen. The only request sent here is the detail load, so
        // an edit cannot go on without its data.
        ToastUtil.showToast(exception.getErrorMsg());
        dismissProgressDialog();
        finish();
    }

    @Override
    public void initView() {
        binding.tvBaoliao.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvCommodity.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void bindListeners() {
        EventBus.getDefault().register(this);
        binding.ivCover.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        binding.tvBaoliao.setOnClickListener(this);
        binding.topBar.setRightIconClickListener(v -> new PublishTipDialog(PublishActivity.this).show());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored and keep the current cover, steps and link.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) { // 选择了写文章的封面
                List<Uri> selected = Matisse.obtainResult(data);
                PicBean bean = ImageHelper.fromUri(this, selected.get(0));
                // Only an image cover shows the step section; any other picked media hides it.
                if (bean.isImage()) {
                    binding.containerStep.setVisibility(View.VISIBLE);
                } else {
                    binding.containerStep.setVisibility(View.GONE);
                }
                // The new cover replaces every earlier picture, including all pictures loaded for
                // an edit.
                workDto.getPics().clear();
                workDto.getPics().add(bean);
                loadCover();
            } else if (requestCode == 101) { // 步骤图片
                List<Uri> selected = Matisse.obtainResult(data);
                steps.addPictures(selected);
            } else if (requestCode == 102) { // 选择商品链接
                CommodityBean commodityBean = data.getParcelableExtra("KEY");
                if (commodityBean != null) {
                    binding.tvCommodity.setText(commodityBean.getUrl());
                    workDto.setCommodity(commodityBean);
                } else {
                    binding.tvCommodity.setText(null);
                    workDto.setCommodity(null);
                }
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        workDto = new WorkDTO();
        steps = new StepPicBinder(this, binding);
        materials = new TagBinder(this, binding);
        // A missing extra defaults to 0, which selects the new-work path.
        workId = getIntent().getIntExtra("KEY_WID", 0);
        if (workId != 0) {
            loadWorkDetail(workId);
        } else {
            PhotoPicker.pickPhotos(this, 100, true);
        }
    }

    @Override
    public void onClick(View view) {
        // Rapid repeated taps, as judged by ListUtils.isFastClick, are dropped before any branch
        // runs.
        if (ListUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_cover:
                PhotoPicker.pickPhotos(this, 100, true);
                break;
            case R.id.tv_next:
                // A cover is the only field checked here. Text, materials and steps may be empty.
                if (ListUtils.isEmpty(workDto.getPics())) {
                    ToastUtil.showToastRes(R.string.cover_empty);
                    return;
                }
                workDto.setId(workId); // 0 新建，> 0 编辑
                workDto.setUserId(AppGlobals.loginUser.getId());
                workDto.setType(Work.TYPE_WORK);
                workDto.setContent(binding.etContent.getText().toString());
                workDto.setMaterials(materials.getTags());
                workDto.setSteps(steps.collectSteps());

                // The DTO is passed on while this screen stays open. The screen finishes only on
                // the add or edit event.
                Publish2Activity.start(this, workDto);
                break;
            case R.id.tv_baoliao:
                Intent intent = new Intent(this, BaoliaoActivity.class);
                // The current link text goes in under KEY, and the chosen commodity comes back for
                // request 102.
                intent.putExtra("KEY", binding.tvCommodity.getText().toString());
                startActivityForResult(intent, 102);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in bindListeners. Without it, EventBus would keep a
        // reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /* 完成发布，退出 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkAdd(WorkAddEvent event) {
        finish();
    }

    /**
     * Editing an existing work ends this screen the same way adding one does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkEdit(WorkEditEvent event) {
        finish();
    }

}
