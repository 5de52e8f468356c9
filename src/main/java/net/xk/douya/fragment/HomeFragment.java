package net.xk.douya.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tendcloud.tenddata.TCAgent;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import app.config.AppGlobals;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.xk.douya.R;
import net.xk.douya.databinding.FragmentHomeBinding;
import net.xk.douya.fragment.dynamic.DynamicFragment;
import net.xk.douya.view.CommonPagerIndicator;

/**
 * This has two tabs: index 0 holds the latest works (GoodFragment type 102), index 1 holds the
 * followed dynamics.
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding> {

    PagerAdapter pagerAdapter;

    /**
     * ViewPager 中显示的 Fragment
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * 最新作品页
     */
    private GoodFragment goodFragment;
    /**
     * 关注动态页
     */
    private DynamicFragment dynamicFragment;

    public HomeFragment() {
    }

    /**
     * title数组
     */
    private String[] titles;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void initListeners() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions here must match the order of fragments and titles. Each tab sends its
                // own label under the same event id.
                if (position == 0) {
                    //最新
                    TCAgent.onEvent(getContext(), "dynamic_track", "\u6700\u65b0");
                } else if (position == 1) {
                    //关注
                    TCAgent.onEvent(getContext(), "dynamic_track", "\u52a8\u6001");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {
        // 关注动态
        dynamicFragment = DynamicFragment.newInstance(AppGlobals.loginUser.getId(), 201);
        // 最新作品
        goodFragment = GoodFragment.newInstance(102);
        // Adding in this order fixes the tab positions. The titles array in initViews must use the
        // same order.
        fragments.add(goodFragment);
        fragments.add(dynamicFragment);

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab is resumed. Switching
        // tabs therefore drives GoodFragment's onPause and onResume danmaku handling.
        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){

            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when the manager holds no fragment for
                // that position, so these prebuilt instances are handed out once.
                return fragments.get(position);
            }
        };
        binding.viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void initViews(View view) {

        // title的值
        titles = new String[]{getString(R.string.latest) , getString(R.string.focus)};
        // Navigator 导航栏
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // 平分模式
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The navigator tab count comes from titles and has to equal fragments.size(), or
                // tabs and pages fall out of step.
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // 自定义指示器
                return new CommonPagerIndicator(context);
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new SimplePagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                colorTransitionPagerTitleView.setText(titles[index]);
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so each title view switches to its own page.
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // 指示器与 ViewPager 联动
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    @Override
    public FragmentHomeBinding createBinding() {
        return FragmentHomeBinding.inflate(getLayoutInflater());
    }
}
