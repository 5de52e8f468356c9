/*
 * Screen for changing the account's phone number in two steps that share one phone input widget.
 * The first step checks that the entered number equals the logged-in user's phone, stores its zone
 * and SMS code, then clears the input for the new number. The second step stores the new values
 * and posts all six through NetPresenter. On success the global user is updated and saved, a
 * PhoneBindEvent is posted, and the screen closes. currentStep alone decides which step the submit
 * button runs.
 */
package net.xk.douya.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.config.AppGlobals;
import app.db.UserDao;
import app.event.PhoneBindEvent;
import app.media.ToastUtil;
import app.net.ResultListener;
import app.net.error.ApiException;

import net.xk.douya.R;
import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.other.ZoneBean;
import net.xk.douya.bean.user.LoginUser;
import net.xk.douya.databinding.ActivityBindPhoneBinding;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.user.BindNewPhoneParam;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseNetActivity<ActivityBindPhoneBinding> implements ResultListener<ResultBase> {

    // 绑定手机号页面的步骤，同时只能有一个手机验证码栏
    public int oldPhoneStep = 0;
    public int newPhoneStep = 1;
    /**
     * Starts at the old-phone step (0); the submit handler moves it to 1 once the old number is
     * accepted.
     */
    public int currentStep = oldPhoneStep;

    public String oldPhone;
    public String oldZoneCode;
    public String oldSmsCode;
    public String newPhone;
    public String newZoneCode;
    public String newSmsCode;

    @Override
    public ActivityBindPhoneBinding createBinding() {
        return ActivityBindPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        if (currentStep == oldPhoneStep) {
            binding.phoneInput.setType(2);
            binding.phoneInput.fillPhone(AppGlobals.loginUser.getPhone(), AppGlobals.loginUser.getZone());
        } else {
            binding.topBar.setTitle(R.string.new_phone);
        }
    }

    @Override
    public void bindListeners() {
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oldPhoneStep == currentStep) {
                    // The number is checked against the account before validity. For example, if
                    // the account has one number and another is typed, a toast appears and the
                    // step stays at 0.
                    if (isOldPhone(binding.phoneInput.getPhone())) {
                        if (binding.phoneInput.isInputValid()) {
                            // Values are copied out before clearInput, which would otherwise wipe
                            // them before the second step.
                            oldPhone = binding.phoneInput.getPhone();
                            oldZoneCode = binding.phoneInput.getZoneCode();
                            oldSmsCode = binding.phoneInput.getSmsCode();
                            binding.phoneInput.clearInput();
                            binding.topBar.setTitle(R.string.new_phone);
                            // 同时只有一条验证码栏，所以这里进行切换
                            currentStep = newPhoneStep;
                            // Only the hint and title change; the same widget then collects the
                            // new number.
                            binding.phoneInput.getLayoutPhone().setHint(getString(R.string.new_phone));
                        }
                    } else {
                        ToastUtil.showToast("原手机号错误");
                    }
                } else {
                    if (newPhoneStep == currentStep) {
                        if (binding.phoneInput.isInputValid()) {
                            newPhone = binding.phoneInput.getPhone();
                            newZoneCode = binding.phoneInput.getZoneCode();
                            newSmsCode = binding.phoneInput.getSmsCode();
                            bindNewPhone();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The zone picked in ZoneActivity (request 100) comes back for the phone being entered.
        if (resultCode == RESULT_OK && requestCode == 100) {
            ZoneBean zone = data.getParcelableExtra("CHOOSE_RESULT");
            if (zone != null) {
                binding.phoneInput.getZoneView().setZone(zone);
            }
        }
    }

    public final void bindNewPhone() {
        // The loading dialog stays up until onSuccess or onError dismisses it.
        showLoadingDialog();
        BindNewPhoneParam param = new BindNewPhoneParam(oldPhone, oldZoneCode, oldSmsCode, newPhone, newZoneCode, newSmsCode);
        presenter.post(param);
    }

    // 判断输入的是否为用户本身绑定的手机号
    public final boolean isOldPhone(String oldPhone) {
        return oldPhone.equals(AppGlobals.loginUser.getPhone());
    }

    @Override
    public NetContract.Presenter createPresenter() {
        return new NetPresenter(this);
    }

    @Override
    public void onSuccess(IParam param, ResultBase result) {
        // The new phone is written to the global user and saved before the event is posted, so
        // anything handling the PhoneBindEvent sees the updated user.
        AppGlobals.loginUser.setPhone(newPhone);
        AppGlobals.loginUser.setZone(newZoneCode);
        LoginUser loginUser = AppGlobals.loginUser;
        UserDao.getInstance().saveUser(loginUser, loginUser.getStatus());
        // The event carries only the new number; subscribers that need the zone must read it from
        // AppGlobals.loginUser.
        EventBus.getDefault().post(new PhoneBindEvent(newPhone));
        dismissProgressDialog();
        ToastUtil.showToastRes(R.string.bind_phone_success);
        finish();
    }

    @Override
    public void onError(IParam param, ApiException e) {
        // The screen stays open with the entered values kept, so the user can submit again.
        ToastUtil.showToast(e.getErrorMsg());
        dismissProgressDialog();
    }


}
