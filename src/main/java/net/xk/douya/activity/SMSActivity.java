/*
 * Lets the logged-in user verify their phone with an SMS code before going on to PayPwdActivity.
 * The phone input is filled with the user's own phone and zone and then locked. After each edit,
 * the next button is enabled only while the input is valid. Sending a code shows a progress
 * dialog, and the SMS callbacks dismiss it with a toast. The screen registers with EventBus in
 * bindListeners, unregisters in onDestroy, and closes itself when a PayPwdSetEvent arrives.
 */
package net.xk.douya.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.action.UserSession;
import app.config.AppGlobals;
import app.event.PayPwdSetEvent;
import app.media.ToastUtil;
import app.net.ResultListener;
import app.net.error.ApiException;

import net.xk.douya.R;
import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.other.ZoneBean;
import net.xk.douya.databinding.ActivitySmsBinding;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;
import net.xk.douya.view.PhoneInput;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SMSActivity extends BaseNetActivity<ActivitySmsBinding> implements ResultListener<ResultBase> {

    /**
     * Read from the KEY_TYPE extra in initData, defaulting to 1 when the extra is absent; only 1
     * and 2 let the next button open PayPwdActivity.
     */
    public int type;

    @Override
    public NetContract.Presenter createPresenter() {
        return new NetPresenter(this);
    }

    @Override
    public ActivitySmsBinding createBinding() {
        return ActivitySmsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onSuccess(IParam param, ResultBase result) {
        dismissProgressDialog();
    }

    @Override
    public void onError(IParam param, ApiException e) {
        // Network failures get the generic net_error toast and return early; any other failure
        // maps its error code to a message through UserSession.getErrorMessage.
        dismissProgressDialog();
        if (e.isNetError()) {
            ToastUtil.showToastRes(R.string.net_error);
            return;
        }
        ToastUtil.showToast(UserSession.getErrorMessage(this, e.getCode()));

    }

    @Override
    public void initView() {
        //设置为短信输入的类型
        binding.phoneInput.setType(2);
        // Phone and zone come from AppGlobals.loginUser, so this screen expects a logged-in user,
        // and the sent code is tied to that number.
        binding.phoneInput.fillPhoneAndLock(AppGlobals.loginUser.getPhone(), AppGlobals.loginUser.getZone());
    }

    @Override
    public void bindListeners() {
        EventBus.getDefault().register(this);
        binding.phoneInput.getPwdView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change to the code field, so tvNext's enabled state always
                // reflects the latest isInputValid result.
                if (!binding.phoneInput.isInputValid()) {
                    binding.tvNext.setEnabled(false);
                } else {
                    binding.tvNext.setEnabled(true);
                }
            }
        });
        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validity is checked again at click time, so invalid input does nothing even if
                // the button was clicked.
                if (binding.phoneInput.isInputValid()) {
                    // Any other type leaves the click without effect. type is passed on as KEY_TYPE and
                    // the entered code as KEY_SMS.
                    if (1 == type || 2 == type) {
                        Intent intent = new Intent(SMSActivity.this, PayPwdActivity.class);
                        intent.putExtra("KEY_TYPE", type);
                        intent.putExtra("KEY_SMS", binding.phoneInput.getSmsCode());
                        startActivity(intent);
                    }
                }
            }
        });
        binding.phoneInput.setSmsCallBack(new PhoneInput.SmsCallback() {
            @Override
            public void onCodeSent() {
                // Shows the sending dialog; onVerifySuccess and onError below are the callbacks
                // that dismiss it.
                showProgressDialogWithOptions(false, false, getString(R.string.sending_sms));
            }

            @Override
            public void onVerifySuccess() {
                // Both callbacks go through runOnUiThread, so dismissing the dialog and showing
                // the toast happen on the main thread whichever thread calls back.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only a RESULT_OK result with request code 100 is handled; a null ZoneBean under
            // CHOOSE_RESULT leaves the current zone unchanged.
            if (requestCode != 100) {
                return;
            }
            ZoneBean zone = data.getParcelableExtra("CHOOSE_RESULT");
            if (zone != null) {
                binding.phoneInput.getZoneView().setZone(zone);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in bindListeners, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    /**
     * The event is delivered on the main thread and closes this screen once the pay password has
     * been set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaypwdSet(PayPwdSetEvent event) {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("KEY_TYPE", 1);
    }

}
