/*
 * Search screen with two result pages, hot order and fun order, shown in a ViewPager under a tab
 * indicator, plus history and hot tag lists shown before any search. Pressing search on the
 * keyboard, tapping a history tag and tapping a hot tag all end in doSearch. doSearch hides the
 * tag lists, shows the result container and hands the same tag id or text to both SearchFragments.
 * History is a list of at most ten TagBeans, newest first, stored as JSON in SharedPrefs. Hot tags
 * come from a HotTagParam request answered in onSuccess. doSearch calls both fragments, so it
 * depends on initData having created them.
 */
package net.xk.douya.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import app.config.AppGlobals;
import app.media.ListUtils;
import app.media.SharedPrefs;
import app.media.ToastUtil;
import app.net.ResultListener;
import app.net.error.ApiException;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tendcloud.tenddata.TCAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.xk.douya.R;
import net.xk.douya.bean.result.TagResult;
import net.xk.douya.bean.work.TagBean;
import net.xk.douya.databinding.ActivitySearchBinding;
import net.xk.douya.fragment.SearchFragment;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.work.HotTagParam;
import net.xk.douya.view.CommonPagerIndicator;
import net.xk.douya.view.flowlayout.FlowLayout;
import net.xk.douya.view.flowlayout.TagFlowLayout;

public class SearchActivity extends BaseNetActivity<ActivitySearchBinding> implements ResultListener<TagResult> {

    /**
     * Page 0 and page 1 of the pager, either restored from the FragmentManager or newly created;
     * every search goes to both.
     */
    public SearchFragment hotFragment;
    public SearchFragment funFragment;
    /**
     * Backs the pager adapter, where a fragment's list index is its page position.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public PagerAdapter pagerAdapter;

    /**
     * Mirrors the stored history, newest first, capped at ten entries by addHistory; history tag
     * clicks index into it by position.
     */
    public List<TagBean> historyTags = new ArrayList<>();
    /**
     * Replaced as a whole on each successful hot tag response; hot tag clicks index into it by
     * position.
     */
    public List<TagBean> hotTags = new ArrayList<>();

    @Override
    public NetContract.Presenter createPresenter() {
        return new NetPresenter(this);
    }

