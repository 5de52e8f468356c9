/*
 * Shows the entries of one wiki as two swipeable pages, each a WikiFragment built with a different
 * order constant. The wiki is identified by an int id in the launching intent. initData reads that
 * id, builds both fragments into a list and gives the list to a FragmentPagerAdapter on the view
 * pager. initView builds a two-title tab strip and binds it to the same pager, so tapping a title
 * and swiping stay in step. A top-bar action opens an options dialog for the same id once the
 * login check passes.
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
import androidx.viewpager.widget.PagerAdapter;

import app.action.UserSession;
import app.dialog.WikiOptionDialog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.xk.douya.R;
import net.xk.douya.databinding.ActivityWikiListBinding;
import net.xk.douya.fragment.WikiFragment;
import net.xk.douya.view.CommonPagerIndicator;

public class WikiListActivity extends BaseActivity<ActivityWikiListBinding> {
    /**
     * Pager pages in tab order: index 0 is the hot fragment and index 1 the date fragment,
     * matching the titles array in initView.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public PagerAdapter pagerAdapter;
    /**
     * Static accessor the anonymous adapter uses to reach the list; it returns the live list, so
     * the adapter sees whatever initData added.
     */
    public static List getFragments(WikiListActivity wikiListActivity) {
        return wikiListActivity.fragments;
    }
    public WikiFragment hotFragment;
    public int wikiId;
    public static int getWikiId(WikiListActivity wikiListActivity){
        return wikiListActivity.wikiId;
    }
    public WikiFragment dateFragment;
    /**
     * The id travels under KEY_WID, the same key initData reads back.
     */
    public static void start(Context context, int wikiId) {
        Intent intent = new Intent(context, WikiListActivity.class);
        intent.putExtra("KEY_WID", wikiId);
        context.startActivity(intent);
    }
    @Override
    public ActivityWikiListBinding createBinding() {
        return ActivityWikiListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(){

        // Tab index and page index are the same number, so this order must match the order
        // fragments are added in initData.
        final String[] titles=new String[]{getString(R.string.hot),getString(R.string.date)};
        CommonNavigator commonNavigator = new CommonNavigator(this);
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
                SimplePagerTitleView titleView=new SimplePagerTitleView(context);
                titleView.setNormalColor(Color.GRAY);
                titleView.setSelectedColor(Color.BLACK);
                titleView.setTextSize(16);
                titleView.setText(titles[index]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping title 1 selects page 1; the indicator follows through the
                        // ViewPagerHelper binding below.
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Pager scroll and page changes now move the indicator as well.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    @Override
    public void bindListeners() {
        binding.topBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only when checkLogin returns true; otherwise the tap does
                // nothing here.
                if (UserSession.checkLogin(WikiListActivity.this)) {
                    new WikiOptionDialog(WikiListActivity.this,getWikiId(WikiListActivity.this)).show();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra yields the default 0, which is treated as invalid and closes the screen;
        // the rest of the method still runs after finish().
        wikiId = getIntent().getIntExtra("KEY_WID", 0);
        if (wikiId==0){
            finish();
        }
        hotFragment = WikiFragment.newInstance(wikiId, WikiFragment.ORDER_DEFAULT);
        dateFragment = WikiFragment.newInstance(wikiId, WikiFragment.ORDER_ALT);
        fragments.add(hotFragment);
        fragments.add(dateFragment);
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()
                , FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                // Both methods read the fragments list, so the adapter reports 2 pages.
                return getFragments(WikiListActivity.this).size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return (Fragment) getFragments(WikiListActivity.this).get(position);
            }
        };
        binding.viewPager.setAdapter(pagerAdapter);
    }

}
