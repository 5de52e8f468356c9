/*
 * Builds and submits a short post made of text and up to nine pictures, with a chosen visibility.
 * When started with a Work under KEY_WORK, it edits that post: fillFromWork preloads text,
 * pictures and visibility, and the stored id makes sendWork choose the edit request. publish
 * assembles a WorkDTO, rejects posts with neither text nor pictures, and hands the DTO to
 * WorkPublisher. Only on that callback's success does it send through the presenter. A successful
 * reply posts WorkAddEvent or WorkEditEvent and closes the screen. picAdapter is created in
 * initView, so initView must run before bindListeners and initData use it.
 */
package net.xk.douya.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.tendcloud.tenddata.TCAgent;

import com.zhihu.matisse.Matisse;
import app.action.WorkPublisher;
import app.config.AppGlobals;
import app.config.ResultCallback;
import app.event.WorkAddEvent;
import app.event.WorkEditEvent;
import app.media.picture.ImageHelper;
import app.media.DensityUtil;
import app.media.ListUtils;
import app.media.PhotoPicker;
import app.media.ToastUtil;
import app.net.ResultListener;
import app.net.error.ApiException;

import java.util.ArrayList;
import java.util.List;

import net.xk.douya.R;
import net.xk.douya.adapter.StepEditAdapter;
import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.dto.WorkDTO;
import net.xk.douya.bean.work.PicBean;
import net.xk.douya.bean.work.Work;
import net.xk.douya.databinding.ActivityPublishShuoshuoBinding;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.RequestBodyParam;
import net.xk.douya.net.param.work.AddWorkParam;
import net.xk.douya.net.param.work.EditWorkParam;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布说说界面
 */

public class PublishShuoShuoActivity extends BaseNetActivity<ActivityPublishShuoshuoBinding> implements ResultListener<ResultBase>, View.OnClickListener {

    public int workId;    // 如果有说说id
    public Work work;     // 编辑时传入的说说
    /**
     * Filled from the edited work and handed to picAdapter in initData. checkContent and publish
     * both read this list.
     */
    public List<PicBean> pics = new ArrayList<>();
    public StepEditAdapter picAdapter;
    /**
     * Set in sendWork and cleared in onSuccess or onError; publish() returns early while it is
     * true.
     */
    public boolean submitting = false;
    /**
     * Changed only by fillFromWork and the PublishVisibleActivity result; updateVisibleText
     * displays it.
     */
    public int visibleStatus = Work.VISIBLE_ALL;

    @Override
    public NetContract.Presenter createPresenter() {
        return new NetPresenter(this);
    }

    @Override
    public ActivityPublishShuoshuoBinding createBinding() {
        return ActivityPublishShuoshuoBinding.inflate(getLayoutInflater());
    }

    /* 编辑时来自work填充界面 */
    public final void fillFromWork() {
        // An empty picture list on the work adds nothing.
        if (!ListUtils.isEmpty(work.getPics())) {
            pics.addAll(work.getPics());
        }
        binding.etContent.setText(work.getContent());
        // Puts the cursor after the loaded text, so typing continues at its end.
        binding.etContent.setSelection(binding.etContent.length());
        visibleStatus = work.getVisibleStatus();
        updateVisibleText();
    }

    @Override
    public void onSuccess(IParam param, ResultBase result) {
        // Codes 1104 and 1105 tell the add reply from the edit reply. Either way the flag is
        // cleared and the screen closes, so any other success code also finishes, just without an
        // event.
        if (param.code() == 1104) {
            ToastUtil.showToastRes(R.string.publish_success);
            EventBus.getDefault().post(new WorkAddEvent());
        } else if (param.code() == 1105) {
            ToastUtil.showToastRes(R.string.edit_success);
            EventBus.getDefault().post(new WorkEditEvent());
        }
        submitting = false;
        dismissProgressDialog();
        finish();
    }

    public final void sendWork(WorkDTO workDTO) {
        submitting = true;
        RequestBodyParam param;
        // Zero, the default when no work was passed, selects the add request.
        if (workDTO.getId() > 0) { //id > 0 编辑
            param = new EditWorkParam(workDTO);
        } else {
            param = new AddWorkParam(workDTO);
        }
        presenter.requestWithBody(param);
        // The dialog stays up until onSuccess or onError dismisses it.
        showProgressDialogById(R.string.work_publishing);
    }

    /* 图片和文字都为空时不通过 */
    public final boolean checkContent(WorkDTO dto) {
        // Text is checked as given, so text made only of spaces counts as content. A post with one
        // picture and no text also passes.
        if (ListUtils.isEmpty(pics) && TextUtils.isEmpty(dto.getContent())) {
            ToastUtil.showToastRes(R.string.shuoshuo_content_empty);
            return false;
        }
        return true;
    }

