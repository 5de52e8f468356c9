/*
 * Add-or-edit form for a child profile. A "KEY_BABY" parcelable extra switches to edit mode,
 * prefills the fields and sets babyId. Without it, babyId stays 0 and the form adds a new entry. A
 * photo goes from the picker (request 100) through a square UCrop into cropFile. Submitting
 * validates the fields, uploads a local avatar to OSS first when needed, then sends AddBabyParam
 * through the presenter. Results are posted as events on EventBus, and every open instance
 * finishes on BabyAddEvent, including the one that posted it.
 */
package net.xk.douya.activity;

import com.zhihu.matisse.Matisse;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yalantis.ucrop.UCrop;

import app.config.ResultCallback;
import app.event.BabyAddEvent;
import app.event.BabyDelEvent;
import app.media.CropConfig;
import app.media.DateUtils;
import app.media.ImageLoader;
import app.media.ListUtils;
import app.media.OssUploader;
import app.media.PhotoPicker;
import app.media.StoragePaths;
import app.media.ToastUtil;
import app.net.ResultListener;
import app.net.error.ApiException;
import app.ui.AvatarTransformation;
import app.dialog.DatePickerHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;

import net.xk.douya.R;
import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.baby.BabyBean;
import net.xk.douya.databinding.ActivityAddBabyBinding;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.baby.AddBabyParam;
import net.xk.douya.net.param.baby.DelBabyParam;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加宝宝
 */
public class AddBabyActivity extends BaseNetActivity<ActivityAddBabyBinding> implements View.OnClickListener, ResultListener<ResultBase> {

	/**
	 * Memory cache is skipped because every crop is written to the same cropFile path, which would
	 * otherwise show a stale bitmap.
	 */
	public RequestOptions avatarOptions = new RequestOptions()//
			.fitCenter()//
			.skipMemoryCache(true)//
			.diskCacheStrategy(DiskCacheStrategy.ALL)//
			.error(R.mipmap.head_default_kids)//
			.transform(new AvatarTransformation());

	public String avatarPath;//头像地址，本地、远程
	public File cropFile;
	/**
	 * 0 means not chosen and blocks submission; the male icon sets 1 and the female icon sets 2.
	 */
	public int sex;
	/**
	 * Stays null until a date is picked or prefilled in edit mode; validateAndSubmit rejects null.
	 */
	public String birthdayString;
	public OssUploader uploader;
	public BabyBean baby;
	/**
	 * 宝宝Id，0表示添加，其它表示修改
	 */
	public int babyId = 0;

	/**
	 * 宝宝数量，判断是否显示添加宝宝
	 */
	public static int babyCount = 0;

	@Override
	public NetContract.Presenter createPresenter() {
		return new NetPresenter(this);
	}

	@Override
	public ActivityAddBabyBinding createBinding() {
		return ActivityAddBabyBinding.inflate(getLayoutInflater());
	}

	@Override
	public void initView() {
		// A missing extra gives null, which keeps the screen in add mode.
		baby = getIntent().getParcelableExtra("KEY_BABY");
		if (null != baby) {
			babyId = baby.getId();
			binding.submitText.setText(R.string.modify);
			binding.topBar.setTitle(R.string.see_baby);
			binding.deleteText.setVisibility(View.VISIBLE);
			// The add-another button appears only while the static babyCount is below 2.
			if (babyCount < 2) {
				binding.addText.setVisibility(View.VISIBLE);
			}

			if (!TextUtils.isEmpty(baby.getAvatar())) ImageLoader.loadKidsAvatar(baby.getAvatar(), binding.headIcon);
			binding.nickInput.setText(baby.getBabyName());
			// Places the cursor after the prefilled name.
			binding.nickInput.setSelection(binding.nickInput.length());
			binding.birthdayText.setText(DateUtils.formatDate(baby.getBirthday()));
			if (baby.getSex() == 1) binding.maleIcon.setSelected(true);
			else if (baby.getSex() == 2) binding.femaleIcon.setSelected(true);
			// Prefilled so that editing passes the birthday check without reopening the picker.
			birthdayString = DateUtils.formatDate(baby.getBirthday());
			sex = baby.getSex();
		}
	}

