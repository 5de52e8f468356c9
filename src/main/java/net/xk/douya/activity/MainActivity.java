/*
 * Home screen that hosts four tabs in one container. It switches tabs by hiding every known
 * fragment, then adding or showing the chosen one in a single transaction. Fragments are added
 * with fixed tags, so after recreation initData finds them again and restores the saved tab index
 * instead of adding duplicates. Tab 3 shows MyFragment or NotLoginFragment depending on the login
 * state at switch time. Unread message counts are loaded when logged in. The message tab's badge
 * is kept in step by the count response and by EventBus events for login, logout and read counts.
 * The screen also gates the update check behind the policy dialog, hosts the publish button in the
 * tab bar's middle view, and needs two back presses to exit.
 */
package net.xk.douya.activity;

import com.jpeng.jptabbar.OnTabSelectListener;
import app.util.ClickUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.action.UserSession;
import app.action.WorkPublisher;
import app.config.AppGlobals;
import app.event.UnreadCountEvent;
import app.event.LoginEvent;
import app.event.LogoutEvent;
import app.media.PolicyDialog;
import app.media.UpdateHelper;
import app.media.ToastUtil;
import app.net.ResultListener;
import app.net.error.ApiException;

import com.jpeng.jptabbar.JPTabBar;
import com.tendcloud.tenddata.TCAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import net.xk.douya.R;
import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.other.MsgCountBean;
import net.xk.douya.bean.result.MsgCountResult;
import net.xk.douya.databinding.ActivityMainBinding;
import net.xk.douya.fragment.GoodFragment;
import net.xk.douya.fragment.HomeFragment;
import net.xk.douya.fragment.MsgFragment;
import net.xk.douya.fragment.MyFragment;
import net.xk.douya.fragment.NotLoginFragment;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.other.MsgCountParam;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：应用首页
 */
