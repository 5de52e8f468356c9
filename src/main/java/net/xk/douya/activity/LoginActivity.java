/*
 * Phone login screen with a password mode and an SMS-code mode. The mode is kept in loginType and
 * toggled by the top bar's right text. Text watchers and the zone result re-run
 * refreshLoginButton, so the login button follows PhoneInput's validity. A login click saves phone
 * and zone to SharedPrefs, where initView reads them back to prefill the number next time, and
 * then sends a LoginParam. On success the user is stored in AppGlobals and UserDao and a
 * LoginEvent is posted on EventBus. This activity subscribes to that same event and finishes. It
 * registers with EventBus in bindListeners and unregisters in onDestroy.
 */
package net.xk.douya.activity;

import app.util.DeviceUtils;
import app.util.PackageUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.action.UserSession;
import app.config.AppGlobals;
import app.db.UserDao;
import app.event.LoginEvent;
import app.event.WechatAuthEvent;
import app.media.WechatLogin;
import app.media.SharedPrefs;
import app.media.ToastUtil;
import app.net.ResultListener;
import app.net.error.ApiException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import net.xk.douya.R;
import net.xk.douya.bean.dto.LoginBean;
import net.xk.douya.bean.other.ZoneBean;
import net.xk.douya.bean.result.LoginResult;
import net.xk.douya.bean.user.LoginUser;
import net.xk.douya.databinding.ActivityLoginBinding;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.user.LoginParam;
import net.xk.douya.view.PhoneInput;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：登录界面
 */
public class LoginActivity extends BaseNetActivity<ActivityLoginBinding> implements ResultListener<LoginResult>, View.OnClickListener {
    /**
     * The current mode. It is sent with the login request and also decides how onError builds its
     * message.
     */
    public int loginType = LoginBean.TYPE_PWD;
    /**
     * Created in initData and used only by loginWithWechat.
     */
    public WechatLogin wechatLogin;

    @Override
    public NetContract.Presenter createPresenter() {
        return new NetPresenter(this);
    }