	@Override
	public void bindListeners() {
		// Registered here and unregistered in onDestroy, so each instance receives BabyAddEvent
		// only while it is alive.
		EventBus.getDefault().register(this);
		binding.headIcon.setOnClickListener(this);
		binding.maleIcon.setOnClickListener(this);
		binding.femaleIcon.setOnClickListener(this);
		binding.birthdayText.setOnClickListener(this);
		binding.submitText.setOnClickListener(this);
		binding.deleteText.setOnClickListener(this);
		binding.addText.setOnClickListener(this);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// Fixed path, so each new crop overwrites the previous one.
		cropFile = new File(StoragePaths.getAvatarPath());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 选择图片后进行裁剪，裁剪完成后显示头像
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker or crop returns early, leaving avatarPath unchanged.
		if (resultCode != RESULT_OK) return;

		if (requestCode == 100) {
			// Takes the first selected image and crops it 1:1 into cropFile; the crop result comes
			// back with UCrop.REQUEST_CROP.
			UCrop.of(Matisse.obtainResult(data).get(0), Uri.fromFile(cropFile))//
					.withOptions(CropConfig.options)//
					.withAspectRatio(1f, 1f)//
					.start(this);
		} else if (requestCode == UCrop.REQUEST_CROP) {
			// Now a local file path, which validateAndSubmit will upload before submitting.
			avatarPath = UCrop.getOutput(data).getPath();
			ImageLoader.loadWithOptions(avatarPath, binding.headIcon, avatarOptions);
		}
	}


	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_head) {
			PhotoPicker.launchPicker(this, 100);
		} else if (v.getId() == R.id.iv_male) {
			binding.maleIcon.setSelected(true);
			binding.femaleIcon.setSelected(false);
			sex = 1;
		} else if (v.getId() == R.id.iv_female) {
			binding.maleIcon.setSelected(false);
			binding.femaleIcon.setSelected(true);
			sex = 2;
		} else if (v.getId() == R.id.tv_birthday) {
			showBirthdayPicker();
		} else if (v.getId() == R.id.tv_submit) {
			validateAndSubmit();
		} else if (v.getId() == R.id.tv_del) {
			deleteBaby();
		} else if (v.getId() == R.id.tv_add) {
			// Starts a fresh instance with no extra, so it opens in add mode.
			startActivity(new Intent(this, AddBabyActivity.class));
		}
	}

	public final void validateAndSubmit() {
		if (binding.nickInput.length() == 0) {
			ToastUtil.showToast("给宝宝取个名字吧~");
			return;
		}
		if (sex == 0) {
			ToastUtil.showToast("请选择宝宝性别");
			return;
		}
		if (birthdayString == null) {
			ToastUtil.showToast("请选择宝宝生日");
			return;
		}

		// Example: editing without a new photo leaves avatarPath null, so the form submits at
		// once. A path from the cropper is not an http(s) URL and is uploaded first.
		if (TextUtils.isEmpty(avatarPath) || ListUtils.isHttpUrl(avatarPath)) {//头像不变或已上传时，直接提交
			submitBaby();
		} else {//先上传头像
			uploadAvatar();
		}
	}

	public final void uploadAvatar() {
		uploader = new OssUploader(this);
		showProgressDialogById(R.string.pic_uploading);
		// On success avatarPath is replaced with the returned value before submitting. The
		// progress dialog stays up until onSuccess or onError dismisses it.
		uploader.uploadFile(this, avatarPath, OssUploader.buildJpgObjectKey(1), new ResultCallback<String>() {
			@Override
			public void onSuccess(@Nullable String data) {
				avatarPath = data;
				submitBaby();
			}

			@Override
			public void onFailure(String message) {
				dismissProgressDialog();
				ToastUtil.showToast(message);
			}
		});
	}

	/**
	 * 添加宝宝。如果上传了图片，一定是上传成功了，才能执行到这里
	 */
	public final void submitBaby() {
		showLoadingDialog();
		// babyId decides between adding and modifying within the same request type.
		AddBabyParam param = new AddBabyParam(babyId, avatarPath, binding.nickInput.getText().toString(), sex, birthdayString);
		presenter.request(param);
	}

	public final void deleteBaby() {
		showLoadingDialog();
		// The delete button is shown only in edit mode, where baby is non-null.
		DelBabyParam param = new DelBabyParam(baby.getId());
		presenter.delete(param);
	}

	/**
	 * 选择宝宝生日
	 */
	public final void showBirthdayPicker() {
		// In edit mode the picker always starts at the stored birthday, even after a new date was
		// picked here; in add mode it starts at the current time.
		long birthday = baby == null ? System.currentTimeMillis() : baby.getBirthday();
		DatePickerHelper picker = new DatePickerHelper(this, birthday);
		picker.setListener(new DatePickerHelper.DateSelectListener() {
			@Override
			public void onDateSelected(long time) {
				birthdayString = DateUtils.formatDate(time);
				binding.birthdayText.setText(birthdayString);
				picker.dismissDialog();
			}
		});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBabyAddEvent(BabyAddEvent updateEvent) {
		// Also fires for this instance's own post in onSuccess, which closes the screen after a
		// successful save.
		finish();
	}

	@Override
	public void onError(IParam param, ApiException exception) {
		dismissProgressDialog();
		ToastUtil.showToast(exception.getMessage());
	}

	@Override
	public void onSuccess(IParam param, ResultBase result) {
		dismissProgressDialog();
		// Results are routed by request code. The 1501 branch relies on its BabyAddEvent to close
		// the screen, while the 1502 branch posts BabyDelEvent and finishes directly.
		if (param.code() == 1501) {
			EventBus.getDefault().post(new BabyAddEvent());
			ToastUtil.showToastRes(R.string.operation_success);
		} else if (param.code() == 1502) {
			EventBus.getDefault().post(new BabyDelEvent());
			finish();
		}
	}
}
