/*
 * Shows one user's page for the uid passed as KEY_UID: a header filled from the fetched user, and
 * two tabs whose title strip is bound to the ViewPager. initData builds the fragments and requests
 * the user. onSuccess stores the reply, redraws the header with bindUser and hands the user to the
 * profile tab. The focus button calls UserActions.toggleFocus, and the local counts change only
 * after the server succeeds.
 */
package net.xk.douya.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.action.UserActions;
import app.action.UserSession;
import app.config.AppGlobals;
import app.event.FocusChangeEvent;
import app.event.UserInfoChangeEvent;
import app.media.ImageLoader;
import app.media.ListUtils;
import app.media.ToastUtil;
import app.net.ResultListener;
import app.net.error.ApiException;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.xk.douya.R;
import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.user.HHUser;
import net.xk.douya.databinding.ActivityUserCenterBinding;
import net.xk.douya.fragment.ProfileFragment;
import net.xk.douya.fragment.dynamic.DynamicFragment;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.user.GetHHUserParam;
import net.xk.douya.view.CommonPagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户主页：头像、昵称、性别、粉丝和关注数，关注按钮；下面两页是资料（ProfileFragment）和作品（DynamicFragment 200）。
 * 打开自己的主页时显示编辑图标（进入 ProfileActivity），不显示关注按钮。
 */
public class UserCenterActivity extends BaseNetActivity<ActivityUserCenterBinding>
        implements ResultListener<ResultBase>, View.OnClickListener {

    /**
     * Read from the intent in initData; it is 0 when KEY_UID is absent.
     */
    public int uid;
    /**
     * Null until the first successful load, which is why onClick checks it before toggling focus.
     */
    public HHUser user;
    public ProfileFragment profileFragment;
    public DynamicFragment workFragment;
    /**
     * Backs the pager adapter: index 0 is the profile tab and index 1 the works tab, matching the
     * order of titles in initView.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public ActivityUserCenterBinding createBinding() {
        return ActivityUserCenterBinding.inflate(getLayoutInflater());
    }

    @Override
    public NetContract.Presenter createPresenter() {
        return new NetPresenter(this);
    }

    @Override
    public void initView() {
        // This order must match the fragments list, because a title click selects the pager item
        // with the same index.
        final String[] titles = new String[]{getString(R.string.user_tab_profile), getString(R.string.user_tab_works)};
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new CommonPagerIndicator(context);
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setNormalColor(Color.GRAY);
                titleView.setSelectedColor(Color.BLACK);
                titleView.setTextSize(16);
                titleView.setText(titles[index]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding moves the indicator when the pager is swiped; the title click listener covers
        // the other direction.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        uid = getIntent().getIntExtra("KEY_UID", 0);
        // 自己的主页：显示编辑资料，隐藏关注
        boolean self = AppGlobals.loginUser.hasLogin() && AppGlobals.loginUser.getId() == uid;
        binding.editProfileImage.setVisibility(self ? View.VISIBLE : View.GONE);
        binding.focusImage.setVisibility(self ? View.GONE : View.VISIBLE);

        profileFragment = ProfileFragment.newInstance();
        workFragment = DynamicFragment.newInstance(uid, 200);
        fragments.add(profileFragment);
        fragments.add(workFragment);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab's fragment is resumed.
        // getItem returns the same two stored instances, so profileFragment is the one the pager
        // shows.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        // Called after profileFragment exists, because the success handler passes the loaded user
        // to it.
        loadProfile();
    }

    @Override
    public void bindListeners() {
        // Paired with the unregister in onDestroy; without it, EventBus would keep holding a
        // destroyed activity.
        EventBus.getDefault().register(this);
        binding.editProfileImage.setOnClickListener(this);
        binding.focusImage.setOnClickListener(this);
        binding.toolbar.setNavigationIcon(R.drawable.ic_left_arrow);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public final void loadProfile() {
        presenter.request(new GetHHUserParam(uid));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_edit_profile) {
            startActivity(new Intent(this, ProfileActivity.class));
        } else if (v.getId() == R.id.iv_focus) {
            // Ignores taps before the user has loaded, since the new focus state is computed from
            // user.
            if (user == null || ListUtils.isFastClick()) {
                return;
            }
            // 传入新的关注状态，成功后再更新界面
            UserActions.toggleFocus(this, uid, !user.isFocused(), presenter);
        }
    }

    @Override
    public void onSuccess(IParam param, ResultBase result) {
        // Replies are told apart by their param's code: the 1004 branch reads an HHUser, and the
        // 1006 branch treats the reply as a completed focus toggle.
        if (param.code() == 1004) {
            user = (HHUser) result.getData();
            bindUser();
            profileFragment.bindUser(user);
        } else if (param.code() == 1006) {
            // Flips the local state instead of reloading. For example, a user with 10 fans who was
            // not followed becomes followed with 11 fans, and change +1 is posted.
            user.setFocused(!user.isFocused());
            int change = user.isFocused() ? 1 : -1;
            user.setFansCount(user.getFansCount() + change);
            bindUser();
            // 我的关注数随之变化
            EventBus.getDefault().post(new FocusChangeEvent(change));
        }
    }

    @Override
    public void onError(IParam param, ApiException e) {
        // Every failed request, including the profile load, only shows its message, and the header
        // keeps its previous contents.
        ToastUtil.showToast(e.getMessage());
    }

    /**
     * Requires a non-null user, and redraws every header field each time it is called.
     */
    public final void bindUser() {
        ImageLoader.loadAvatar(user.getAvatar(), binding.headImage);
        binding.nameText.setText(user.getNick());
        binding.topBarNameText.setText(user.getNick());
        // Sex 1 and 2 pick the male and female icons; any other value hides the icon.
        if (user.getSex() == 1) {
            binding.genderImage.setImageResource(R.drawable.people_ic_male);
            binding.genderImage.setVisibility(View.VISIBLE);
        } else if (user.getSex() == 2) {
            binding.genderImage.setImageResource(R.drawable.people_ic_female);
            binding.genderImage.setVisibility(View.VISIBLE);
        } else {
            binding.genderImage.setVisibility(View.GONE);
        }
        binding.fansCountText.setText(getString(R.string.fans_count, user.getFansCount()));
        binding.focusCountText.setText(getString(R.string.focus_count, user.getFocusCount()));
        // The selected state mirrors isFocused, so the button's look follows the follow state.
        binding.focusImage.setSelected(user.isFocused());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChange(UserInfoChangeEvent event) {
        // 自己的资料改过后重新读取
        if (AppGlobals.loginUser.getId() == uid) {
            // The current login id is compared when the event arrives, so a page for another user
            // ignores the event.
            loadProfile();
        }
    }
}