    @Override
    public ActivityLoginBinding createBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Sets the mode, the PhoneInput type, the title and the toggle label together before any
        // saved number is filled in.
        switchLoginType(LoginBean.TYPE_PWD);
        String phone = SharedPrefs.getString("KEY_PHONE", "");
        // Falls back to zone code "86" when no zone has been saved yet.
        String zone = SharedPrefs.getString("KEY_ZONE", "86");
        if (!TextUtils.isEmpty(phone)) {
            binding.phoneInput.fillPhone(phone, zone);
        }
    }

    @Override
    public void bindListeners() {
        // Registration here is what lets onWechatLogin and onLoginEvent receive events. The
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        binding.tvRegister.setOnClickListener(this);
        binding.tvResetPassword.setOnClickListener(this);
        binding.wechatLogin.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);

        binding.topBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips between the two modes. Any value other than TYPE_PWD switches back to
                // password.
                if (LoginBean.TYPE_PWD == loginType) {
                    switchLoginType(LoginBean.TYPE_SMS);
                } else {
                    switchLoginType(LoginBean.TYPE_PWD);
                }
            }
        });

        // Both the phone field and the password field recheck the login button after every edit.
        binding.phoneInput.getPhoneView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshLoginButton();
            }
        });
        // The password field gets the same watcher, so clearing either field disables the button
        // again.
        binding.phoneInput.getPwdView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshLoginButton();
            }
        });
        binding.phoneInput.setSmsCallBack(new PhoneInput.SmsCallback() {
            @Override
            public void onCodeSent() {
                // Shows a progress dialog while the code is sent. onVerifySuccess and onError
                // below are what dismiss it.
                showProgressDialogWithOptions(false, false, getString(R.string.sending_sms));
            }

            @Override
            public void onVerifySuccess() {
                // The dialog and toast work is posted with runOnUiThread, so it runs on the main
                // thread whichever thread invokes this callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        ToastUtil.showToastRes(R.string.send_sms_success);
                    }
                });
            }

            @Override
            public void onError(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        ToastUtil.showToast(error);
                    }
                });
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        wechatLogin = new WechatLogin(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 100 is handled. It carries a ZoneBean under
        // "CHOOSE_RESULT", and a missing zone is ignored.
        if (resultCode == RESULT_OK) {
            if (100 == requestCode) {
                ZoneBean zone = data.getParcelableExtra("CHOOSE_RESULT");
                if (zone != null) {
                    binding.phoneInput.getZoneView().setZone(zone);
                    // A new zone can change whether the input is valid, so the button state is
                    // rechecked.
                    refreshLoginButton();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_register) {
            Intent intent = new Intent(this, RegisterActivity.class);
            // Both the register link and the reset-password link open RegisterActivity. They
            // differ only in KEY_TYPE: 0 for register and 2 for reset.
            intent.putExtra("KEY_TYPE", 0);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_reset_password) {
            Intent intent = new Intent(this, RegisterActivity.class);
            intent.putExtra("KEY_TYPE", 2);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_login) {
            // Phone and zone are saved before the request is sent, so they are prefilled on the
            // next visit even if this login fails.
            SharedPrefs.put("KEY_PHONE", binding.phoneInput.getPhone());
            SharedPrefs.put("KEY_ZONE", binding.phoneInput.getZoneCode());
            LoginBean login = new LoginBean();
            login.phone = binding.phoneInput.getPhone();
            login.zone = binding.phoneInput.getZoneCode();
            login.smsCode = binding.phoneInput.getSmsCode();
            login.password = binding.phoneInput.getSmsCode();
            // Sends whichever mode the top bar last selected.
            login.loginType = loginType;
            LoginParam param = new LoginParam(login);
            presenter.requestWithBody(param);
            // Both onSuccess and onError dismiss this dialog.
            showLoadingDialog();
        } else if (view.getId() == R.id.wechat_login) {
            ToastUtil.showToast("尚未开发完成");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收微信授权结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatLogin(WechatAuthEvent event) {
        // Only events of type 1 start a login, with event.text passed on as the code. Other types
        // are ignored.
        if (event.type == 1) {
            loginWithWechat(event.text);
        }
    }

    public final void loginWithWechat(String code) {
        // Joins model and OS version with an underscore. For example, model "X" and version "10"
        // give "X_10".
        String deviceName = DeviceUtils.getModel() + "_" + DeviceUtils.getOsVersion();
        String channel = PackageUtils.getChannel(this);
        showProgressDialogById(R.string.login_ing);
        wechatLogin.login(code, -1, null, channel, deviceName, new WechatLogin.Callback<LoginUser>() {});
    }

    @Override
    public void onSuccess(IParam param, LoginResult result) {
        dismissProgressDialog();
        // Sets the global user first, so subscribers to the LoginEvent posted below see the new
        // login state. MainActivity, for example, reads AppGlobals.loginUser when it shows its
        // tabs.
        AppGlobals.loginUser = result.getData();
        UserDao.getInstance().saveUser(result.getData(), 0);
        // This screen's own onLoginEvent receives this event and finishes the activity.
        // MainActivity also receives it, selects its mine tab and loads message counts.
        EventBus.getDefault().post(new LoginEvent());
        ToastUtil.showToastRes(R.string.login_success);
    }

    @Override
    public void onError(IParam param, ApiException exception) {
        dismissProgressDialog();
        // Network failures get a generic message. Otherwise the wording depends on the mode:
        // password mode shows the server's message, and SMS mode maps the error code through
        // UserSession.getErrorMessage.
        if (exception.isNetError()) {
            ToastUtil.showToastRes(R.string.net_error);
        } else {
            if (LoginBean.TYPE_PWD == loginType) {
                ToastUtil.showToast(exception.getMessage());
            } else if (LoginBean.TYPE_SMS == loginType) {
                ToastUtil.showToast(UserSession.getErrorMessage(this, exception.getCode()));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Finishes on any LoginEvent, including one posted from somewhere else.
        finish();
    }

    /**
     * 当输入变化时检查输入有效性从而更改登陆按钮状态
     */
    public final void refreshLoginButton() {
        // Validity is decided entirely by PhoneInput.isInputValid for the type set in
        // switchLoginType.
        if (!binding.phoneInput.isInputValid()) {
            binding.tvLogin.setEnabled(false);
        } else {
            binding.tvLogin.setEnabled(true);
        }
    }

    public final void switchLoginType(int type) {
        loginType = type;
        if (LoginBean.TYPE_PWD == type) {
            // PhoneInput type 1 is used for password mode and 2 for SMS mode. The title names the
            // current mode and the right text names the one it switches to.
            binding.phoneInput.setType(1);
            binding.topBar.setTitle(R.string.login_pwd);
            binding.topBar.setRightText(R.string.login_sms);
        } else {
            binding.phoneInput.setType(2);
            binding.topBar.setTitle(R.string.login_sms);
            binding.topBar.setRightText(R.string.login_pwd);
        }
    }
}
