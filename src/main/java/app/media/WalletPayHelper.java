/*
 * Guards a wallet payment and collects the pay password. checkCanPay needs a wallet from setWallet
 * and stops at the first unmet condition, offering a dialog that leads to the fixing screen.
 * showPayPwdInput keeps the dialog and code view in fields, so that focusCodeView and
 * dismissPwdDialog can act on the dialog that is currently open.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.xk.douya.R;
import net.xk.douya.activity.BindPhoneActivity;
import net.xk.douya.activity.SMSActivity;
import net.xk.douya.activity.WalletActivity;
import net.xk.douya.bean.wallet.WalletBean;
import net.xk.douya.view.VerificationCodeView;
import net.xk.douya.view.dialog.CommonDialog;

/**
 * 钱包支付：支付前检查（绑定手机、支付密码、余额），输入支付密码的弹窗
 */
public class WalletPayHelper {

    public Context context;
    /**
     * Must be set through setWallet before checkCanPay, which reads it without a null check.
     */
    public WalletBean wallet;
    public CommonDialog pwdDialog;
    public VerificationCodeView codeView;

    public WalletPayHelper(Context context) {
        this.context = context;
    }

    public void setWallet(WalletBean wallet) {
        this.wallet = wallet;
    }

    /**
     * 能否支付 price：未绑定手机时去绑定，未设置支付密码时去设置，余额不足时去充值，都会先弹窗询问
     */
    public boolean checkCanPay(int price) {
        // Checks run in the order phone, pay password, balance, and only the first failing one
        // shows a dialog. For example, with a bound phone, a password set, a balance of 300 and a
        // price of 500, the charge dialog appears.
        if (!wallet.isPhoneBind()) {
            showGoDialog(R.string.pay_need_bind_phone, R.string.pay_go_bind, new Intent(context, BindPhoneActivity.class));
            return false;
        }
        if (!wallet.isPayPwdSet()) {
            Intent intent = new Intent(context, SMSActivity.class);
            intent.putExtra("KEY_TYPE", 2);
            showGoDialog(R.string.pay_need_pay_pwd, R.string.pay_go_set, intent);
            return false;
        }
        if (wallet.getBalance() < price) {
            showGoDialog(R.string.pay_balance_not_enough, R.string.pay_go_charge, new Intent(context, WalletActivity.class));
            return false;
        }
        return true;
    }

    public final void showGoDialog(int messageRes, int buttonRes, final Intent intent) {
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        builder.setMessage(messageRes);
        builder.setSureButton(buttonRes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent only starts if the user confirms. Cancel has no listener and just
                // closes the dialog.
                context.startActivity(intent);
            }
        });
        builder.setCancelButton(R.string.cancel, null);
        builder.create().show();
    }

    /**
     * 弹出输入支付密码的对话框，输满 6 位交给 listener
     */
    public void showPayPwdInput(int price, VerificationCodeView.OnCompleteListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_pwd, null);
        ((TextView) view.findViewById(R.id.tv_pay_amount)).setText(
                String.format(context.getString(R.string.pay_amount), price));
        // Replaced on every call, so focusCodeView works on the most recently shown input.
        codeView = view.findViewById(R.id.code_view);
        codeView.setOnCompleteListener(listener);
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        builder.setTitle(R.string.input_pay_pwd);
        builder.setCustomView(view);
        builder.setCancelButton(R.string.cancel, null);
        // Touching outside does not close the dialog, so only the cancel button, or
        // dismissPwdDialog, closes it.
        builder.setCanceledOnTouchOutside(false);
        pwdDialog = builder.create();
        pwdDialog.show();
        // The keyboard is requested after show() so that the code view is attached to a visible
        // window.
        codeView.showSoftInput();
    }

    /**
     * 密码错误等情况：清空已输入的密码，重新输入
     */
    public void focusCodeView() {
        if (codeView != null) {
            codeView.clear();
            codeView.showSoftInput();
        }
    }

    public void dismissPwdDialog() {
        if (pwdDialog != null) {
            pwdDialog.dismiss();
            // Cleared after dismissing, so a second call does nothing.
            pwdDialog = null;
        }
    }
}
