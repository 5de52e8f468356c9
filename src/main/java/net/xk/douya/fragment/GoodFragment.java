package net.xk.douya.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.media.ListUtils;
import app.media.ToastUtil;
import app.net.ResultListener;
import app.net.error.ApiException;

import java.util.List;

import net.xk.douya.adapter.work.GoodAdapter;
import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.result.GoodPageResult;
import net.xk.douya.bean.result.WorkResult;
import net.xk.douya.bean.work.GoodPageBean;
import net.xk.douya.bean.work.Work;
import net.xk.douya.databinding.FragmentGoodBinding;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.work.GoodPageParam;
import net.xk.douya.net.param.work.LatestWorkParam;
import net.xk.douya.view.TwoLineDecoration;
import net.xk.douya.view.emptyview.EmptyView;

/**
 * showType = 101 精选，showType = 102 最新
 */
public class GoodFragment extends BaseNetFragment<FragmentGoodBinding> implements ResultListener<ResultBase> {
    /**
     * page is the next page to request: 1 after a refresh, raised only after a non-empty result.
     * loading blocks overlapping load-more requests.
     */
    private int page = 1;
    private boolean loading = false;

    private int showType;
    private GoodAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * The type is stored under "SHOW_TYPE". initViews reads it back and falls back to 101 if it is
     * missing.
     */
    public static GoodFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("SHOW_TYPE", type);
        GoodFragment fragment = new GoodFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initListeners() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Danmaku playback is re-evaluated only once scrolling stops, not on every scroll
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateDanmakuPlayback();
                }
            }
        });
        // 加载开始 (刷新/加载更多)
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 刷新时页码变为1
                page = 1;
                // 这里设置未加载完成
                binding.smartRefreshLayout.setNoMoreData(false);
                adapter.loadDanmakuComments();
                // page must already be reset to 1 here, so the refresh asks for the first page and
                // onSuccess replaces the list.
                requestPage();
            }
        });
        // 分页
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // This is skipped while a request is in flight. page only advances on success, so
                // a second call would fetch the same page again.
                loadMoreIfIdle();
            }
        });
        binding.emptyView.setRetryHandler(new EmptyView.RetryHandler() {
            @Override
            public void onRetry() {
                binding.smartRefreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void onError(IParam param, ApiException e) {
        // page is left unchanged, so the next refresh or load-more retries the page that failed.
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        loading = false;
        binding.recyclerView.checkIfEmpty();
        ToastUtil.showToast(e.getErrorMessage());
    }

    @Override
    public void initData() {
        // This uses the same call as the retry handler, so the first load and a retry take one
        // path.
        binding.smartRefreshLayout.autoRefresh();
    }

    @Override
    public void initViews(View view) {
        showType = getArguments().getInt("SHOW_TYPE", 101);
        // 设置空视图
        binding.recyclerView.setEmptyView(binding.emptyView);
        // 2列的瀑布流布局
        layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Item之间添加分隔
        binding.recyclerView.addItemDecoration(new TwoLineDecoration());
        adapter = new GoodAdapter(getContext(), showType);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public NetContract.Presenter createPresenter() {
        return new NetPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter.releaseDanmaku();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Danmaku is paused whenever the page leaves the foreground. onResume plays it again only
        // if the top item is fully visible.
        adapter.pauseDanmaku();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateDanmakuPlayback();
    }

    /**
     * Only showType 101 and 102 map to a request parameter. Both carry the current page.
     */
    private void requestPage() {
        loading = true;
        IParam param = null;
        if (101 == showType) {
            param = new GoodPageParam(page);
        } else if(102 == showType){
            param = new LatestWorkParam(page);
        }
        presenter.request(param);
    }

    @Override
    public FragmentGoodBinding createBinding() {
        return FragmentGoodBinding.inflate(getLayoutInflater());
    }

    /**
     * 需要判断下是不是在加载中
     */
    private void loadMoreIfIdle() {
        if (loading) {
            return;
        }
        requestPage();
    }

    @Override
    public void onSuccess(IParam param, ResultBase result) {
        List<Work> alldatas = null;
        // The result is cast according to the request code. Any other code leaves alldatas null,
        // which is handled as an empty page below.
        if (param.code() == 1102) {
            GoodPageBean goodPageBean = ((GoodPageResult) result).getData();
            alldatas = goodPageBean.getWork();
            // 第一页时设置标签和 banner
            if (page == 1) {
                adapter.setTags(goodPageBean.getTagList());
                adapter.setBanners(goodPageBean.getBannerList());
            }
        } else if (param.code() == 1101) {
            alldatas = ((WorkResult) result).getData();
        }
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        // loading is cleared before the list is handled, so the next load-more can run even when
        // this page was empty.
        loading = false;

        // 如果上次返回的数据为空的，表示所有分页所有的数据加载完成
        if (ListUtils.isEmpty(alldatas)) {
            binding.smartRefreshLayout.setNoMoreData(true);
        } else {
            if (page == 1) {
                // 第一页数据作为重置
                adapter.setWorks(alldatas);
            } else {
                adapter.addWorks(alldatas);
            }
            adapter.notifyDataSetChanged();
            // 加载成功才增加
            page++;
        }
    }

    private void updateDanmakuPlayback() {
        // The array size matches the two span columns. positions[0] is the first column, and 0
        // there means the top item is fully visible.
        int[] positions = new int[2];
        layoutManager.findFirstCompletelyVisibleItemPositions(positions);
        if (positions[0] == 0) {
            adapter.resumeDanmaku();
        } else {
            adapter.pauseDanmaku();
        }
    }

}
