/*
 * Launch screen. It marks App as initialized, which lets BaseActivity subclasses proceed, then
 * prepares caches, screen size and the cached user, shows the cached flash image and asks for
 * storage permissions. Once the permission answer arrives, an open-link intent is routed at once;
 * otherwise a three-second countdown runs and ends in navigateToMain. The navigated flag keeps the
 * skip button, the countdown end and a deep link from opening MainActivity more than once.
 */
package net.xk.douya.activity;

import com.bumptech.glide.Glide;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.action.DictionaryLoader;
import app.action.UserSession;
import app.config.AppCache;
import app.config.AppGlobals;
import app.db.UserDao;
import app.media.DensityUtil;
import app.media.ToastUtil;
import app.media.UriRouter;
import app.media.UuidUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.xk.douya.App;
import net.xk.douya.R;
import net.xk.douya.bean.other.FlashBean;
import net.xk.douya.bean.user.LoginUser;
import net.xk.douya.databinding.ActivityFlashBinding;

public class FlashActivity extends AppCompatActivity {
    public ActivityFlashBinding binding;
    public FlashBean flashBean;
    /**
     * Set by the first navigation and never reset, so later navigation calls do nothing.
     */
    public boolean navigated = false;
    /**
     * True only after a grant. Until then taps on skip are ignored, so a user who denies access
     * waits for the countdown.
     */
    public boolean permissionGranted = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFlashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Set before any later screen starts, so BaseActivity in MainActivity sees the app as
        // initialized and does not relaunch.
        App.getInstance().initialized = true;
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();

        AppCache cache = AppCache.INSTANCE;
        cache.init();
        requestPermissions();
        initScreenSize();
        // The click listener uses this bean later, so it must be set before setClickListeners
        // runs.
        flashBean = cache.getFlashScreen();

        Glide.with(this)
                .load(flashBean.getPicUrl())
                .error(R.drawable.bg_flash)
                .into(binding.ivFlash);
        initUserAndConfig(savedInstanceState);
        setClickListeners();
    }

    public void initUserAndConfig(Bundle savedInstanceState) {
        LoginUser loginUser = UserDao.getInstance().getCachedUser();
        // AppGlobals.loginUser is replaced only when a cached user exists; otherwise its current
        // value is kept.
        if (loginUser != null) {
            AppGlobals.loginUser = loginUser;
        }
        DictionaryLoader.getInstance().loadDictionary(true, null);
        // 启动页刷新完user session
        UserSession.getInstance().refreshUserInfo();
    }

    public final void initScreenSize() {
        // Index 0 is the width and index 1 the height.
        int[] screenWH = DensityUtil.getScreenSize(this);
        AppGlobals.screenWidth = screenWH[0];
        AppGlobals.screenHeight = screenWH[1];
    }

    public void setClickListeners() {
        // 跳过
        binding.tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (permissionGranted) {
                    navigateToMain();
                }
            }
        });
        // 闪屏界面
        binding.ivFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps with no link do nothing. With a link, the name and URL are logged and the
                // link is opened, while the splash screen stays in place.
                if (!TextUtils.isEmpty(flashBean.getLinkUrl())) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", flashBean.getName());
                    map.put("url", flashBean.getLinkUrl());
                    TCAgent.onEvent(FlashActivity.this, "flash_click", "闪屏页点击", map);
                    UriRouter.openLink(FlashActivity.this, flashBean.getLinkUrl());
                }
            }
        });
    }

    public void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Emits a single Boolean, true only if both storage permissions are granted.
        rxPermissions.request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(Boolean granted) {
                        //granted为true代表用户已授权，为false代表拒绝
                        Log.d("Permission", "grand: " + granted);
                        if (granted) {
                            permissionGranted = true;
                            // The UUID arrives asynchronously, so it may be set after navigation
                            // has already happened.
                            UuidUtils.fetchUuid(
                                    new UuidUtils.UuidCallback() {
                                        @Override
                                        public void onUuid(String uuid) {
                                            AppGlobals.uuid = uuid;
                                        }
                                    });
                            if (!handleIntent()) {
                                startCountdown();
                            }
                        } else {
                            // Open-link intents are routed whatever the answer; the denial toast
                            // and the countdown run only when there is no link.
                            if (!handleIntent()) {
                                ToastUtil.showToast("拒绝SD卡权限将导致无法发布作品");
                                startCountdown();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 根据 intent 类型跳转到不同界面
     */
    public final boolean handleIntent() {
        Intent intent = getIntent();
        // MainActivity is started first, then the link opens on top of it. The repeat finish is
        // harmless because navigateToMain has already finished this activity.
        if (UriRouter.isOpenIntent(intent)) {
            navigateToMain();
            handleDeepLink(intent);
            finish();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 处理外部打开的链接：App 已初始化时直接打开，否则交给 MainActivity 处理。
     */
    public final void handleDeepLink(Intent intent) {
        if (App.getInstance().initialized) {
            UriRouter.openUri(this, intent.getData());
        } else {
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
        }
    }

    public void startCountdown() {
        final long countdown = 3;
        // interval(1, 1, SECONDS).take(3) waits one second, then emits 0, 1 and 2 a second apart
        // and completes. The label goes from 3 at subscribe to 2, 1 and 0, and navigation follows
        // about three seconds after the start.
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .take(countdown)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        updateSkipCountdown(countdown);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        updateSkipCountdown(countdown - aLong - 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // 倒计时结束后自动进入主页
                        navigateToMain();
                    }
                });
    }

    /**
     * 进入主页，只执行一次，避免重复跳转
     */
    public final void navigateToMain() {
        // Example: the user taps skip at second 2 and the countdown later completes; only the
        // first call starts MainActivity.
        if (!navigated) {
            navigated = true;
            startActivity(new Intent(FlashActivity.this, MainActivity.class));
            finish();
        }
    }

    public void updateSkipCountdown(long countdown) {
        // skip_second is a format string that receives the remaining seconds as its single
        // argument.
        binding.tvSkip.setText(String.format(getString(R.string.skip_second), countdown));
    }

}
