/*
 * Runs the wallet top-up flow. loadWallet requests the balance and the charge packages, and their
 * replies fill the balance text and a radio group. charge posts an order for the checked package
 * and the selected pay type, and pay hands the returned order to WeChat or Alipay. onChargeResult
 * asks the server for the order status before reporting success and reloading the balance.
 * onSuccess dispatches replies by their param's code, and orderId carries the order from pay to
 * the status query.
 */
package net.xk.douya.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.action.UserActions;
import app.dialog.WalletMoreDialog;
import app.event.RankedSlot;
import app.media.ToastUtil;
import app.net.ResultListener;
import app.net.error.ApiException;
import app.pay.Payment;
import app.pay.alipay.AlipayPayment;
import app.pay.wechat.WechatPay;

import java.util.List;

import net.xk.douya.R;
import net.xk.douya.adapter.WalletAdapter;
import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.wallet.ChargeTypeBean;
import net.xk.douya.bean.wallet.OrderBean;
import net.xk.douya.bean.wallet.WalletBean;
import net.xk.douya.databinding.ActivityWalletBinding;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.wallet.ChargeParam;
import net.xk.douya.net.param.wallet.ChargeTypeParam;
import net.xk.douya.net.param.wallet.OrderStatusParam;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的钱包：余额、充值金额、支付方式、充值。支付结果由 WXPayEntryActivity / WXEntryActivity 以
 * charge_result 带回（onNewIntent），支付宝的结果以 RankedSlot 事件带回；支付成功后向服务器查询订单状态。
 */
public class WalletActivity extends BaseNetActivity<ActivityWalletBinding> implements ResultListener<ResultBase>, View.OnClickListener {

    /**
     * Its rows are added with types 1 and 2; pay treats selected type 1 as WechatPay and any other
     * type as AlipayPayment.
     */
    public WalletAdapter payTypeAdapter;
    /**
     * Found inside the walletInfo layout, not on the root binding.
     */
    public RadioGroup chargeTypeGroup;
    /**
     * Null until the first balance reply; onError uses this to choose between the full-screen
     * error view and a toast.
     */
    public WalletBean wallet;
    /**
     * 最近一次充值的订单号，支付结果回来后用它查询订单状态
     */
    public String orderId;
    public Payment payment;

    @Override
    public NetContract.Presenter createPresenter() {
        return new NetPresenter(this);
    }

    @Override
    public ActivityWalletBinding createBinding() {
        return ActivityWalletBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        chargeTypeGroup = binding.walletInfo.findViewById(R.id.rg_charge_type);
        binding.payTypeList.setLayoutManager(new LinearLayoutManager(this));
        payTypeAdapter = new WalletAdapter(this);
        payTypeAdapter.addItem(payTypeAdapter.new PayType(1));
        payTypeAdapter.addItem(payTypeAdapter.new PayType(2));
        binding.payTypeList.setAdapter(payTypeAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so Alipay results arrive only while this
        // activity exists.
        EventBus.getDefault().register(this);
        loadWallet();
    }

    @Override
    public void bindListeners() {
        binding.submitText.setOnClickListener(this);
        binding.topBar.setRightTextClickListener(this);
        binding.loadingView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadWallet();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            charge();
        } else {
            new WalletMoreDialog(this).show();
        }
    }

    public final void loadWallet() {
        // Hides the wallet panel behind the loading view; the balance reply shows the panel again.
        binding.walletInfo.setVisibility(View.GONE);
        binding.loadingView.showLoading();
        UserActions.loadBalance(presenter);
        presenter.request(new ChargeTypeParam());
    }

