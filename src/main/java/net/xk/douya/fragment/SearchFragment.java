/*
 * Shows a paged list of works found by search, with pull-to-refresh and load-more. The owner
 * passes criteria to search(), and the sort order comes from the fragment arguments. A refresh
 * resets page to 1 and calls requestSearch, which sends a SearchParam through the presenter.
 * onSuccess replaces or adds items and moves page forward. The loading flag lets only one request
 * run at a time, and onSuccess and onError clear it.
 */
package net.xk.douya.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.WorkActions;
import app.media.ListUtils;
import app.media.ToastUtil;
import app.net.ResultListener;
import app.net.error.ApiException;


import net.xk.douya.adapter.SearchAdapter;
import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.result.WorkResult;
import net.xk.douya.bean.work.Work;
import net.xk.douya.databinding.FragmentSearchBinding;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.work.SearchParam;
import net.xk.douya.view.emptyview.EmptyView;

public class SearchFragment
        extends BaseNetFragment<FragmentSearchBinding>
        implements ResultListener<ResultBase> {

    /**
     * The arguments key for the sort order. initData uses ORDER_DEFAULT when the key is missing.
     */
    public static String ORDER_KEY = "ORDER_BY";
    public static int ORDER_DEFAULT = 1;
    public static int ORDER_ALT = 2;
    public SearchAdapter adapter;

    /**
     * The next page to request. It starts at 1, goes back to 1 on refresh and grows only after a
     * page that is not empty.
     */
    public int page = 1;
    /**
     * Stays 0 until search() sets it. initListeners treats a value above 0 as a search already
     * asked for.
     */
    public int category;
    public String keyword;
    public int orderBy;
    /**
     * True from the time a request is sent until its response or error arrives. While it is set,
     * requestSearch ignores new triggers.
     */
    public boolean loading = false;

    public static SearchFragment newInstance(int order) {
        Bundle args = new Bundle();
        args.putInt(ORDER_KEY, order);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(View view) {
        binding.recyclerView.setEmptyView(binding.emptyView);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(manager);
        adapter = new SearchAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public FragmentSearchBinding createBinding() {
        return FragmentSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListeners() {
        adapter.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked item view carries its Work as its tag, and the detail screen opens
                // for that work.
                Work work = (Work) v.getTag();
                WorkActions.openWorkDetailOf(getContext(), work);
            }
        });
        // 下拉刷新：从第一页重新搜索
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestSearch();
            }
        });
        // 上拉加载下一页
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestSearch();
            }
        });
        binding.emptyView.setRetryHandler(new EmptyView.RetryHandler() {
            @Override
            public void onRetry() {
                binding.smartRefreshLayout.autoRefresh();
            }
        });
        // search() was called before the view existed
        if (category > 0 || keyword != null) {
            binding.smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public NetContract.Presenter createPresenter() {
        return new NetPresenter(this);
    }

    @Override
    public void initData() {
        // The sort order is read once here and goes into every request.
        orderBy = getArguments().getInt(ORDER_KEY, ORDER_DEFAULT);
    }

    @Override
    public void onSuccess(IParam param, ResultBase response) {
        // 作品搜索结果
        WorkResult result = (WorkResult) response;
        // Either gesture may have started the request, so both indicators are stopped.
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        loading = false;
        // 判断是否为空
        if (ListUtils.isEmpty(result.getData())) {
            // 已经没有更多数据
            binding.smartRefreshLayout.setNoMoreData(true);
            // 当第一页内容没有数据显示的时候
            if (page == 1) {
                // An empty first page clears the adapter, so the empty view set in initViews can
                // appear.
                adapter.setItems(null);
                adapter.notifyDataSetChanged();
            }
            return;
        }
        // 判断是否是第一页
        if (page == 1) {
            adapter.setItems(result.getData());
        } else {
            adapter.addItems(result.getData());
        }
        adapter.notifyDataSetChanged();
        // Example: page 1 returns items, so page becomes 2 and the next load-more asks for page 2.
        // If page 3 comes back empty, page stays 3.
        page++;
    }

    @Override
    public void onError(IParam param, ApiException error) {
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        loading = false;
        // A failed later page keeps the items already loaded and leaves page unchanged, so the
        // next load-more asks for the same page again.
        if (page == 1) {
            binding.recyclerView.showEmptyView();
        }
        // The user sees the error's display message.
        ToastUtil.toast(error.getDisplayMessage());
    }

    /**
     * The criteria are only stored here. requestSearch reads them when it builds the request.
     * Before the view exists (a page the ViewPager has not made yet) the search starts in
     * initListeners.
     */
    public void search(int category, String keyword) {
        this.category = category;
        this.keyword = keyword;
        // Once the view exists, a new search starts at once through the refresh listener.
        if (binding != null) {
            binding.smartRefreshLayout.autoRefresh();
        }
    }

    public final void requestSearch() {
        // This check keeps a second trigger from sending a request while one is still running.
        if (loading) {
            return;
        }
        loading = true;
        // The request is built from the current field values at the time it is sent.
        SearchParam param = new SearchParam(page, category, keyword, orderBy);
        presenter.request(param);
    }
}
