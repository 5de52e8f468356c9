/*
 * Lists the replies under one comment, whose id comes from the intent, with the same refresh and
 * load-more paging guarded by loading and page. Tapping a reply row stores it in comment and opens
 * a CommentOptsDialog. That dialog's reply and delete buttons come back to this same onClick,
 * which either opens a CommentDialog replying to that comment or sends a delete request. The
 * activity registers with EventBus in bindListeners and unregisters in onDestroy, and in between
 * each CommentWrapper event adds the new reply to the list. Results with code 1302 feed the list,
 * and results with code 1304 end a delete by closing the dialogs and, on success, removing the
 * comment.
 */
package net.xk.douya.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.action.CommentActions;
import app.action.UserSession;
import app.event.CommentWrapper;
import app.media.ListUtils;
import app.media.ToastUtil;
import app.net.ResultListener;
import app.net.error.ApiException;

import com.tendcloud.tenddata.TCAgent;

import net.xk.douya.R;
import net.xk.douya.adapter.ReplyAdapter;
import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.comment.CommentBean;
import net.xk.douya.bean.result.CommentResult;
import net.xk.douya.bean.user.BaseUser;
import net.xk.douya.bean.work.Work;
import net.xk.douya.databinding.ActivityMoreReplyBinding;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.comment.ReplyListParam;
import net.xk.douya.view.dialog.CommentDialog;
import net.xk.douya.view.dialog.CommentOptsDialog;
import net.xk.douya.view.emptyview.EmptyView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Des: 展开回复页
 */
public class MoreReplyActivity extends BaseNetActivity<ActivityMoreReplyBinding>
        implements View.OnClickListener, ResultListener<ResultBase> {
    /**
     * -1 marks a missing id; initData finishes the activity when the extra is absent.
     */
    public int commentId = -1;
    public ReplyAdapter adapter;
    public int          page      = 1;
    public boolean      loading   = false;
    /**
     * Passed to ReplyAdapter when initData builds it.
     */
    public BaseUser     user;
    /**
     * Supplies the work id for CommentDialog and is given to each CommentOptsDialog.
     */
    public Work         work;
    /**
     * The reply tapped last; the reply dialog, the delete request and the removal after a
     * successful delete all act on it.
     */
    public CommentBean  comment;
    /**
     * A new dialog is built for each tap on a row and dismissed after a reply is started or a
     * delete finishes.
     */
    public CommentOptsDialog optsDialog;

    @Override
    public NetContract.Presenter createPresenter() {
        return new NetPresenter(this);
    }

    public final void loadReplies() {
        // Ignores the call while a reply request is in flight; only the code 1302 callbacks clear
        // loading.
        if (loading) return;
        loading = true;
        ReplyListParam param = new ReplyListParam(commentId, page);
        presenter.request(param);
    }

    @Override
    public ActivityMoreReplyBinding createBinding() {
        return ActivityMoreReplyBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onSuccess(IParam param, ResultBase data) {
        if (param.code() == 1302) {
            CommentResult result = (CommentResult) data;
            binding.smartRefreshLayout.finishRefresh();
            binding.smartRefreshLayout.finishLoadMore();

            loading = false;
            // An empty result marks the end and leaves page unchanged; on page 1 it clears the
            // list so the empty view appears.
            if (ListUtils.isEmpty(result.getData())) {
                binding.smartRefreshLayout.setNoMoreData(true);
                if (page == 1) {
                    adapter.setItems(null);
                    adapter.notifyDataSetChanged();
                }
                return;
            }

            if (page == 1) {
                adapter.setItems(result.getData());
            } else {
                adapter.addItems(result.getData());
            }
            adapter.notifyDataSetChanged();
            // A successful page 1 moves page to 2 for the next load-more.
            page++;
        } else if (param.code() == 1304) {
            dismissProgressDialog();
            // optsDialog is the dialog that started the delete, so it is still set here.
            optsDialog.dismiss();
            // Removes the reply stored in comment, which must still be the one whose delete was
            // requested.
            adapter.removeItem(comment);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off on the list.
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void bindListeners() {
        // Must be balanced by the unregister in onDestroy so events stop reaching a destroyed
        // activity.
        EventBus.getDefault().register(this);
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadReplies();
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page already points at the next page after a successful load
                loadReplies();
            }
        });
        binding.emptyView.setRetryHandler(new EmptyView.RetryHandler() {
            @Override
            public void onRetry() {
                binding.smartRefreshLayout.autoRefresh();
            }
        });
        adapter.setItemClickListener(this);
        // Triggers the first load through onRefresh.
        binding.smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        // Serves both the adapter rows and the options dialog's buttons, since both are given this
        // activity as their click listener.
        switch (v.getId()) {
            case R.id.tv_reply: //回复
                // Only a logged-in user gets the reply dialog; the options dialog is closed once
                // it is shown.
                if (UserSession.checkLogin(this)) {
                    showCommentDialog();
                    optsDialog.dismiss();
                }
                break;
            case R.id.tv_del: //删除
                // The progress dialog is closed by either code 1304 callback.
                showProgressDialogById(R.string.operation_ing);
                CommentActions.deleteComment(comment.getId(), presenter);
                break;
            case R.id.reply_item_root: //评论项
                comment = (CommentBean) v.getTag();
                // A row without a CommentBean tag is ignored before any event is logged or dialog
                // built.
                if (comment == null) return;
                TCAgent.onEvent(this, "reply_click");
                optsDialog = new CommentOptsDialog(this, work, comment);
                optsDialog.setItemClickListener(this);
                optsDialog.show();
                break;
        }
    }

    /**
     * Shows a CommentDialog under the tag commentPopUpWindow that replies to comment on this work;
     * it needs comment and work to be set, as a tap on a row does.
     */
    public final void showCommentDialog() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("commentPopUpWindow");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        CommentDialog dialog = new CommentDialog();
        dialog.setReplyTo(comment);
        dialog.setWorkId(work.getId());
        dialog.show(fm, "commentPopUpWindow");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentAddEvent(CommentWrapper commentWrapper) {
        adapter.addItem(commentWrapper.comment);
        adapter.notifyDataSetChanged();
        ToastUtil.showToastRes(R.string.comment_add_success);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(IParam param, ApiException e) {
        // Resets the list state; a failure on page 1 shows the error view, and a failure on later
        // pages keeps the rows already shown.
        if (param.code() == 1302) {
            binding.smartRefreshLayout.finishRefresh();
            binding.smartRefreshLayout.finishLoadMore();
            loading = false;
            if (page == 1)
                binding.recyclerView.showErrorView();
        } else if (param.code() == 1304) {
            // A failed delete closes the dialogs and leaves the reply in the list.
            dismissProgressDialog();
            optsDialog.dismiss();
        }
        ToastUtil.showToast(e.getMessage());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        user = intent.getParcelableExtra("KEY_USER");
        work = intent.getParcelableExtra("KEY_WORK");
        commentId = intent.getIntExtra("KEY_COMMENT_ID", -1);
        if (commentId == -1) {
            // finish does not return from this method, so the adapter is still created and
            // attached below.
            finish();
        }
        adapter = new ReplyAdapter(this, user);
        adapter.setItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setEmptyView(binding.emptyView);
    }
}
