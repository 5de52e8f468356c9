/*
 * Form for submitting a wiki entry under a wiki id, optionally prefilled from an existing
 * WikiBean. Submitting checks the fields first. With a newly picked image, it compresses the
 * image, reads its size, uploads it, and sends the WikiAddParam only after the upload returns a
 * URL. Without one, it sends the parameter at once. The presenter reports back through onSuccess,
 * which closes the screen, or onError, which shows the message, and both dismiss the progress
 * dialog.
 */
package net.xk.douya.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.Matisse;

import app.config.AppGlobals;
import app.config.ResultCallback;
import app.media.ImageCompressor;
import app.media.ImageLoader;
import app.media.OssUploader;
import app.media.PhotoPicker;
import app.media.ToastUtil;
import app.net.ResultListener;
import app.net.error.ApiException;
import app.ui.RoundedCornersTransform;

import net.xk.douya.R;
import net.xk.douya.bean.Pic;
import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.dto.WikiDTO;
import net.xk.douya.bean.work.WikiBean;
import net.xk.douya.databinding.ActivityWikiAddBinding;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.wiki.WikiAddParam;

public class WikiAddActivity extends BaseNetActivity<ActivityWikiAddBinding>
        implements View.OnClickListener, ResultListener<ResultBase> {

    /**
     * Must be non-zero; initData closes the screen when the extra is missing and it stays 0.
     */
    public int wikiId;
    public WikiBean editingWiki;
    /**
     * Set only by a successful pick in onActivityResult and cleared by the clear button; its
     * presence decides whether submitting uploads an image first.
     */
    public Uri imageUri;
    /**
     * One shared option set, so the picked image and the prefilled picture both get the same
     * corner rounding.
     */
    public RequestOptions picOptions = new RequestOptions().transform(new RoundedCornersTransform(2));

    public static void start(Context context, int wid, WikiBean wiki) {
        Intent intent = new Intent(context, WikiAddActivity.class);
        intent.putExtra("KEY_WID", wid);
        if (wiki != null) {
            intent.putExtra("KEY", wiki);
        }
        context.startActivity(intent);
    }

    @Override
    public NetContract.Presenter createPresenter() {
        return new NetPresenter(this);
    }

    @Override
    public ActivityWikiAddBinding createBinding() {
        return ActivityWikiAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onSuccess(IParam param, ResultBase result) {
        ToastUtil.showToastRes(R.string.operation_success);
        dismissProgressDialog();
        finish();
    }

    public final void validateAndSubmit() {
        // The title needs at least two characters (a one-letter title is rejected) and the content
        // at least one; each failure shows a toast and sends nothing.
        if (binding.etTitle.length() < 2) {
            ToastUtil.showToastRes(R.string.error_empty_title);
            return;
        }
        if (binding.etContent.length() == 0) {
            ToastUtil.showToastRes(R.string.error_empty_content);
            return;
        }
        if (imageUri != null) {
            uploadPicThenSubmit();
        } else {
            submitWiki(null);
        }
    }

    /**
     * Reads the logged-in user's id from AppGlobals, so a user must be logged in. A null pic means
     * the entry is sent without a picture.
     */
    public final void submitWiki(Pic pic) {
        WikiDTO dto = new WikiDTO();
        dto.setUserId(AppGlobals.loginUser.getId());
        dto.setTitle(binding.etTitle.getText().toString());
        dto.setContent(binding.etContent.getText().toString());
        dto.setPic(pic);
        WikiAddParam param = new WikiAddParam(wikiId, dto);
        presenter.requestWithBody(param);
    }

    public final void uploadPicThenSubmit() {
        // The dialog shown here stays up through the later submit and is dismissed only by upload
        // failure, onSuccess or onError.
        showProgressDialogById(R.string.pic_uploading);
        OssUploader uploader = new OssUploader(this);
        String compressedPath = ImageCompressor.compressImage(this, imageUri);
        // Width and height come from the compressed file (size[0] and size[1]), so they describe
        // the uploaded image rather than the original.
        int[] size = ImageCompressor.getFileDimensions(compressedPath);
        Pic pic = new Pic();
        pic.setWidth(size[0]);
        pic.setHeight(size[1]);
        uploader.uploadFile(this, compressedPath, OssUploader.buildJpgObjectKey(4), new ResultCallback<String>() {
            @Override
            public void onFailure(String errorMessage) {
                dismissProgressDialog();
                ToastUtil.showToastRes(R.string.pic_upload_fail);
            }

            @Override
            public void onSuccess(@Nullable String result) {
                // Only on upload success does the returned URL complete the Pic and the entry get
                // submitted; a failed upload submits nothing.
                pic.setPicUrl(result);
                submitWiki(pic);
            }
        });
    }

    @Override
    public void onError(IParam param, ApiException e) {
        ToastUtil.showToast(e.getErrorMessage());
        dismissProgressDialog();
    }

    @Override
    public void initView() {
    }


    @Override
    public void bindListeners() {
        binding.tvSubmit.setOnClickListener(this);
        binding.imageView.setOnClickListener(this);
        binding.ivClear.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the one passed to PhotoPicker in onClick; only the first
        // returned URI is kept, and it is previewed with the clear button shown.
        if (resultCode == RESULT_OK && 100 == requestCode) {
            imageUri = Matisse.obtainResult(data).get(0);
            ImageLoader.loadUri(imageUri, binding.imageView, picOptions);
            binding.ivClear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView:
                PhotoPicker.requestPermissionsAndPick(this, 100, 1, false);
                break;
            case R.id.iv_clear:
                binding.imageView.setImageDrawable(null);
                imageUri = null;
                binding.ivClear.setVisibility(View.GONE);
                break;
            case R.id.tv_submit:
                validateAndSubmit();
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.wikiId = getIntent().getIntExtra("KEY_WID", 0);
        // No return follows finish(), so the prefill below still runs on a closing activity.
        if (wikiId == 0) {
            finish();
        }
        editingWiki = getIntent().getParcelableExtra("KEY");
        // When editing, the fields and any existing picture are filled in, and the clear button is
        // shown whether or not a picture exists.
        if (editingWiki != null) {
            binding.etTitle.setText(editingWiki.getTitle());
            binding.etContent.setText(editingWiki.getContent());
            if (editingWiki.getPic() != null) {
                ImageLoader.loadUrl(editingWiki.getPic().getMediumUrl(),
                        binding.imageView, picOptions);
            }
            binding.ivClear.setVisibility(View.VISIBLE);
        }
    }
}
