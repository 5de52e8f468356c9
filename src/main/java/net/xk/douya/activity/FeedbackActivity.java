/*
 * Feedback form. The user picks one of four types, writes up to 1000 characters and may attach one
 * image. On submit, empty text is rejected. With an image, it is first compressed and uploaded
 * through OssUploader, and only a successful upload leads to posting the form with the returned
 * URL; without one, the form is posted at once. NetPresenter reports back to onSuccess, which
 * toasts and closes, or to onError, which toasts and keeps the form. feedbackType and imageUrl are
 * the state carried into FeedbackParam.
 */
package net.xk.douya.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.config.ApiConfig;
import app.config.ResultCallback;
import app.media.CharLimitWatcher;
import app.media.ImageCompressor;
import app.media.OssUploader;
import app.media.PhotoPicker;
import app.media.ToastUtil;
import app.net.ResultListener;
import app.net.error.ApiException;

import com.zhihu.matisse.Matisse;

import com.tendcloud.tenddata.TCAgent;

import java.util.List;

import net.xk.douya.R;
import net.xk.douya.bean.ResultBase;
import net.xk.douya.databinding.ActivityFeedbackBinding;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.user.FeedbackParam;

public class FeedbackActivity extends BaseNetActivity<ActivityFeedbackBinding> implements View.OnClickListener, ResultListener<ResultBase> {

    /**
     * Null until an upload succeeds; only the upload callback sets it.
     */
    public String imageUrl;//图片上传到服务器后返回的地址
    /**
     * Set by the type buttons: function 1, question 2, bug 3, other 4. The default is 1, matching
     * the preselected function button.
     */
    public int feedbackType = 1;//反馈类型


    @Override
    public ActivityFeedbackBinding createBinding() {
        return ActivityFeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.tvFunc.setSelected(true);
        feedbackType = 1;
    }

    @Override
    public void bindListeners() {
        binding.tvFunc.setOnClickListener(this);
        binding.tvQues.setOnClickListener(this);
        binding.tvBug.setOnClickListener(this);
        binding.tvOther.setOnClickListener(this);
        binding.ivAddImage.setOnClickListener(this);
        // The limit is 1000 characters, and the count is shown in tvLimit.
        binding.etContent.addTextChangedListener(new CharLimitWatcher(1000, binding.etContent, binding.tvLimit,null));
        binding.topBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TCAgent.onEvent(FeedbackActivity.this, "feedback_hot_click");//埋点
                WebViewActivity.start(FeedbackActivity.this, getString(R.string.feedback_hot),
                        ApiConfig.BASE_URL + "hotfeedback");
            }
        });
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a length of zero is rejected, so text made of spaces alone passes.
                if (binding.etContent.length() == 0) {
                    ToastUtil.showToastRes(R.string.error_empty_content);
                } else {
                    if (binding.ivAddImage.hasImage()) {
                        uploadImage();
                    } else {
                        submitFeedback();
                    }
                }
            }
        });

    }

    @Override
    public NetContract.Presenter createPresenter() {
        return new NetPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    public final void uploadImage() {
        // A non-cancellable dialog covers the compression and upload; the form submission that
        // follows replaces it.
        showProgressDialogById(R.string.pic_uploading);
        OssUploader uploader = new OssUploader(this);
        String uri = ImageCompressor.compressImage(this, binding.ivAddImage.getImageUri());
        uploader.uploadFile(this, uri, OssUploader.buildJpgObjectKey(3),
                new ResultCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String imageUrl) {
                        FeedbackActivity.this.imageUrl = imageUrl;
                        submitFeedback();
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        // After a failed upload nothing is posted; the user can tap submit again.
                        dismissProgressDialog();
                        ToastUtil.showToastRes(R.string.pic_upload_fail);
                    }
                });
    }

    public final void submitFeedback() {
        // Each show call closes the previous dialog, so the loading dialog opened after postForm
        // replaces this one. That one can be closed with back.
        showProgressDialogById(R.string.operation_ing);
        FeedbackParam param = new FeedbackParam(binding.etContent.getText().toString(), imageUrl, feedbackType);
        presenter.postForm(param);
        showLoadingDialog();
    }

    @Override
    public void onSuccess(IParam param, ResultBase result) {
        ToastUtil.showToastRes(R.string.feedback_success);
        dismissProgressDialog();
        finish();
    }

    @Override
    public void onError(IParam param, ApiException e) {
        ToastUtil.showToast(e.getErrorMsg());
        dismissProgressDialog();
    }

    /**
     * Clears all four buttons so that, after the caller selects one, exactly one type looks
     * selected.
     */
    public final void resetTypeSelection() {
        binding.tvFunc.setSelected(false);
        binding.tvQues.setSelected(false);
        binding.tvBug.setSelected(false);
        binding.tvOther.setSelected(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 matches the PhotoPicker launch in onClick; only the first picked Uri is
        // used.
        if (Activity.RESULT_OK == resultCode && requestCode == 100) {
            List<Uri> uriList = Matisse.obtainResult(data);
            binding.ivAddImage.setImage(uriList.get(0));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_func://功能反馈
                resetTypeSelection();
                binding.tvFunc.setSelected(true);
                feedbackType = 1;
                break;
            case R.id.tv_ques://问题反馈
                resetTypeSelection();
                binding.tvQues.setSelected(true);
                feedbackType = 2;
                break;
            case R.id.tv_bug://bug反馈
                resetTypeSelection();
                binding.tvBug.setSelected(true);
                feedbackType = 3;
                break;
            case R.id.tv_other://其他反馈
                resetTypeSelection();
                binding.tvOther.setSelected(true);
                feedbackType = 4;
                break;
            case R.id.iv_add_image:
                //添加图片
                PhotoPicker.launchPicker(this, 100);
                break;
        }
    }
}
