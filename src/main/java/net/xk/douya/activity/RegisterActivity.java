/*
 * Drives one form for three flows picked by the KEY_TYPE extra: 0 registers a new account, 1
 * changes the logged-in user's password, and 2 resets a password. initData adjusts the title,
 * button text, hints and privacy row for the chosen flow. Text watchers keep the submit button
 * enabled only while the form is complete. onClick sends either a RegisterParam or a ResetPwdParam
 * through the presenter. onSuccess stores the new user and posts LoginEvent after a registration,
 * and finishes the screen after either successful reply. onError keeps the screen open and shows a
 * message.
 */
package net.xk.douya.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;

import app.action.UserSession;
import app.config.AppGlobals;
import app.db.UserDao;
import app.event.LoginEvent;
import app.media.PolicyDialog;
import app.media.ToastUtil;
import app.net.ResultListener;
import app.net.error.ApiException;

import net.xk.douya.R;
import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.dto.LoginBean;
import net.xk.douya.bean.other.ZoneBean;
import net.xk.douya.bean.user.LoginUser;
import net.xk.douya.databinding.ActivityRegisterBinding;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.user.RegisterParam;
import net.xk.douya.net.param.user.ResetPwdParam;
import net.xk.douya.view.PhoneInput;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册
 */

public class RegisterActivity extends BaseNetActivity<ActivityRegisterBinding> implements ResultListener<ResultBase>, View.OnClickListener {

    /**
     * Read once in initData; defaults to 0 when the extra is missing.
     */
    public int type; // 0 注册 1 登录密码修改 2 密码重置

    @Override
    public NetContract.Presenter createPresenter() {
        return new NetPresenter(this);
    }

    @Override
    public ActivityRegisterBinding createBinding() {
        return ActivityRegisterBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onSuccess(IParam param, ResultBase result) {
        dismissProgressDialog();
        // Code 1001 is the registration reply. The returned user becomes the global login user and
        // is saved through UserDao, and LoginEvent notifies subscribers before the screen closes.
        if (param.code() == 1001) {
            LoginUser user = AppGlobals.loginUser = (LoginUser) result.getData();
            UserDao.getInstance().saveUser(user, 0);
            EventBus.getDefault().post(new LoginEvent()); // 用户登录
            ToastUtil.showToastRes(R.string.register_success);
            finish(); //退出
        } else if (param.code() == 1401) {
            ToastUtil.showToastRes(R.string.modify_pwd_success);
            finish();
        }
    }

    @Override
    public void onError(IParam param, ApiException exception) {
        dismissProgressDialog();
        // Network failures get a generic message. Other failures are turned into text from their
        // error code by UserSession.
        if (exception.isNetError()) {
            ToastUtil.showToastRes(R.string.net_error);
        } else {
            String error = UserSession.getErrorMessage(RegisterActivity.this, exception.getErrorCode());
            ToastUtil.showToast(error);
        }
    }

    @Override
    public void initView() {
        // Type 2 is applied to the phone input for every flow, and flow 1 sets it again before
        // locking the phone.
        binding.phoneInput.setType(2);
        PolicyDialog policyDialog = new PolicyDialog(this);

        binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        // LinkMovementMethod makes links inside the policy text clickable.
        binding.tvPrivacy.setText(policyDialog.buildTipText(" "));
    }

    @Override
    public void bindListeners() {
        binding.tvRegister.setOnClickListener(this);
        // The phone, the phone input's password view and etPwd each recompute the submit button
        // after every edit.
        binding.phoneInput.getPhoneView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshNextButton();
            }
        });
        binding.phoneInput.getPwdView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshNextButton();
            }
        });
        binding.etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshNextButton();
            }
        });
        binding.phoneInput.setSmsCallBack(new PhoneInput.SmsCallback() {
            @Override
            public void onCodeSent() {
                showProgressDialogWithOptions(false, false, getString(R.string.sending_sms));
            }

            @Override
            public void onVerifySuccess() {
                // The dialog and toast are moved onto the main thread, whichever thread delivers
                // the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        ToastUtil.showToastRes(R.string.send_sms_success);
                    }
                });

            }

            @Override
            public void onError(String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        ToastUtil.showToast(msg);
                    }
                });

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                // A result for request 100 carrying a ZoneBean updates the phone input's zone and
                // recomputes the button. A missing bean leaves the zone as it was.
                ZoneBean zone = data.getParcelableExtra("CHOOSE_RESULT");
                if (zone != null) {
                    binding.phoneInput.getZoneView().setZone(zone);
                    refreshNextButton();
                }
            }
        }
    }

    public final void refreshNextButton() {
        // The button needs valid phone input and at least six password characters. For example, a
        // valid phone with "abc12" stays disabled, while "abc123" enables it.
        if (binding.phoneInput.isInputValid() && binding.etPwd.length() >= 6) {
            binding.tvRegister.setEnabled(true);
        } else {
            binding.tvRegister.setEnabled(false);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("KEY_TYPE", 0);
        if (type == 0) {
            binding.topBar.setTitle(R.string.register);
        } else if (1 == type) {
            binding.topBar.setTitle(R.string.modify_login_pwd);
            binding.tvRegister.setText(R.string.next_step);
            binding.etPwd.setHint(R.string.new_password);
            binding.containerPrivacy.setVisibility(View.GONE);
            binding.phoneInput.setType(2);
            // Flow 1 needs a logged-in user, whose phone and zone are filled in and locked.
            binding.phoneInput.fillPhoneAndLock(AppGlobals.loginUser.getPhone(), AppGlobals.loginUser.getZone());

        } else if (2 == type) {
            binding.topBar.setTitle(R.string.reset_pwd);
            binding.tvRegister.setText(R.string.next_step);
            // Flow 2 keeps the default password hint and does not lock the phone.
            binding.containerPrivacy.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_register) { // 注册
            if (type == 0) {
                // The privacy checkbox is required only when registering; its row is hidden in the
                // other flows.
                if (!binding.cbPrivacy.isChecked()) {
                    ToastUtil.showToastRes(R.string.policy_reject_tip);
                    return;
                }
            }
            // Invalid input returns before any request is made or dialog shown.
            if (!binding.phoneInput.isInputValid())
                return;

            if (type == 0) {
                LoginBean loginBean = new LoginBean();
                loginBean.phone = binding.phoneInput.getPhone();
                loginBean.zone = binding.phoneInput.getZoneCode();
                loginBean.smsCode = binding.phoneInput.getSmsCode();
                loginBean.password = binding.etPwd.getText().toString();
                // Registration sends the SMS code together with the password, marked with
                // LoginBean.TYPE_SMS.
                loginBean.loginType = LoginBean.TYPE_SMS;
                RegisterParam requestParams = new RegisterParam(loginBean);
                presenter.requestWithBody(requestParams);
            } else if (1 == type || 2 == type) {
                resetPassword();
            }
            // Shown for every type and dismissed in onSuccess or onError.
            showLoadingDialog();
        }
    }

    public final void resetPassword() {
        // Sends the new password with the phone, zone code and SMS code. It uses presenter.post
        // rather than the body request used for registration.
        ResetPwdParam params = new ResetPwdParam(binding.etPwd.getText().toString(), binding.phoneInput.getPhone(),
                binding.phoneInput.getZoneCode(), binding.phoneInput.getSmsCode());
        presenter.post(params);
    }

}