public class MainActivity extends BaseNetActivity<ActivityMainBinding>
        implements OnTabSelectListener, ResultListener<ResultBase> {
    /** Fragment 管理器 */
    public FragmentManager fragmentManager = getSupportFragmentManager();
    /** Fragment 事务 */
    public FragmentTransaction transaction;
    /** 首页 */
    public HomeFragment homeFragment;
    /** 发现 */
    public GoodFragment goodFragment;
    /** 消息 */
    public MsgFragment msgFragment;
    /** 我的 */
    public MyFragment myFragment;
    /** 未登录 */
    public NotLoginFragment notLoginFragment;
    /** 主页签记录 */
    public int lastIndex = -1;

    @Override
    public NetContract.Presenter createPresenter() {
        return new NetPresenter(this);
    }

    @Override
    public ActivityMainBinding createBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The tab bar is generated here, before initData selects a tab and shows its fragment.
        initTabBar();
        // The update check runs only after the policy has been agreed to. Until then, only the
        // dialog is shown.
        if (!PolicyDialog.isPolicyAgreed()) {
            new PolicyDialog(this).showPolicyDialog();
        } else {
            checkUpdate();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores the tab index written in onSaveInstanceState.
            lastIndex = savedInstanceState.getInt("FLAG_LAST_INDEX");
            ToastUtil.showToast(lastIndex + "");
            // After recreation the FragmentManager restores previously added fragments by itself.
            // Looking them up by the same tags showFragment used keeps showFragment from adding a
            // second copy over them. A tab never opened before comes back as null and is created
            // on demand.
            homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("FLAG_HOME");
            goodFragment = (GoodFragment) getSupportFragmentManager().findFragmentByTag("FLAG_GOOD");
            msgFragment = (MsgFragment) getSupportFragmentManager().findFragmentByTag("FLAG_MSG");
            myFragment = (MyFragment) getSupportFragmentManager().findFragmentByTag("FLAG_MY");
            notLoginFragment = (NotLoginFragment) getSupportFragmentManager().findFragmentByTag("FLAG_NOT_LOGIN");
            binding.tabBar.setSelectTab(lastIndex);
            showFragment(lastIndex);
        } else {
            // A fresh start opens tab 1, the GoodFragment tab.
            binding.tabBar.setSelectTab(1);
            showFragment(1);
        }
        if (AppGlobals.loginUser.hasLogin()) {
            loadMsgCount();
        }
    }

    @Override
    public void bindListeners() {
        EventBus.getDefault().register(this);
        binding.tabBar.setTabListener(this);
        // The tab bar's middle view acts as a publish button. A tap opens PublishActivity and a
        // long press opens ShuoShuo publishing, and both go through UserSession.checkLogin first.
        ImageView imageView = binding.tabBar.getMiddleView().findViewById(R.id.imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserSession.checkLogin(MainActivity.this)) {
                    TCAgent.onEvent(MainActivity.this, "tab_publish_click", "作品");
                    Intent intent = new Intent(MainActivity.this, PublishActivity.class);
                    MainActivity.this.startActivity(intent);
                }
            }
        });

        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (UserSession.checkLogin(MainActivity.this)) {
                    TCAgent.onEvent(MainActivity.this, "tab_publish_click", "说说");
                    WorkPublisher.openPublishShuoShuo(MainActivity.this);
                }
                // Returning true consumes the long press, so the tap handler does not also run.
                return true;
            }
        });
    }

    @Override
    public boolean onInterruptSelect(int index) {
        // Returning false lets every tab selection go through.
        return false;
    }

    @Override
    public void onTabSelect(int index) {
        // The index only picks which analytics event to log. Every index then goes to
        // showFragment, and only 0 to 3 change what is shown.
        switch (index) {
            case 0:
                TCAgent.onEvent(this, "tab_home_click");
                break;
            case 1:
                TCAgent.onEvent(this, "tab_good_click");
                break;
            case 2:
                TCAgent.onEvent(this, "tab_msg_click");
                break;
            case 3:
                TCAgent.onEvent(this, "tab_mine_click");
                break;
        }
        showFragment(index);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written before super so it is saved with the rest of the state and read back in
        // initData.
        outState.putInt("FLAG_LAST_INDEX", lastIndex);
        super.onSaveInstanceState(outState);
    }

    /**
     * 检查版本更新
     */
    public final void checkUpdate() {
        // updateChecked works as a once-per-process flag here. It is set after the check, so later
        // calls skip the check.
        if (!AppGlobals.updateChecked) {
            // Runs the update check at most once per process, because the flag stays set after the
            // first call.
            UpdateHelper manager = new UpdateHelper(this);
            manager.setReportLatest(false);
            manager.setAllowIgnore(false);
            manager.checkUpdate(this);
            AppGlobals.updateChecked = true;
        }
    }

    /**
     * 初始化导航
     */
    public final void initTabBar() {
        // The four drawables in each call follow tab indexes 0 to 3, which are the same indexes
        // used by onTabSelect and showFragment.
        binding.tabBar.setNormalIcons(R.drawable.ic_tab_home,
                R.drawable.ic_tab_found,
                R.drawable.ic_tab_message,
                R.drawable.ic_tab_mine);
        binding.tabBar.setSelectedIcons(R.drawable.ic_tab_home_h1,
                R.drawable.ic_tab_found_h1,
                R.drawable.ic_tab_message_h1,
                R.drawable.ic_tab_mine_h1);
        binding.tabBar.generate();
    }

    /**
     * 切换fragment时应防止出现fragment重叠问题
     */
    public final void showFragment(int index) {
        // Each switch starts a new transaction and keeps it in the field until it is committed at
        // the end.
        transaction = fragmentManager.beginTransaction();
        // Every fragment created so far is hidden first, so only the one chosen below ends up
        // visible in mainContent.
        if (null != homeFragment) {
            transaction.hide(homeFragment);
        }
        if (null != goodFragment) {
            transaction.hide(goodFragment);
        }
        if (null != msgFragment) {
            transaction.hide(msgFragment);
        }
        if (null != myFragment) {
            transaction.hide(myFragment);
        }
        if (null != notLoginFragment) {
            transaction.hide(notLoginFragment);
        }

        switch (index) {
            case 0:
                if (null == homeFragment) {
                    homeFragment = HomeFragment.newInstance();
                    transaction.add(R.id.mainContent, homeFragment, "FLAG_HOME");
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                if (null == goodFragment) {
                    // GoodFragment is created with argument 101, and the home, message and mine
                    // fragments take none.
                    goodFragment = GoodFragment.newInstance(101);
                    transaction.add(R.id.mainContent, goodFragment, "FLAG_GOOD");
                } else {
                    transaction.show(goodFragment);
                }
                break;
            case 2:
                if (null == msgFragment) {
                    msgFragment = MsgFragment.newInstance();
                    transaction.add(R.id.mainContent, msgFragment, "FLAG_MSG");
                } else {
                    transaction.show(msgFragment);
                }
                break;
            case 3:
                // Login state is read on every switch, so tab 3 can give either fragment. The one
                // not chosen stays added but hidden.
                if (null == AppGlobals.loginUser || !AppGlobals.loginUser.hasLogin()) {
                    if (null == notLoginFragment) {
                        notLoginFragment = new NotLoginFragment();
                        transaction.add(R.id.mainContent, notLoginFragment, "FLAG_NOT_LOGIN");
                    }
                    // Shown whether it was just added or already existed.
                    transaction.show(notLoginFragment);
                } else {
                    if (null == myFragment) {
                        myFragment = MyFragment.newInstance();
                        transaction.add(R.id.mainContent, myFragment, "FLAG_MY");
                    } else {
                        transaction.show(myFragment);
                    }
                }
                break;
            default:
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after state has been saved, for
        // example when an EventBus event arrives while the activity is stopped. The tradeoff is
        // that such a change may not survive a restore.
        transaction.commitAllowingStateLoss();
        // Recorded for any index, including ones the switch ignored, and saved by
        // onSaveInstanceState.
        lastIndex = index;
    }

    public final void loadMsgCount() {
        IParam param = new MsgCountParam();
        presenter.request(param);
    }

    @Override
    public void onSuccess(IParam param, ResultBase result) {
        // Code 13 is the count request from loadMsgCount. Each item goes to
        // MsgFragment.updateCount and is added to the total. For example, counts 2, 0 and 5 give a
        // badge of "7" on tab 2.
        if (param.code() == 13) {
            List<MsgCountBean> list = ((MsgCountResult) result).getData();
            int sum = 0;
            for (MsgCountBean item : list) {
                MsgFragment.updateCount(item);
                sum += item.getCount();
            }
            binding.tabBar.showBadge(2, String.valueOf(sum));
        }
    }

    /**
     * Count failures are not reported, and the badge keeps whatever it showed before.
     */
    @Override
    public void onError(IParam param, ApiException exception) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // After a login, moves the tab bar to the mine tab and fetches counts for the new user.
        binding.tabBar.setSelectTab(3);
        loadMsgCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        // After a logout, returns to tab 1 and clears the message badge, since the counts belonged
        // to the previous user.
        binding.tabBar.setSelectTab(1);
        binding.tabBar.hideBadge(2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgRead(UnreadCountEvent event) {
        int count = event.count;
        // A count of 0 is handled separately from non-zero counts.
        if (count == 0) {
            binding.tabBar.hideBadge(2);
        } else {
            binding.tabBar.showBadge(2, String.valueOf(count));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // The first back press is consumed with a hint. If ClickUtils.isDoubleClick(2000)
            // reports a repeat, the activity finishes and the key also goes on to super.
            if (!ClickUtils.isDoubleClick(2000)) {
                ToastUtil.showToastRes(R.string.press_again_exit);
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
