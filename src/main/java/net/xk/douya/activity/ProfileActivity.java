/*
 * Edits the signed-in user's profile: nickname, sex, birthday, address, signature and avatar.
 * initData copies the current values from AppGlobals.loginUser into fields, and each row's dialog
 * or picker updates its field and label. Nothing is sent until the top bar's right text is tapped.
 * With a new avatar the flow is pick, crop, upload, then saveProfile with the returned URL;
 * otherwise saveProfile runs directly. The NetPresenter reports back through onSuccess, which
 * refreshes the session user and closes the screen, or through onError.
 */
package net.xk.douya.activity;


import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputLayout;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.yalantis.ucrop.UCrop;

import com.zhihu.matisse.Matisse;

import app.config.AppGlobals;
import app.config.ResultCallback;
import app.net.ResultListener;
import app.net.error.ApiException;
import app.media.DateUtils;
import app.media.DensityUtil;
import app.media.ImageLoader;
import app.media.NicknameValidator;
import app.media.OssUploader;
import app.media.PhotoPicker;
import app.media.StoragePaths;
import app.media.ToastUtil;
import app.media.CropConfig;
import app.dialog.DatePickerHelper;
import app.action.UserSession;
import app.ui.AvatarTransformation;

import java.io.File;
import java.util.List;

import net.xk.douya.R;
import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.dto.ProfileDTO;
import net.xk.douya.bean.user.HHUser;
import net.xk.douya.databinding.ActivityProfileBinding;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.user.UpdateProfileParam;
import net.xk.douya.view.dialog.CommonDialog;

