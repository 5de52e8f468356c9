/*
 * Shows a paged list of messages of one type, read from the MSG_TYPE extra with a default of 200,
 * with a title chosen from that type. initView creates the adapter that bindListeners uses.
 * initData sets the title, logs it as an analytics event and calls autoRefresh, which fires
 * onRefresh for the first load. There is no in-flight flag here: refresh sets page to 1 and
 * load-more increments it before each request. A row whose message has a non-empty click URL opens
 * it through UriRouter.
 */
package net.xk.douya.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.media.ListUtils;
import app.media.ToastUtil;
import app.media.UriRouter;
import app.net.ResultListener;
import app.net.error.ApiException;

import com.tendcloud.tenddata.TCAgent;

import net.xk.douya.R;
import net.xk.douya.adapter.MsgAdapter;
import net.xk.douya.bean.other.MsgBean;
import net.xk.douya.bean.result.MsgListResult;
import net.xk.douya.databinding.ActivityMsgListBinding;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.other.MsgListParam;

/**
 * Des: 消息列表
 */
public class MsgListActivity extends BaseNetActivity<ActivityMsgListBinding>
        implements ResultListener<MsgListResult> {

    public MsgAdapter adapter;
    /**
     * page is the page of the request last sent: 1 after a refresh, then one higher for each
     * load-more.
     */
    public int page = 1,
                type;

    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, MsgListActivity.class);
        intent.putExtra("MSG_TYPE", type);
        context.startActivity(intent);
    }

    @Override
    public NetContract.Presenter createPresenter() {
        return new NetPresenter(this);
    }

    /**
     * Sends a request on every call; nothing blocks a call while another request is in flight.
     */
    public final void loadMessages() {
        MsgListParam param = new MsgListParam(type, page);
        presenter.request(param);
    }

    @Override
    public ActivityMsgListBinding createBinding() {
        return ActivityMsgListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onSuccess(IParam param, MsgListResult result) {
        // Both indicators are stopped whether a refresh or a load-more produced the result.
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        // 刷新（第一页）替换原有的消息
        if (page == 1) {
            // The list is cleared before the empty check, so an empty first page leaves no rows
            // and the empty view shows.
            adapter.clearItems();
        }

        if (ListUtils.isEmpty(result.getData())) {
            // Signals that no more data is available and adds nothing; the adapter is still
            // notified so a cleared first page is redrawn.
            binding.smartRefreshLayout.setNoMoreData(true);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addItems(result.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(IParam param, ApiException e) {
        // Only stops the indicators and shows the message; the rows already loaded stay.
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        ToastUtil.showToast(e.getMessage());
    }

    @Override
    public void initView() {
        // The adapter is created here, so initView has to run before bindListeners attaches its
        // click listener.
        binding.recyclerView.setEmptyView(binding.emptyView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MsgAdapter(this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindListeners() {
        adapter.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgBean msgBean = (MsgBean) v.getTag();
                // Each row is tagged with its MsgBean; a message without a click URL does nothing
                // when tapped.
                if (!TextUtils.isEmpty(msgBean.getClickUrl())) {
                    UriRouter.openLink(MsgListActivity.this, msgBean.getClickUrl());
                }
            }
        });

        // Further pages load only on an explicit pull-up, not when the list is scrolled to the
        // end.
        binding.smartRefreshLayout.setEnableAutoLoadMore(false);

        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadMessages();
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so after page 1 the first load-more
                // asks for page 2.
                page++;
                loadMessages();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("MSG_TYPE", 200);
        updateTitle();
        // Logs the title, so it relies on updateTitle having run just before it.
        TCAgent.onEvent(this, "msg_list_track", binding.topBar.getTitle());
        binding.smartRefreshLayout.autoRefresh();
    }

    public final void updateTitle() {
        // A type that matches none of the cases keeps the title from the layout.
        switch (type) {
            case MsgBean.TYPE_SYS_MSG:
                binding.topBar.setTitle(R.string.sys_msg);
                break;
            case MsgBean.TYPE_LIKE:
                binding.topBar.setTitle(R.string.like);
                break;
            case MsgBean.TYPE_COMMENT:
                binding.topBar.setTitle(R.string.comment);
                break;
            case MsgBean.TYPE_REPLY:
                binding.topBar.setTitle(R.string.at_me);
                break;
            case MsgBean.TYPE_FUN:
                binding.topBar.setTitle(R.string.fun);
                break;
            case MsgBean.TYPE_FAV:
                binding.topBar.setTitle(R.string.fav);
                break;
            case MsgBean.TYPE_GIFT:
                binding.topBar.setTitle(R.string.gift);
                break;
            case MsgBean.TYPE_FANS:
                binding.topBar.setTitle(R.string.fans);
                break;
        }
    }
}
