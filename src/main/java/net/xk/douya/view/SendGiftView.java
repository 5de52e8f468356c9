/*
 * Bottom-anchored dialog for sending a gift to the author of a work. onCreateView inflates the
 * layout, wires clicks and EventBus, and creates the network presenter and wallet pay helper, then
 * requests the wallet; answers come back through onSuccess and onError, keyed by the request's
 * code. Send picks the selected or first gift and shows a confirmation with an optional message.
 * For priced gifts it then checks the balance and asks for a pay password before doSendGift posts
 * the form. setWork must be called before the view is created, or initPresenter dismisses the
 * dialog.
 */
package net.xk.douya.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppCache;
import app.event.GiftMessage;
import app.event.PayPwdSetEvent;
import app.event.PhoneBindEvent;
import app.media.ToastUtil;
import app.media.WalletPayHelper;
import app.net.ResultListener;
import app.net.error.ApiException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import net.xk.douya.R;
import net.xk.douya.activity.BaseActivity;
import net.xk.douya.adapter.GiftTableItemAdapter;
import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.gift.GiftBean;
import net.xk.douya.bean.wallet.WalletBean;
import net.xk.douya.bean.work.Work;
import net.xk.douya.fragment.BaseDialogFragment;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.gift.SendGiftParam;
import net.xk.douya.net.param.wallet.BalanceParam;
import net.xk.douya.view.dialog.CommonDialog;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 送礼物的弹窗
 */
public class SendGiftView extends BaseDialogFragment implements ResultListener<ResultBase>, View.OnClickListener {

    /**
     * Set in onAttach; the cast throws ClassCastException if the host is not a BaseActivity.
     */
    public BaseActivity activity;
    public View rootView;
    public NetContract.Presenter presenter;

    public View freeFlowerContainer;

    public TextView coinCountText;
    public TextView freeFlowerCountText;
    public Button sendButton;
    public RecyclerView giftRecyclerView;

    public GiftTableItemAdapter giftAdapter;
    /**
     * Created in initPresenter and handed the current wallet; it checks the balance, shows the
     * pay-password input and refocuses the code view after a failed send.
     */
    public WalletPayHelper loader;