public class ProfileActivity extends BaseNetActivity<ActivityProfileBinding>
		implements ResultListener<ResultBase>, View.OnClickListener {

	/**
	 * skipMemoryCache keeps an earlier bitmap from showing, because every crop writes to the same
	 * cropFile path; the error image stands in when loading fails.
	 */
	public static RequestOptions avatarOptions = new RequestOptions()
		.fitCenter()
		.error(R.mipmap.head_default)
		.skipMemoryCache(true)
		.diskCacheStrategy(DiskCacheStrategy.ALL)
		.transform(new AvatarTransformation());

	public OssUploader uploader;
	/**
	 * avatarPath is the local cropped file set in onActivityResult; avatarUrl stays null until an
	 * upload succeeds and is sent as it is by saveProfile.
	 */
	public String avatarUrl, avatarPath;
	/**
	 * 0 shows as unknown, 1 as male and 2 as female, matching the labels in initData and the item
	 * index plus one in showSexDialog.
	 */
	public int sex;
	public String nick, birthday, introduction, address;
	/**
	 * Read once when the activity object is created.
	 */
	public HHUser user = AppGlobals.loginUser;

	/**
	 * A fixed crop destination that is reused for every crop.
	 */
	public File cropFile;

	@Override
	public ActivityProfileBinding createBinding() {
		return ActivityProfileBinding.inflate(getLayoutInflater());
	}

	@Override
	public NetContract.Presenter createPresenter() {
		return new NetPresenter(this);
	}

	@Override
	public void initView() {
	}

	@Override
	public void bindListeners() {
		binding.layoutHead.setOnClickListener(this);
		binding.layoutNick.setOnClickListener(this);
		binding.layoutSex.setOnClickListener(this);
		binding.layoutBirthday.setOnClickListener(this);
		binding.layoutAddress.setOnClickListener(this);
		binding.layoutSig.setOnClickListener(this);
		binding.topBar.setRightTextClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A freshly cropped avatar is uploaded first, and the upload's success callback
				// calls saveProfile itself.
				if (avatarPath != null) {
					uploadAvatar();
				} else {
					saveProfile();
				}
			}
		});
	}

	@Override
	public void initData(Bundle bundle) {
		cropFile = new File(StoragePaths.getAvatarPath());

		sex = user.getSex();
		nick = user.getNick();
		introduction = user.getIntroduction();
		address = user.getAddress();

		ImageLoader.loadAvatar(user.getAvatar(), binding.ivHead);
		binding.tvNick.setText(nick);
		if (sex == 0) {
			binding.tvSex.setText(R.string.unknown);
		} else if (sex == 1) {
			binding.tvSex.setText(R.string.sex_male);
		} else if (sex == 2) {
			binding.tvSex.setText(R.string.sex_female);
		}
		// Birthday is kept as formatted text; showBirthdayPicker parses it back with the pattern
		// yyyy-MM-dd.
		birthday = DateUtils.formatDate(user.getBirthday());
		binding.tvBirthday.setText(birthday);
		binding.tvSig.setText(introduction);
		binding.tvAddress.setText(address);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.layout_head) {
			// onActivityResult matches request code 100 to start cropping.
			PhotoPicker.launchPicker(this, 100);
		} else if (id == R.id.layout_nick) {
			showNickDialog();
		} else if (id == R.id.layout_sex) {
			showSexDialog();
		} else if (id == R.id.layout_birthday) {
			showBirthdayPicker();
		} else if (id == R.id.layout_address) {
			showCityPicker();
		} else if (id == R.id.layout_sig) {
			showSignatureDialog();
		}
	}

	public final void showNickDialog() {
		View view = LayoutInflater.from(this).inflate(R.layout.view_edit_nick, null, false);
		TextInputLayout layout = view.findViewById(R.id.layout_text);
		layout.setHint("输入昵称");
		EditText editText = view.findViewById(R.id.et_nick);
		editText.setText(nick);
		editText.setInputType(InputType.TYPE_CLASS_TEXT);
		editText.setSingleLine(true);
		editText.getLayoutParams().height = DensityUtil.dp2px(60.0F);

		CommonDialog.Builder builder = new CommonDialog.Builder(this);
		builder.setTitle("修改昵称");
		builder.setCustomView(view);
		// The listener here is null; the real handler is attached to getSureView after show, so it
		// can decide whether to dismiss.
		builder.setSureButton("确定", null);
		CommonDialog dialog = builder.create();
		dialog.show();

		editText.setSelection(nick.length());
		dialog.getSureView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The trimmed text is checked by NicknameValidator, which is also given the
				// layout; nick, its label and dismiss change only when the check passes.
				String text = editText.getText().toString().trim();
				if (NicknameValidator.isValid(text, layout)) {
					nick = text;
					binding.tvNick.setText(nick);
					dialog.dismiss();
				}
			}
		});
	}

	public final void showSignatureDialog() {
		View view = LayoutInflater.from(this).inflate(R.layout.view_edit_sig, null, false);
		TextInputLayout layout = view.findViewById(R.id.layout_text);
		layout.setHint("介绍下你自己");
		EditText editText = layout.getEditText();
		editText.setInputType(InputType.TYPE_CLASS_TEXT);
		editText.setSingleLine(false);
		editText.getLayoutParams().height = DensityUtil.dp2px(120.0F);

		CommonDialog.Builder builder = new CommonDialog.Builder(this);
		builder.setTitle("修改签名");
		builder.setCustomView(view);
		builder.setSureButton("确定", null);
		CommonDialog dialog = builder.create();
		dialog.show();

		// The field is prefilled and the cursor moved to the end only when a signature already
		// exists.
		if (!TextUtils.isEmpty(introduction)) {
			editText.setText(introduction);
			editText.setSelection(introduction.length());
		}
		dialog.getSureView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = editText.getText().toString();
				// Untrimmed text over 50 characters shows an error and keeps the old value;
				// exactly 50 is accepted.
				if (text.length() > 50) {
					layout.setError("最多只能输入50个字符！");
				} else {
					introduction = text;
					binding.tvSig.setText(text);
					dialog.dismiss();
				}
			}
		});
	}

	public final void showBirthdayPicker() {
		// Opens at the current birthday; the selected millis are formatted back into the same text
		// form.
		DatePickerHelper picker = new DatePickerHelper(this, DateUtils.parseDate(birthday, "yyyy-MM-dd"));
		picker.setListener(new DatePickerHelper.DateSelectListener() {
			@Override
			public void onDateSelected(long date) {
				ProfileActivity.this.birthday = DateUtils.formatDate(date);
				binding.tvBirthday.setText(birthday);
				picker.dismissDialog();
			}
		});
	}

	public final void showSexDialog() {
		final String[] items = {getString(R.string.sex_male), getString(R.string.sex_female)};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.sex);
		// sex - 1 maps 1 and 2 to items 0 and 1; for 0 it gives -1, which leaves no item checked.
		// The chosen index is shifted back with + 1.
		builder.setSingleChoiceItems(items, sex - 1, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {
				binding.tvSex.setText(items[item]);
				sex = item + 1;
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	public final void showCityPicker() {
		// Built once and kept in cityPicker, so config and listener are set up only on the first
		// open.
		if (cityPicker == null) {
			cityPicker = new JDCityPicker();
			cityPicker.init(this);
			JDCityConfig config = new JDCityConfig.Builder().build();
			config.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
			cityPicker.setConfig(config);
			cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
				@Override
				public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
					// Joined with single spaces, e.g. province A, city B and district C give "A B
					// C".
					address = province.getName() + " " + city.getName() + " " + district.getName();
					binding.tvAddress.setText(address);
				}

				@Override
				public void onCancel() {
				}
			});
		}
		cityPicker.showCityPicker();
	}

	public JDCityPicker cityPicker;

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored for both the pick and the crop step.
		if (resultCode == RESULT_OK) {
			if (requestCode == 100) {
				// Only the first picked image is cropped, into cropFile, with a square ratio.
				List<Uri> uris = Matisse.obtainResult(data);
				UCrop.of(uris.get(0), Uri.fromFile(cropFile))
					.withOptions(CropConfig.options)
					.withAspectRatio(1, 1)
					.start(this);
			} else if (requestCode == UCrop.REQUEST_CROP) {
				// The cropped file's path becomes avatarPath, which sends the next save through
				// uploadAvatar, and is previewed at once.
				Uri uri = UCrop.getOutput(data);
				avatarPath = uri.getPath();
				ImageLoader.loadWithOptions(avatarPath, binding.ivHead, avatarOptions);
			}
		}
	}

	public final void saveProfile() {
		// Every field is sent whether changed or not; avatar is avatarUrl, which is null unless
		// uploadAvatar succeeded on this screen.
		showProgressDialogById(R.string.modifying);
		ProfileDTO dto = new ProfileDTO();
		dto.setUserId(user.getId());
		dto.setSex(sex);
		dto.setNick(nick);
		dto.setAvatar(avatarUrl);
		dto.setIntroduction(introduction);
		dto.setAddress(address);
		dto.setBirthday(birthday);
		UpdateProfileParam updateProfileParam = new UpdateProfileParam(dto);
		presenter.requestWithBody(updateProfileParam);
	}

	public final void uploadAvatar() {
		showProgressDialogById(R.string.pic_uploading);
		uploader = new OssUploader(this);
		String objectKey = OssUploader.buildJpgObjectKey(1);
		// On success this progress dialog is replaced by saveProfile's own; on failure avatarPath
		// is kept, so the next tap tries the upload again.
		uploader.uploadFile(this, avatarPath, objectKey, new ResultCallback<String>() {
			@Override
			public void onSuccess(@Nullable String value) {
				dismissProgressDialog();
				ProfileActivity.this.avatarUrl = value;
				saveProfile();
			}

			@Override
			public void onFailure(String msg) {
				dismissProgressDialog();
				ToastUtil.showToast(msg);
			}
		});
	}

	@Override
	public void onSuccess(IParam param, ResultBase result) {
		dismissProgressDialog();
		ToastUtil.showToastRes(R.string.operation_success);
		// Asks UserSession to refresh the user info before the screen closes.
		UserSession.getInstance().refreshUserInfo();
		finish();
	}

	@Override
	public void onError(IParam param, ApiException error) {
		// The screen stays open with the edited values, so saving can be tried again.
		dismissProgressDialog();
		ToastUtil.showToast(error.getErrorMessage());
	}
}
