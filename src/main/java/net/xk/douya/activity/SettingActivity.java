/*
 * Settings screen showing the user's nick, avatar and app version, with a new-version badge when a
 * newer version code has been stored. Rows open the security screen, clear the cache on a
 * background thread with a progress dialog, open a chat link when its client is installed, open
 * About, or log off. Logging off saves the user with -1, sets its id to -1, posts a LogoutEvent
 * and finishes this screen.
 */
package net.xk.douya.activity;

import com.tamsiree.rxkit.RxAppTool;

import util.FileUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.config.AppGlobals;
import app.db.UserDao;
import app.event.LogoutEvent;
import app.media.ImageLoader;
import app.media.ListUtils;
import app.media.SharedPrefs;
import app.media.StoragePaths;
import app.media.ToastUtil;

import com.tendcloud.tenddata.TCAgent;

import org.greenrobot.eventbus.EventBus;

import net.xk.douya.R;
import net.xk.douya.databinding.ActivitySettingBinding;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> implements View.OnClickListener {

    @Override
    public ActivitySettingBinding createBinding() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.tvNick.setText(AppGlobals.loginUser.getNick());
        binding.menuAbout.setSubTitle("v" + RxAppTool.getAppVersionName(this));
        ImageLoader.loadAvatar(AppGlobals.loginUser.getAvatar(), binding.ivHead);
        int versionCode = RxAppTool.getAppVersionCode(this);
        int latestVersionCode = SharedPrefs.getInt("LATEST_VERSION_CODE", 0);
        // A version code of 0 or less never shows the badge. For example, installed 12 against
        // stored 13 shows it, while 13 against 13 does not. With nothing stored, the default 0
        // keeps the badge hidden.
        if (versionCode > 0 && versionCode < latestVersionCode) {
            binding.tvNewVersion.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindListeners() {
        binding.menuSecurity.setOnClickListener(this);
        binding.menuClearCache.setOnClickListener(this);
        binding.menuQq.setOnClickListener(this);
        binding.menuJudgeApp.setOnClickListener(this);
        binding.menuAbout.setOnClickListener(this);
        binding.tvLogoff.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_security:
                startActivity(new Intent(SettingActivity.this, SecurityActivity.class));
                break;
            case R.id.menu_clear_cache:
                TCAgent.onEvent(this, "setting_clear_cache_click");
                clearCache();
                break;
            case R.id.menu_qq:
                TCAgent.onEvent(this, "setting_contact_click");
                if (ListUtils.isQQInstalled(this)) {
                    // The link is opened with ACTION_VIEW only after ListUtils.isQQInstalled
                    // returns true; otherwise a toast is shown.
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=12345678&version=1";
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    ToastUtil.showToast("未安装QQ客户端");
                }
                break;
            case R.id.menu_judge_app:
                break;
            case R.id.menu_about:
                TCAgent.onEvent(this, "setting_about_click");
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.tv_logoff:
                // The user is saved with -1 and its in-memory id set to -1 before LogoutEvent is
                // posted, so subscribers already see the logged-out id.
                UserDao.getInstance().saveUser(AppGlobals.loginUser, -1);
                AppGlobals.loginUser.setId(-1);
                EventBus.getDefault().post(new LogoutEvent());
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Shows a progress dialog and deletes the cache directory; the dialog is dismissed in either
     * the onError or the onComplete callback, each with its own toast.
     */
    public final void clearCache() {
        showProgressDialogById(R.string.operation_ing);
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws InterruptedException {
                // This runs on an io thread because of subscribeOn. An exception thrown here,
                // including an interrupted sleep, is routed by Observable.create to onError, which
                // dismisses the dialog and shows the message.
                FileUtils.deleteDir(StoragePaths.getCachePath());
                // Pausing one second before emitter.onComplete() keeps the dialog up at least that long,
                // even when there is little to delete.
                Thread.sleep(1000);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        dismissProgressDialog();
                        ToastUtil.showToastRes(R.string.operation_success);
                    }
                });
    }

}
