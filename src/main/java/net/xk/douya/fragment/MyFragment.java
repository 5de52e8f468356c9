/*
 * Shows the logged-in user's profile summary and up to two baby slots, and turns taps into
 * navigation, analytics events and a WeChat image share. initData fills the user fields at once
 * and asks the NetPresenter for the baby list; the answer comes back to onSuccess or onError.
 * EventBus events posted elsewhere keep the screen current: counter events change single fields, a
 * login re-reads the global user, and adding or deleting a baby reloads the list. initListeners
 * registers for these events and onDestroy unregisters, so the handlers run only between those two
 * calls.
 */
package net.xk.douya.fragment;

import android.content.Intent;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.tendcloud.tenddata.TCAgent;

import app.action.UserActions;
import app.config.AppGlobals;
import app.event.FocusChangeEvent;
import app.event.BabyAddEvent;
import app.event.BabyDelEvent;
import app.event.LoginEvent;
import app.event.FavChangeEvent;
import app.event.UserInfoChangeEvent;
import app.media.ImageLoader;
import app.media.ListUtils;
import app.media.ToastUtil;
import app.net.ResultListener;
import app.net.error.ApiException;

import java.util.ArrayList;

import net.xk.douya.R;
import net.xk.douya.activity.AddBabyActivity;
import net.xk.douya.activity.FeedbackActivity;
import net.xk.douya.activity.GiftActivity;
import net.xk.douya.activity.MemberActivity;
import net.xk.douya.activity.SettingActivity;
import net.xk.douya.activity.WalletActivity;
import net.xk.douya.activity.WorkListActivity;
import net.xk.douya.bean.baby.BabyBean;
import net.xk.douya.bean.result.BabyListResult;
import net.xk.douya.bean.user.LoginUser;
import net.xk.douya.databinding.FragmentMyBinding;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.baby.BabyListParam;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment
        extends BaseNetFragment<FragmentMyBinding>
        implements View.OnClickListener, ResultListener<BabyListResult> {

    /**
     * This field takes the object AppGlobals.loginUser refers to when the fragment is built, so
     * the setters in the counter handlers change that shared object as well. Only onLoginEvent
     * points it at a different object.
     */
    public LoginUser user = AppGlobals.loginUser;
    /**
     * The latest list from the server. It stays null until the first successful response, and
     * onError leaves it unchanged.
     */
    public ArrayList<BabyBean> babies;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public void initViews(View view) {
    }

    @Override
    public FragmentMyBinding createBinding() {
        return FragmentMyBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListeners() {
        // This pairs with unregister in onDestroy. EventBus throws if the same subscriber
        // registers twice while still registered, so a recreated view does not register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding.containerUserInfo.setOnClickListener(this);
        binding.layoutFocus.setOnClickListener(this);
        binding.tvFans.setOnClickListener(this);
        binding.layoutFav.setOnClickListener(this);
        binding.layoutGift.setOnClickListener(this);
        binding.baby1.setOnClickListener(this);
        binding.baby2.setOnClickListener(this);
        binding.menuWallet.setOnClickListener(this);
        binding.menuWork.setOnClickListener(this);
        binding.menuFeedback.setOnClickListener(this);
        binding.menuSetting.setOnClickListener(this);
        binding.menuShareApp.setOnClickListener(this);
    }

    @Override
    public NetContract.Presenter createPresenter() {
        // The presenter reports back to this fragment as its ResultListener. BabyListParam is the
        // only request this class sends, so every response has the BabyListResult type.
        return new NetPresenter(this);
    }

    @Override
    public void initData() {
        // The request runs asynchronously, so the user fields are drawn before the baby slots are
        // filled.
        loadBabies();
        refreshUserInfo();
    }

    @Override
    public void onSuccess(IParam param, BabyListResult result) {
        // 获取已有宝贝信息
        babies = result.getData();
        if (ListUtils.isEmpty(babies)) {
            // 没有宝贝信息
            AddBabyActivity.babyCount = 0;
            binding.baby1.setBabyBean(null);
            binding.baby2.setVisibility(View.GONE);
        } else {
            // The full server count is stored, not the number of slots shown. With three babies
            // the count becomes 3, while only the first two appear.
            AddBabyActivity.babyCount = babies.size();
            binding.baby1.setBabyBean(babies.get(0));
            // With exactly one baby, baby2 offers to add one and keeps its visibility.
            // onBabyDelEvent hides it before reloading, so a slot for a deleted baby does not linger.
            if (babies.size() > 1) {
                binding.baby2.setBabyBean(babies.get(1));
                binding.baby2.setVisibility(View.VISIBLE);
            } else {
                binding.baby2.setBabyBean(null);
            }
        }
    }

    @Override
    public void onError(IParam param, ApiException exception) {
        // A failed load shows the message, clears the first slot and hides the second.
        // AddBabyActivity.babyCount keeps its last value.
        ToastUtil.toast(exception.getMessage());
        binding.baby1.setBabyBean(null);
        binding.baby2.setVisibility(View.GONE);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread even when it is posted from another
     * thread, so the handler can touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFocusEvent(FocusChangeEvent holder) {
        // The signed amount is added to the stored count. For example, a count of 10 with an
        // amount of -1 becomes 9. Only the focus label is redrawn.
        user.setFocusCount(user.getFocusCount() + holder.amount);
        binding.tvFocus.setText(String.valueOf(user.getFocusCount()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavEvent(FavChangeEvent holder) {
        // The amount is a signed change to the favourite count.
        user.setFavCount(user.getFavCount() + holder.amount);
        // Only the favourite label changes here. The other fields wait for the next call to
        // refreshUserInfo.
        binding.tvFav.setText(String.valueOf(user.getFavCount()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // The global is read again because the field still holds the object from before the login.
        user = AppGlobals.loginUser;
        refreshUserInfo();
        // 加载宝贝
        loadBabies();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileEvent(UserInfoChangeEvent event) {
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBabyAddEvent(BabyAddEvent event) {
        loadBabies();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBabyDelEvent(BabyDelEvent event) {
        // Both slots are cleared before the reload, so until the response arrives the screen shows
        // no baby.
        binding.baby1.setBabyBean(null);
        binding.baby2.setVisibility(View.GONE);
        binding.baby2.setBabyBean(null);
        // 从服务器获取剩余的宝宝数据
        loadBabies();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Events are handled until the fragment itself is destroyed, which pairs with the
        // isRegistered check in initListeners.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.container_user_info:
                //切换到个人信息界面
                UserActions.openUserCenter(getContext(), user.getId());
                break;
            case R.id.layout_focus:
                TCAgent.onEvent(getContext(), "focus_member_list", "我的");
                // The focus and fans entries open the same screen for the current user. They
                // differ only in the last argument.
                MemberActivity.launch(getContext(), user.getId(), 0);
                break;
            case R.id.tv_fans:
                TCAgent.onEvent(getContext(), "fans_member_list", "我的");
                MemberActivity.launch(getContext(), user.getId(), 1);
                break;
            case R.id.layout_fav:
                //进入我喜欢的UI
                TCAgent.onEvent(getContext(), "mine_fav_click");
                // The favourites entry and the works entry both use WorkListActivity and differ
                // only in the third argument.
                WorkListActivity.start(getContext(), user.getId(), 202);
                break;
            case R.id.layout_gift:
                //进入我的礼物界面
                TCAgent.onEvent(getContext(), "mine_gift_click");
                startActivity(new Intent(getContext(), GiftActivity.class));
                break;
            case R.id.menu_wallet:
                //进入我的钱包界面
                TCAgent.onEvent(getContext(), "mine_wallet_click");
                startActivity(new Intent(getActivity(), WalletActivity.class));
                break;
            case R.id.menu_work:
                //进入我的作品界面
                TCAgent.onEvent(getContext(), "mine_my_work_click");
                WorkListActivity.start(getContext(), user.getId(), 200);
                break;
            case R.id.menu_feedback:
                //进入我的反馈界面
                TCAgent.onEvent(getContext(), "mine_feedback_click");
                Intent feedbackIntent = new Intent(getContext(), FeedbackActivity.class);
                getContext().startActivity(feedbackIntent);
                break;
            case R.id.menu_setting:
                //进入我的设置界面
                TCAgent.onEvent(getContext(), "mine_setting_click");
                Intent settingIntent = new Intent(getContext(), SettingActivity.class);
                getContext().startActivity(settingIntent);
                break;
            case R.id.menu_share_app:
                // 分享图片到微信
                Platform.ShareParams params = new Platform.ShareParams();
                params.setImageUrl("http://assets.example/other/share_app.png");
                params.setShareType(Platform.SHARE_IMAGE);
                // The WeChat platform is looked up by name from ShareSDK each time the entry is
                // tapped.
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.share(params);
                break;
        }
    }

    /**
     * This method is called from initData, after a login and after a baby is added or deleted.
     * Each call sends a new request, and the response reaches onSuccess or onError.
     */
    public final void loadBabies() {
        // 请求宝贝信息
        IParam param = new BabyListParam();
        presenter.request(param);
    }

    public final void refreshUserInfo() {
        // Every shown user field is rewritten from the user object. The fans label is built from
        // the fans_count format string.
        ImageLoader.loadAvatar(user.getAvatar(), binding.ivHead);
        binding.tvNick.setText(user.getNick());
        binding.tvFav.setText(String.valueOf(user.getFavCount()));
        binding.tvFocus.setText(String.valueOf(user.getFocusCount()));
        binding.tvFans.setText(String.format(getString(R.string.fans_count), user.getFansCount()));
        binding.tvGift.setText(String.valueOf(user.getGiftCount()));
    }
}
