/*
 * Collects a payment password twice through the code view and, when the two entries match, posts
 * it along with the SMS code from the intent. Whether firstPwd is empty decides whether a
 * completed entry is the first or the confirmation; a mismatch clears both and starts over. A
 * successful post broadcasts PayPwdSetEvent and closes the screen, and an error keeps it open with
 * a toast for a network or SMS failure.
 */
package net.xk.douya.activity;

import android.os.Bundle;
import android.text.TextUtils;

import app.event.PayPwdSetEvent;
import app.media.ToastUtil;
import app.net.ResultListener;
import app.net.error.ApiException;

import net.xk.douya.R;
import net.xk.douya.bean.ResultBase;
import net.xk.douya.databinding.ActivityPayPwdBinding;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.wallet.PayPwdResetParam;
import net.xk.douya.view.VerificationCodeView;

import org.greenrobot.eventbus.EventBus;

/**
 * Des: 支付密码修改和设置
 */
public class PayPwdActivity extends BaseNetActivity<ActivityPayPwdBinding> implements ResultListener<ResultBase> {

    /**
     * Holds the first entry; while it is empty, the next completed entry is treated as the first
     * one.
     */
    public String firstPwd;
    public String secondPwd;
    /**
     * Read once in initData and sent with the new password.
     */
    public String smsCode;

    @Override
    public NetContract.Presenter createPresenter() {
        return new NetPresenter(this);
    }

    @Override
    public ActivityPayPwdBinding createBinding() {
        return ActivityPayPwdBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onSuccess(IParam param, ResultBase result) {
        // Any success closes the dialog and posts PayPwdSetEvent for listening screens. It
        // then closes this screen.
        dismissProgressDialog();
        EventBus.getDefault().post(new PayPwdSetEvent());
        ToastUtil.showToastRes(R.string.set_pay_pwd_ok);
        finish();
    }

    @Override
    public void onError(IParam param, ApiException e) {
        dismissProgressDialog();
        // Network failures get their own toast; every other error shows the SMS error message.
        // firstPwd stays set, so the next entry is compared with it again.
        if (e.isNetError()) {
            ToastUtil.showToastRes(R.string.net_error);
        } else {
            ToastUtil.showToastRes(R.string.sms_error);
        }
    }

    @Override
    public void initView() {
        // Type 1 titles the screen for changing the password and 2 for setting it; the extra
        // defaults to 1.
        int type = getIntent().getIntExtra("KEY_TYPE", 1);
        if (1 == type) {
            binding.topBar.setTitle(R.string.modify_pay_pwd);
        } else if (2 == type) {
            binding.topBar.setTitle(R.string.set_pay_pwd);
        }

        // Posting defers the keyboard request until the view's queued UI work has run, rather than
        // calling it while the layout is still being built.
        binding.codeView.post(new Runnable() {
            @Override
            public void run() {
                binding.codeView.showSoftInput();
            }
        });
    }

    @Override
    public void bindListeners() {
        binding.codeView.setOnCompleteListener(new VerificationCodeView.OnCompleteListener() {

            @Override
            public void onComplete(String content) {
                // For example, entering 123456 stores it and clears the view; a second 123456
                // posts it, while a second 654321 resets both fields to "" and shows the first
                // prompt again.
                if (TextUtils.isEmpty(firstPwd)) {
                    firstPwd = content;
                    binding.tvTips.setText(getString(R.string.set_pay_pwd_tips_second));
                    binding.codeView.clear();
                } else {
                    secondPwd = content;
                    if (firstPwd.equals(secondPwd)) {
                        showLoadingDialog();
                        // content equals firstPwd at this point, so either value could be sent.
                        PayPwdResetParam param = new PayPwdResetParam(smsCode, content);
                        presenter.post(param);
                    } else {
                        ToastUtil.showToast(getString(R.string.set_pay_pwd_tips_error));
                        firstPwd = secondPwd = "";
                        binding.tvTips.setText(getString(R.string.set_pay_pwd_tips));
                        binding.codeView.clear();
                    }
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Null when the launching intent has no KEY_SMS extra.
        smsCode = getIntent().getStringExtra("KEY_SMS");
    }
}
