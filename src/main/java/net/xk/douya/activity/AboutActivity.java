/*
 * About screen showing the installed version, a privacy-policy text with clickable links, and a
 * row that opens the about web page. On open it compares the installed version code with the
 * latest code cached in shared preferences and reveals a new-version marker when the app is
 * behind. Tapping the version row runs a manual update check through UpdateHelper.
 */
package net.xk.douya.activity;

import com.tamsiree.rxkit.RxAppTool;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import app.config.ApiConfig;
import app.media.PolicyDialog;
import app.media.UpdateHelper;
import app.media.SharedPrefs;

import net.xk.douya.databinding.ActivityAboutBinding;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity<ActivityAboutBinding> {

	public UpdateHelper helper;

	@Override
	public ActivityAboutBinding createBinding() {
		return ActivityAboutBinding.inflate(getLayoutInflater());
	}

	@Override
	public void initView() {
		PolicyDialog policyDialog = new PolicyDialog(this);
		// 使textview可滚动
		binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
		binding.tvPrivacy.setText(policyDialog.buildPolicyText());
	}

	@Override
	public void bindListeners() {
		binding.tvCheckVersion.setOnClickListener(this::checkUpdate);
		binding.tvCompany.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the about page, whose URL is the API base URL with "about" appended.
				WebViewActivity.start(AboutActivity.this, null, ApiConfig.BASE_URL + "about");
			}
		});
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		helper = new UpdateHelper(this);
		String versionName = RxAppTool.getAppVersionName(this);
		binding.tvVersion.setText("Ver " + versionName);
		//版本有更新
		int versionCode = RxAppTool.getAppVersionCode(this);
		int latestVersionCode = SharedPrefs.getInt("LATEST_VERSION_CODE", 0);
		// Example: installed 5 and stored 7 shows the marker. The stored default of 0, used when
		// nothing was saved, never does, and neither does an installed code of 0 or less.
		if (versionCode > 0 && versionCode < latestVersionCode) {
			binding.tvNewVersion.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 版本检查更新
	 *
	 * @param v
	 */
	private void checkUpdate(View v) {
		// Tapping the version row also reports "already newest" and shows ignored versions again.
		// helper is created in initData, so this relies on initData having run first.
		helper.setReportLatest(true);
		helper.setAllowIgnore(true);
		helper.checkUpdate(this);
	}

}