    public final void publish() {
        // A tap while a request is in flight is ignored. The flag is set only in sendWork, after
        // WorkPublisher reports success.
        if (submitting) {
            return;
        }
        WorkDTO workDTO = new WorkDTO();
        workDTO.setId(workId);
        workDTO.setUserId(AppGlobals.loginUser.getId());
        // The DTO gets a reference to the activity's pics list, not a copy made here.
        workDTO.setPics(pics);
        workDTO.setVisibleStatus(visibleStatus);
        workDTO.setContent(binding.etContent.getText().toString());
        workDTO.setType(Work.TYPE_SHUOSHUO);
        if (checkContent(workDTO)) {
            WorkPublisher.publishWork(this, workDTO, new ResultCallback() {
                @Override
                public void onSuccess(@Nullable Object data) {
                    // The analytics label depends on the current pictures and text. Pictures plus
                    // text give the first label, pictures alone the second, and text alone the
                    // third. For example, two pictures with an empty box give the second.
                    String postType = (!ListUtils.isEmpty(pics) && binding.etContent.length() > 0) ? "文本+图片" : (!ListUtils.isEmpty(pics) ? "纯图片" : "纯文本");
                    TCAgent.onEvent(PublishShuoShuoActivity.this, "publish_shuoshuo_click", postType);
                    PublishShuoShuoActivity.this.sendWork(workDTO);
                }

                @Override
                public void onFailure(String message) {
                    ToastUtil.showToast(message);
                }
            });
        }
    }

    public final void updateVisibleText() {
        // Any other status leaves the label as it was.
        if (visibleStatus == Work.VISIBLE_ALL) {
            binding.tvVisibleStatus.setText(R.string.visible_all);
        } else if (visibleStatus == Work.VISIBLE_SELF) {
            binding.tvVisibleStatus.setText(R.string.visible_self);
        }
    }

    @Override
    public void onError(IParam param, ApiException exception) {
        ToastUtil.showToast(exception.getErrorMsg());
        // Clearing the flag lets the user tap publish again. Unlike onSuccess, an error keeps the
        // screen open with the form intact.
        submitting = false;
        dismissProgressDialog();
    }

    @Override
    public void initView() {
        // Each grid cell is one third of the screen width after 48 dp is removed. With a
        // 1080-pixel screen and dp2px(48) returning 144, a cell is (1080 - 144) / 3 = 312 pixels.
        picAdapter = new StepEditAdapter(this, (AppGlobals.screenWidth - DensityUtil.dp2px(48.0F)) / 3);
        binding.recyclerView.setAdapter(picAdapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        // The keyboard request is posted to run 100 ms later on the edit text's queue, not at once
        // during initView.
        binding.etContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInputDefault(binding.etContent);
            }
        }, 100);
    }

    @Override
    public void bindListeners() {
        // Clicks on adapter items arrive in onClick with the item's view, whose tag carries its
        // PicBean.
        picAdapter.setItemClickListener(this);
        binding.viewPublish.setOnClickListener(this);
        binding.layoutVisible.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                // A result without the extra falls back to showing the post to everyone.
                visibleStatus = data.getIntExtra(PublishVisibleActivity.visibleStatusKey, Work.VISIBLE_ALL);
                updateVisibleText();

            } else if (requestCode == 102) { // 手机相册图片选择
                List<Uri> selected = Matisse.obtainResult(data);
                // Each picked URI becomes one PicBean. The grid is refreshed once, after all of
                // them are added.
                for (Uri uri : selected) {
                    PicBean bean = ImageHelper.fromUri(this, uri);
                    picAdapter.addItem(bean);
                }
                picAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        work = getIntent().getParcelableExtra("KEY_WORK");
        if (work != null) {
            workId = work.getId();
            fillFromWork(); // 填充work
        }

        // Runs after fillFromWork, so an edited post's pictures are already in the list when the
        // adapter receives it.
        picAdapter.setItems(pics);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_publish:
                publish();
                break;
            case R.id.imageView:
                PicBean bean = (PicBean) view.getTag();
                if (bean == null) { // bean为空时是加号，点击添加图片
                    // The picker is capped at the free slots out of nine. With four pictures
                    // already present, it allows five more.
                    PhotoPicker.requestPermissionsAndPick(PublishShuoShuoActivity.this,
                            102, 9 - picAdapter.getItems().size(), false);
                }
                break;
            case R.id.layout_visible:
                Intent intent = new Intent(this, PublishVisibleActivity.class);
                intent.putExtra(PublishVisibleActivity.visibleStatusKey, visibleStatus);
                startActivityForResult(intent, 101);
                break;
        }
    }

}
