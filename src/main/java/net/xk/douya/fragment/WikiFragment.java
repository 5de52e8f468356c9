/*
 * Shows a paged list of wiki entries for one wiki id, with pull-to-refresh and load-more. initData
 * reads the id and sort order from the arguments and starts the first refresh. The refresh
 * listener resets page to 1 and calls requestWikiList, which sends a WikiListParam. onSuccess or
 * onError clears the loading flag, and a page with items moves page forward. A tap opens either
 * the entry or its author's user center, depending on the tapped view.
 */
package net.xk.douya.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.UserActions;
import app.action.WikiLauncher;
import app.media.ListUtils;
import app.net.ResultListener;
import app.net.error.ApiException;


import net.xk.douya.R;
import net.xk.douya.adapter.WikiAdapter;
import net.xk.douya.bean.result.WikiResult;
import net.xk.douya.bean.work.WikiBean;
import net.xk.douya.databinding.FragmentWikiBinding;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.wiki.WikiListParam;
import net.xk.douya.view.emptyview.EmptyView;

public class WikiFragment
        extends BaseNetFragment<FragmentWikiBinding>
        implements ResultListener<WikiResult> {

    /**
     * The same arguments key string as in SearchFragment.
     */
    public static String ORDER_KEY = "ORDER_BY";
    public static int ORDER_DEFAULT = 1;
    public static int ORDER_ALT = 2;

    public WikiAdapter adapter;
    /**
     * Read from the KEY_WID argument. It is 0 when that argument is missing.
     */
    public int wikiId;
    public int orderBy;
    public int page = 1;
    public boolean loading = false;

    public static WikiFragment newInstance(int id, int orderBy) {
        Bundle args = new Bundle();
        args.putInt("KEY_WID", id);
        args.putInt(ORDER_KEY, orderBy);
        WikiFragment fragment = new WikiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(View view) {
        binding.recyclerView.setEmptyView(binding.emptyView);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(manager);
        adapter = new WikiAdapter(getContext(), 1);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public FragmentWikiBinding createBinding() {
        return FragmentWikiBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListeners() {
        adapter.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WikiBean wikiBean = (WikiBean) v.getTag();
                // A single listener serves the whole adapter, and the view id chooses the action:
                // the row root opens the wiki, and the head image opens the author. Other ids do
                // nothing.
                int id = v.getId();
                if (id == R.id.item_wiki_root) {
                    WikiLauncher.openWiki(getContext(), wikiBean);
                } else if (id == R.id.iv_head) {
                    UserActions.openUserCenter(getContext(), wikiBean.getUser().getId());
                }
            }
        });
        // 下拉刷新：从第一页重新加载
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestWikiList();
            }
        });
        // 上拉加载下一页
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestWikiList();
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
    public NetContract.Presenter createPresenter() {
        return new NetPresenter(this);
    }

    @Override
    public void initData() {
        Bundle args = getArguments();
        wikiId = args.getInt("KEY_WID", 0);
        orderBy = args.getInt(ORDER_KEY, ORDER_DEFAULT);
        // The first load happens through autoRefresh, which runs onRefresh and so sets page to 1
        // before the request.
        binding.smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onSuccess(IParam param, WikiResult result) {
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        loading = false;
        // When the list comes back empty, load-more stops. On the first page the adapter is also
        // cleared, so the empty view shows.
        if (ListUtils.isEmpty(result.getData())) {
            // 已经没有更多数据
            binding.smartRefreshLayout.setNoMoreData(true);
            // 当第一页内容没有数据显示的时候
            if (page == 1) {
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
        // Example: after page 1 returns items, page is 2, and the next load-more asks for page 2.
        page++;
    }

    @Override
    public void onError(IParam param, ApiException error) {
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        // Unlike SearchFragment, this fragment shows no toast for the error.
        loading = false;
        // As in SearchFragment, only a failed first page shows the empty view. A later failure
        // keeps the items already loaded.
        if (page == 1) {
            binding.recyclerView.showEmptyView();
        }
    }

    public final void requestWikiList() {
        // While a request is pending, new refresh or load-more triggers are ignored.
        if (loading) {
            return;
        }
        loading = true;
        // The arguments go in the order id, order, page, which differs from SearchParam, where
        // page comes first.
        WikiListParam param = new WikiListParam(wikiId, orderBy, page);
        presenter.request(param);
    }
}