    @Override
    public ActivitySearchBinding createBinding() {
        return ActivitySearchBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The hint names AppGlobals.defaultTag, which is also what gets searched when the box is
        // left empty.
        binding.viewSearch.setHint(String.format(getString(R.string.hot_search_hint), AppGlobals.defaultTag));

        // The array length sets the tab count, and its order must match the fragments list: hot
        // first, fun second.
        final String[] titles = {getString(R.string.hot_utmost), getString(R.string.fun_utmost)};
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
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(Color.BLACK);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab click switches the page; ViewPagerHelper.bind below makes the
                        // indicator follow swipes as well.
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    @Override
    public void bindListeners() {
        binding.viewSearch.setEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action triggers a search; returning false leaves the action
                // unconsumed for the framework.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    TCAgent.onEvent(SearchActivity.this, "search_go_click");
                    String content = v.getText().toString();
                    // An empty query falls back to the default tag, which is then searched and
                    // added to history like typed text.
                    if (TextUtils.isEmpty(content)) {
                        content = AppGlobals.defaultTag;
                    }
                    addHistory(content);
                    // Text searches pass tag id 0 together with the text.
                    doSearch(0, content);
                    hideKeyboard();
                }
                return false;
            }
        });
        binding.viewSearch.setClearHistoryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearHistory();
            }
        });
        binding.viewSearch.setHistoryTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // History entries hold only a name, so they search by text with tag id 0.
                doSearch(0, historyTags.get(position).getName());
                return true;
            }
        });
        binding.viewSearch.setHotTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                TagBean tagBean = SearchActivity.this.hotTags.get(position);
                // Hot tags search by id with null text; the analytics event records the tag name.
                doSearch(tagBean.getId(), null);
                TCAgent.onEvent(SearchActivity.this, "tag_click", tagBean.getName());
                return true;
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // After a recreation the pager shows the pages the FragmentManager restored under its
        // tags, so the searches go to those.
        Fragment hot = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0");
        Fragment fun = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":1");
        // Whatever is found under a tag is cast to SearchFragment; when nothing is found, a new
        // fragment is created with ORDER_DEFAULT or ORDER_ALT.
        hotFragment = hot != null ? (SearchFragment) hot : SearchFragment.newInstance(SearchFragment.ORDER_DEFAULT);
        funFragment = fun != null ? (SearchFragment) fun : SearchFragment.newInstance(SearchFragment.ORDER_ALT);
        fragments.add(hotFragment);
        fragments.add(funFragment);
        // With this behavior, only the page being shown is resumed, and the other page is held at
        // a lower lifecycle state.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        binding.viewPager.setAdapter(pagerAdapter);
        // Opened with a tag id, the screen searches it at once and loads neither hot tags nor
        // history. The fragments are set above, so doSearch can use them here.
        if (getIntent().hasExtra("KEY_TID")) {
            doSearch(getIntent().getIntExtra("KEY_TID", 0), null);
        } else {
            loadHotTags();
            loadHistory();//加载搜索历史记录
            // The view gets the list even when no history was stored, in which case it is empty.
            binding.viewSearch.setHistoryTags(historyTags);
        }
    }

    public final void loadHistory() {
        // Nothing is added when the parse result is empty; otherwise the parsed tags are appended
        // after any entries already in historyTags.
        String json = SharedPrefs.getString2("KEY_SEARCH_HISTORY", "");
        Type type = new TypeToken<List<TagBean>>() {
        }.getType();
        if (ListUtils.isEmpty(new Gson().fromJson(json, type))) {
            return;
        }
        historyTags.addAll(new Gson().fromJson(json, type));
    }

    /**
     * Writes the whole list, replacing the previously stored JSON.
     */
    public final void saveHistory() {
        Type type = new TypeToken<List<TagBean>>() {
        }.getType();
        String json = new Gson().toJson(historyTags, type);
        SharedPrefs.putString2("KEY_SEARCH_HISTORY", json);
    }

    /**
     * A new tag goes to the front only if List.contains finds no equal tag, so an existing
     * duplicate keeps its place. The list is then trimmed from the end: with ten entries, a new
     * eleventh is inserted and the oldest is dropped, leaving ten. The view is refreshed and the
     * list persisted on every call.
     */
    public final void addHistory(String content) {
        TagBean tag = new TagBean();
        tag.setName(content);
        if (!historyTags.contains(tag)) {
            historyTags.add(0, tag);
        }
        while (historyTags.size() > 10) {
            historyTags.remove(historyTags.size() - 1);
        }
        binding.viewSearch.setHistoryTags(historyTags);
        saveHistory();
    }

    /**
     * Empties memory and storage together and refreshes the view, so all three stay in step.
     */
    public final void clearHistory() {
        historyTags.clear();
        SharedPrefs.remove("KEY_SEARCH_HISTORY");
        binding.viewSearch.setHistoryTags(historyTags);
    }

    public final void loadHotTags() {
        HotTagParam param = new HotTagParam();
        presenter.request(param);
    }

    @Override
    public void onSuccess(IParam param, TagResult result) {
        // Old hot tags are dropped before the new data is added, so repeated responses never
        // duplicate tags.
        hotTags.clear();
        hotTags.addAll(result.getData());
        binding.viewSearch.setHotTags(hotTags);
        binding.viewSearch.refreshHotTags();
    }

    @Override
    public void onError(IParam param, ApiException e) {
        // Only a toast is shown; the hot tag list keeps whatever it held before.
        ToastUtil.showToast(e.getMsg());
    }

    /**
     * Callers pass either a tag id with null text or id 0 with text. The search is posted on
     * containerSearch with a 200 ms delay, so it runs on the main thread after the visibility
     * changes.
     */
    public final void doSearch(final int tid, final String content) {
        binding.viewSearch.setHistoryAndHotContainerVisibility(View.GONE);
        binding.containerSearch.setVisibility(View.VISIBLE);
        binding.containerSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                hotFragment.search(tid, content);
                funFragment.search(tid, content);
            }
        }, 200);
    }

}
