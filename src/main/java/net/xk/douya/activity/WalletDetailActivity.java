/*
 * Pages through the wallet history with a refresh layout. Pull-down resets page to 1 and pull-up
 * advances it, and both call loadDetail. Each reply replaces the list when page is 1 and appends
 * otherwise. A failure rolls page back, so the same page is requested again.
 */
package net.xk.douya.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.media.ListUtils;
import app.media.ToastUtil;
import app.net.ResultListener;
import app.net.error.ApiException;

import net.xk.douya.adapter.WalletDetailAdapter;
import net.xk.douya.bean.result.WalletDetailResult;
import net.xk.douya.databinding.ActivityWalletDetailBinding;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.other.WalletDetailParam;
import net.xk.douya.view.emptyview.EmptyView;

/**
 * 钱包明细：余额的每一次变化，下拉刷新，上拉加载下一页
 */
public class WalletDetailActivity extends BaseNetActivity<ActivityWalletDetailBinding> implements ResultListener<WalletDetailResult> {

    public WalletDetailAdapter adapter;
    /**
     * Number of the page last requested; when it is 1, the next reply replaces the list.
     */
    public int page = 1;

    @Override
    public NetContract.Presenter createPresenter() {
        return new NetPresenter(this);
    }

    @Override
    public ActivityWalletDetailBinding createBinding() {
        return ActivityWalletDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.recyclerView.setEmptyView(binding.emptyView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WalletDetailAdapter(this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindListeners() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadDetail();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadDetail();
            }
        });
        binding.emptyView.setRetryHandler(new EmptyView.RetryHandler() {
            @Override
            public void onRetry() {
                // autoRefresh fires the refresh listener, so a retry restarts from page 1.
                binding.refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first load also goes through autoRefresh, which shows the refresh header and calls
        // onRefresh.
        binding.refreshLayout.autoRefresh();
    }

    public final void loadDetail() {
        presenter.request(new WalletDetailParam(page));
    }

    @Override
    public void onSuccess(IParam param, WalletDetailResult result) {
        // Both finish calls run for every reply, since the handler does not track which gesture
        // started the request.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (page == 1) {
            // The list is cleared when the reply arrives rather than on pull, so the old list
            // stays visible until new data comes in.
            adapter.clearItems();
        }
        // 空的一页表示没有更多了
        binding.refreshLayout.setNoMoreData(ListUtils.isEmpty(result.getData()));
        if (!ListUtils.isEmpty(result.getData())) {
            adapter.addItems(result.getData());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(IParam param, ApiException e) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // For example, with pages 1 and 2 loaded, a pull-up asks for 3 and fails: page drops back
        // to 2, so the next pull-up asks for 3 again.
        if (page > 1) {
            page--;
        } else if (adapter.getItemCount() == 0) {
            binding.recyclerView.showErrorView();
        }
        ToastUtil.showToast(e.getMessage());
    }
}