    public final void showChargeTypes(List<ChargeTypeBean> chargeTypes) {
        // Clearing first lets a retry reload the packages without duplicating buttons. A null list
        // leaves the group empty, and charge then asks the user to choose.
        chargeTypeGroup.removeAllViews();
        if (chargeTypes == null) {
            return;
        }
        for (ChargeTypeBean chargeType : chargeTypes) {
            RadioButton button = new RadioButton(this);
            // Each button needs a unique id for RadioGroup.check and getCheckedRadioButtonId to
            // work.
            button.setId(View.generateViewId());
            // The tag is how charge gets the package back from the checked button.
            button.setTag(chargeType);
            button.setText(String.format(getString(R.string.wallet_charge_item), chargeType.getName(), chargeType.getAmount()));
            chargeTypeGroup.addView(button);
        }
        // 默认选中第一个金额
        if (chargeTypeGroup.getChildCount() > 0) {
            chargeTypeGroup.check(chargeTypeGroup.getChildAt(0).getId());
        }
    }

    /**
     * 先下单（wallet/charge），拿到订单后交给所选的支付方式
     */
    public final void charge() {
        // With nothing checked, the id is View.NO_ID, and findViewById returns null for it.
        View checked = chargeTypeGroup.findViewById(chargeTypeGroup.getCheckedRadioButtonId());
        if (checked == null) {
            ToastUtil.showToastRes(R.string.wallet_choose_charge_type);
            return;
        }
        ChargeTypeBean chargeType = (ChargeTypeBean) checked.getTag();
        showLoadingDialog();
        // Sends the package amount, the selected pay type and the package id; the order comes back
        // in the 1603 branch of onSuccess.
        presenter.post(new ChargeParam(chargeType.getAmount(), payTypeAdapter.getSelectedType(), chargeType.getId()));
    }

    public final void pay(OrderBean order) {
        // Stored before paying, so the status query in onChargeResult can name this order.
        orderId = order.getOrderId();
        if (payTypeAdapter.getSelectedType() == 1) {
            payment = new WechatPay(this);
        } else {
            payment = new AlipayPayment(this);
        }
        payment.pay(order, orderId);
    }

    /**
     * 支付完成：向服务器确认订单，成功后刷新余额；未完成时提示充值失败
     */
    public final void onChargeResult(boolean paid) {
        // A paid result with no stored order is ignored without any message.
        if (paid && orderId != null) {
            showLoadingDialog();
            presenter.request(new OrderStatusParam(orderId));
        } else if (!paid) {
            ToastUtil.showToastRes(R.string.charge_fail);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 微信支付的结果（errCode，0 为成功）；取消和失败已由 WXPayEntryActivity 提示
        if (intent.hasExtra("charge_result") && intent.getIntExtra("charge_result", -1) == 0) {
            // Any other code, or a missing extra, does nothing here.
            onChargeResult(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlipayResult(RankedSlot event) {
        // Counts as paid only when the event's index equals RankedSlot.count.
        onChargeResult(event.getIndex() == RankedSlot.count);
    }

    @Override
    public void onSuccess(IParam param, ResultBase result) {
        if (param.code() == 1601) {
            wallet = (WalletBean) result.getData();
            binding.balanceText.setText(String.valueOf(wallet.getBalance()));
            binding.loadingView.setVisibility(View.GONE);
            binding.walletInfo.setVisibility(View.VISIBLE);
        } else if (param.code() == 1602) {
            // The reply for code 1602 is cast to a list of ChargeTypeBean without checking.
            showChargeTypes((List<ChargeTypeBean>) result.getData());
        } else if (param.code() == 1603) {
            dismissProgressDialog();
            pay((OrderBean) result.getData());
        } else if (param.code() == 1605) {
            dismissProgressDialog();
            ToastUtil.showToastRes(R.string.charge_success);
            // After the server confirms the order, only the balance is reloaded, not the charge
            // packages.
            UserActions.loadBalance(presenter);
        }
    }

    @Override
    public void onError(IParam param, ApiException exception) {
        dismissProgressDialog();
        // Only while no balance has loaded does a failed balance or package request replace the
        // panel with the retry view. For example, a package failure after the balance arrived just
        // shows a toast.
        if ((param.code() == 1601 || param.code() == 1602) && wallet == null) {
            binding.walletInfo.setVisibility(View.GONE);
            binding.loadingView.showError();
        } else {
            ToastUtil.showToast(exception.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