    /**
     * Starts as an empty WalletBean so the free-gift check in onClick has an object before the
     * 1601 response replaces it.
     */
    public WalletBean wallet = new WalletBean();
    public Work work;
    /**
     * Stored when confirm is pressed, so the password callback and the success event can reuse it
     * after the dialog is gone.
     */
    public String giftMessage;
    public GiftBean selectedGift;
    /**
     * Set in doSendGift and cleared only when the 1701 request succeeds or fails; while set,
     * showGiveGiftDialog refuses to open another confirmation.
     */
    public boolean sending = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
    }

    @Override
    public void onClick(View view) {
        // Only the two views registered in registerListeners are handled; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.button_send://送礼物按钮
                // giftAdapter stays null when no gift table was cached at initGiftList, and then
                // the send button has no effect.
                if (giftAdapter != null) {
                    selectedGift = giftAdapter.getSelectedOrFirst();
                    // A zero-price gift spends the free-gift count, so it is refused when that
                    // count is zero or less; priced gifts go on to the dialog, and their balance
                    // is checked later.
                    if (selectedGift.getPrice() == 0 && wallet.getFreeGiftCount() <= 0) {
                        ToastUtil.showToastRes(R.string.free_gift_lack);
                    } else {
                        showGiveGiftDialog();
                    }
                }
                break;

            case R.id.container_free_flower_count://免费奖励说明
                CommonDialog.Builder builder = new CommonDialog.Builder(activity);
                builder.setMessage(R.string.free_flower_intro);
                builder.setSureButton(R.string.sure, null);
                builder.setCanceledOnTouchOutside(false);
                builder.setMessageGravity(Gravity.CENTER_HORIZONTAL);
                builder.create().show();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestWindowFeature must run before the window content is set, which is why it comes
        // first here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = R.style.GiftDialogStyle;
        params.gravity = Gravity.BOTTOM;
        ViewGroup root = window.findViewById(android.R.id.content);
        // Inflated against the window content for layout params but not attached; the fragment
        // attaches the returned view.
        rootView = inflater.inflate(R.layout.view_give_gift, root, false);
        // A transparent background, full width with wrapped height and bottom gravity make the
        // dialog a panel along the bottom edge.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Order matters: registerListeners needs the views found by initViews, and initPresenter
        // may dismiss the dialog when no work is set.
        initViews(rootView);
        registerListeners();
        initPresenter();

        playEnterAnimation();//启动进入动画
        return rootView;
    }

    @Override
    public void onError(IParam param, ApiException exception) {
        // Only a failed 1701 request clears the sending state and refocuses the code entry for a
        // retry; every error, whatever its code, is shown as a toast.
        if (1701 == param.code()) {
            loader.focusCodeView();
            activity.dismissProgressDialog();
            sending = false;
        }
        ToastUtil.showToast(exception.getErrorMsg());
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Matches the register call in registerListeners.
        EventBus.getDefault().unregister(this);
        if (null != presenter) {
            // presenter is null when initPresenter dismissed early because no work was set.
            presenter.destroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaypwdSet(PayPwdSetEvent event) {
        // Keeps the local wallet flags current after a pay password is set elsewhere, without
        // reloading the balance.
        wallet.setPayPwdSet(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneBind(PhoneBindEvent event) {
        wallet.setPhoneBind(true);
    }

    @Override
    public void onSuccess(IParam param, ResultBase ret) {
        int code = param.code();
        if (code == 1601) {
            // The wallet is replaced by the response data and passed to the pay helper, so later
            // balance checks use these values.
            wallet = (WalletBean) ret.getData();
            loader.setWallet(wallet);
            coinCountText.setText(String.valueOf(wallet.getBalance()));
            freeFlowerCountText.setText(String.valueOf(wallet.getFreeGiftCount()));
        } else if (1701 == param.code()) {
            // After a successful send this clears the loading and sending state, posts a
            // GiftMessage with the gift name and message, closes the password input, then closes
            // this dialog.
            activity.dismissProgressDialog();
            sending = false;
            EventBus.getDefault().post(new GiftMessage(selectedGift.getGiftName(), giftMessage));
            ToastUtil.showToastRes(R.string.give_gift_success);
            loader.dismissPwdDialog();
            dismiss();
        }
    }

    public final void initViews(View rootView) {
        sendButton = rootView.findViewById(R.id.button_send);
        giftRecyclerView = rootView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        giftRecyclerView.setLayoutManager(layoutManager);
        // Runs after the RecyclerView has its horizontal layout manager.
        initGiftList();//装配礼物图例的列表

        coinCountText = rootView.findViewById(R.id.coin_count_tv);
        freeFlowerContainer = rootView.findViewById(R.id.container_free_flower_count);
        freeFlowerCountText = rootView.findViewById(R.id.free_flower_count_tv);
    }

    public final void registerListeners() {
        EventBus.getDefault().register(this);
        sendButton.setOnClickListener(this);
        freeFlowerContainer.setOnClickListener(this);
    }

    public final void loadBalance() {
        BalanceParam param = new BalanceParam();
        presenter.request(param);
    }

    public final void initPresenter() {
        // Without a work there is no recipient, so the dialog closes before any request and
        // presenter stays null.
        if (null == work) {
            dismiss();
            return;
        }
        presenter = new NetPresenter(this);
        // The helper exists before loadBalance, so the 1601 response can hand it the wallet.
        loader = new WalletPayHelper(getContext());
        loader.setWallet(wallet);
        loadBalance();
    }

    public final void initGiftList() {
        // When the cached gift table is missing, no adapter is set and giftAdapter stays null.
        if (AppCache.INSTANCE.getGiftTable() != null) {
            List<GiftBean> list = AppCache.INSTANCE.getGiftTable().getGiftItems();
            giftAdapter = new GiftTableItemAdapter(activity, list);
            giftRecyclerView.setAdapter(giftAdapter);
        }
    }

    public final void playEnterAnimation() {
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.dialog_enter);
        rootView.startAnimation(anim);
    }

    /**
     * 显示送礼物的对话框
     */
    public final void showGiveGiftDialog() {
        // selectedGift is filled by getSelectedOrFirst in onClick.
        if (selectedGift == null)
            return;
        if (sending) {
            ToastUtil.showToastRes(R.string.giving_gift);
            return;
        }
        // The recipient is the work's author, whose nick fills the confirmation text.
        String nick = work.getUser().getNick();// 送给谁？
        final int price = selectedGift.getPrice();
        final String sureText;
        // Free gifts format two arguments (nick, gift name); priced gifts format three, price
        // first, so a price of 10 fills the first slot with 10.
        if (price <= 0) {
            sureText = String.format(getString(R.string.sure_give_free_gift), nick, selectedGift.getGiftName());
        } else {
            sureText = String.format(getString(R.string.sure_give_gift), price, nick, selectedGift.getGiftName());
        }

        CommonDialog.Builder builder = new CommonDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialogView = inflater.inflate(R.layout.dialog_give_gift, null);
        ((TextView) dialogView.findViewById(R.id.gift_words_tv)).setText(sureText);
        final EditText messageEdit = dialogView.findViewById(R.id.gift_words_et);//为送的礼品添加描述词
        builder.setCustomView(dialogView);
        builder.setSureButton(R.string.sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message is read once into the field, so the free path and the password
                // callback send the same text.
                giftMessage = messageEdit.getText().toString();
                if (price <= 0) {//送免费的礼物不需要输入支付密码
                    doSendGift(messageEdit.getText().toString(), null);
                } else {
                    //先检查余额够不够
                    if (loader.checkCanPay(selectedGift.getPrice())) {
                        // The password input opens only if checkCanPay accepts the price;
                        // otherwise nothing is sent from here.
                        loader.showPayPwdInput(price, new VerificationCodeView.OnCompleteListener() {
                            @Override
                            public void onComplete(String code) {
                                // The entered code becomes the pay code; free gifts pass null
                                // instead.
                                doSendGift(giftMessage, code);
                            }
                        });
                    }
                }
            }
        });
        builder.setCancelButton(R.string.cancel, null);
        builder.setCanceledOnTouchOutside(false);
        builder.create().show();
    }

    public final void doSendGift(String gifMessage, String payCode) {
        if (selectedGift != null) {
            // sending is set before the request goes out, so a second confirmation is refused
            // while this one is pending.
            sending = true;
            activity.showLoadingDialog();
            // The form carries the recipient's user id, the gift id, the work id, the message and
            // the pay code.
            SendGiftParam sendGiftParam = new SendGiftParam(work.getUser().getId(),
                    selectedGift.getId(), work.getId(), gifMessage, payCode);
            presenter.postForm(sendGiftParam);
        }
    }

    /**
     * Has to be called before onCreateView runs, since initPresenter reads work there.
     */
    public void setWork(Work work) {
        this.work = work;
    }
}
