/*
 * Shows a work's comments in a list that can be refreshed, fetches pages through a NetPresenter,
 * and lets the user reply to or delete a comment from an options dialog. Type 0 loads one page of
 * 3 with pull-to-refresh disabled. Other types auto-refresh pages of 20 and allow load-more.
 * Request results return through onSuccess and onError, told apart by the request's code, while
 * comment and gift events from EventBus are inserted locally and the work's comment count is kept
 * in step.
 */
package net.xk.douya.fragment;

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

import com.tendcloud.tenddata.TCAgent;

import app.action.CommentActions;
import app.action.UserSession;
import app.config.AppGlobals;
import app.event.CommentWrapper;
import app.event.GiftMessage;
import app.media.ListUtils;
import app.media.ToastUtil;
import app.net.ResultListener;
import app.net.error.ApiException;

import java.util.ArrayList;
import java.util.List;

import net.xk.douya.R;
import net.xk.douya.activity.MoreReplyActivity;
import net.xk.douya.adapter.CommentWithReplyAdapter;
import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.comment.CommentBean;
import net.xk.douya.bean.result.CommentResult;
import net.xk.douya.bean.work.Work;
import net.xk.douya.databinding.FragmentCommentBinding;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.comment.CommentListParam;
import net.xk.douya.view.dialog.CommentDialog;
import net.xk.douya.view.dialog.CommentOptsDialog;
import net.xk.douya.view.emptyview.EmptyView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentFragment extends BaseNetFragment<FragmentCommentBinding>
        implements View.OnClickListener, ResultListener<ResultBase> {

    /**
     * Read from the arguments in initData. Its comment count goes up in addComment and down in
     * removeComment.
     */
    public Work work;
    public int type; // 0 - 简单的评论，点进去加载所有评论
    /**
     * The page to request next, starting at 1. A refresh resets it to 1, and each list success
     * moves it up by one.
     */
    public int page = 1;
    /**
     * Replaced in initData by 3 for type 0 and by 20 otherwise.
     */
    public int pageSize = 10;
    public boolean loading = false;

    private static final String KEY_WORK = "KEY_WORK";
    private static final String KEY_TYPE = "KEY_TYPE";

    public CommentWithReplyAdapter adapter;
    public List<CommentBean> comments = new ArrayList<>();
    /**
     * Set by item clicks and read later by the reply dialog, by the delete request and by the 1304
     * success branch.
     */
    public CommentBean selectedComment;
    public CommentOptsDialog optsDialog;

    /**
     * The arguments are required: initData reads them back during onCreateView, and a fragment
     * without them would fail there.
     */
    public static CommentFragment newInstance(Work work, int type) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_WORK, work);
        bundle.putInt(KEY_TYPE, type);
        CommentFragment fragment = new CommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Removes the row from the adapter and lowers the work's comment count by one.
     */
    public void removeComment(CommentBean comment) {
        adapter.removeItem(comment);
        adapter.notifyDataSetChanged();
        work.setCommentCount(work.getCommentCount() - 1);
    }

    @Override
    public FragmentCommentBinding createBinding() {
        return FragmentCommentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListeners() {
        // Unregistered in onDestroy; a recreated view does not register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts again from page 1 and clears the no-more-data flag, so
                // load-more works again after the list was exhausted.
                page = 1;
                binding.smartRefreshLayout.setNoMoreData(false);
                loadComments();
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests the current value of page, which onSuccess has already moved
                // past the last page loaded.
                loadComments();
            }
        });

        binding.emptyView.setRetryHandler(new EmptyView.RetryHandler() {

            @Override
            public void onRetry() {
                // autoRefresh ends up in the onRefresh listener above, so a retry reloads from
                // page 1.
                binding.smartRefreshLayout.autoRefresh();
            }
        });

        // The adapter exists here because initViews always runs before initListeners.
        adapter.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each clickable row carries its CommentBean as a view tag. Clicks on views
                // without a tag are ignored.
                selectedComment = (CommentBean) view.getTag();
                if (selectedComment == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.comment_root: {
                        TCAgent.onEvent(getContext(), "reply_click");
                        // The options dialog sends its item clicks to this fragment's onClick,
                        // which uses selectedComment.
                        optsDialog = new CommentOptsDialog(getContext(), work, selectedComment);
                        optsDialog.setItemClickListener(CommentFragment.this);
                        optsDialog.show();
                        break;
                    }
                    case R.id.fl_reply: {
                        TCAgent.onEvent(getContext(), "reply_click");
                        Intent intent = new Intent(getContext(), MoreReplyActivity.class);
                        intent.putExtra("KEY_USER", selectedComment.getUser());
                        intent.putExtra("KEY_WORK", work);
                        intent.putExtra("KEY_COMMENT_ID", selectedComment.getId());
                        getContext().startActivity(intent);
                        break;
                    }
                }
            }
        });
    }



    @Override
    public void onError(IParam param, ApiException e) {
        // The 1304 branch closes both dialogs and shows the server's message. The 1301 branch
        // stops both refresh animations and shows the list's error view.
        if (param.code() == 1304) {
            optsDialog.dismiss();
            dismissProgressDialog();
            ToastUtil.showToast(e.getDetailMessage());
        } else if (param.code() == 1301) {
            binding.smartRefreshLayout.finishRefresh();
            binding.smartRefreshLayout.finishLoadMore();
            binding.recyclerView.showErrorView();
        }
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        work = arguments.getParcelable(KEY_WORK);
        type = arguments.getInt(KEY_TYPE);
        // For example, type 0 requests page 1 with size 3 directly, without going through the
        // refresh listener.
        if (type == 0) { // 简单的在页面加载三条评论
            pageSize = 3;
            binding.smartRefreshLayout.setEnabled(false);
            loadComments();
        } else { // 在二级页面中加载所有评论
            pageSize = 20;
            // Goes through onRefresh, which sets page to 1 before loading.
            binding.smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void initViews(View rootView) {
        binding.recyclerView.setEmptyView(binding.emptyView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(manager);
        adapter = new CommentWithReplyAdapter(getContext());
        // comments is the list given to the adapter. onSuccess fills this list and then notifies
        // the adapter.
        adapter.setItems(comments);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public NetContract.Presenter createPresenter() {
        return new NetPresenter(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Clicks routed here come from the options dialog.
            case R.id.tv_reply:
                // 评论回复人
                if (!UserSession.checkLogin(getActivity())) {
                    return;
                }
                showReplyDialog();
                optsDialog.dismiss();
                break;
            case R.id.tv_del:
                // 删除评论
                showLoadingMessage(R.string.operation_ing);
                CommentActions.deleteComment(selectedComment.getId(), this.presenter);
                break;
        }
    }

    /**
     * Opens a CommentDialog that replies to selectedComment on the current work, under the tag
     * "commentPopUpWindow".
     */
    public final void showReplyDialog() {
        // 在底部弹出回复窗口
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // 显示dialog fragment
        Fragment prev = fragmentManager.findFragmentByTag("commentPopUpWindow");
        if (prev != null) {
            fragmentTransaction.remove(prev);
        }
        fragmentTransaction.addToBackStack(null);
        CommentDialog commentDialog = new CommentDialog();
        commentDialog.setReplyTo(selectedComment);
        commentDialog.setWorkId(work.getId());
        commentDialog.show(fragmentManager, "commentPopUpWindow");
    }

    /**
     * 评论事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentAddEvent(CommentWrapper commentEvent) {
        // 更新数据源
        addComment(commentEvent.comment);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the EventBus registration in initListeners.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 礼物事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftEvent(GiftMessage giftMessage) {
        // 添加文字到评论里
        CommentBean commentBean = new CommentBean();
        // Builds a comment from the logged-in user and the gift text, then adds it like any other
        // comment.
        commentBean.setUser(AppGlobals.loginUser);
        commentBean.setContent(giftMessage.message);
        addComment(commentBean);
    }

    /**
     * 添加评论到Recyclerview
     */
    public void addComment(CommentBean commentBean) {
        // A repliedFloorId of 0 marks a top-level comment, which goes to the top of the list. Any
        // other value is treated as a reply.
        if (commentBean.getRepliedFloorId() == 0) {
            adapter.insertItem(0, commentBean);
        } else {
            // 遍历一层评论列表
            for (CommentBean comment : adapter.getItems()) {
                // A reply whose mainFloorId is 42 goes to the front of the reply list of top-level
                // comment 42, and the search stops there. If no comment matches, nothing is
                // inserted, but the count below still goes up.
                if (comment.getId() == commentBean.getMainFloorId()) {
                    if (comment.getReplyList() == null) {
                        comment.setReplyList(new ArrayList<>());
                    }
                    comment.getReplyList().add(0, commentBean);
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
        work.setCommentCount(work.getCommentCount() + 1);
    }

    /**
     * 获取评论
     */
    public final void loadComments() {
        // Returns early while loading is true. Otherwise it asks for page number page of size
        // pageSize for this work, and the answer arrives in onSuccess or onError.
        if (loading) {
            return;
        }
        CommentListParam param = new CommentListParam(work.getId(), page, pageSize);
        presenter.request(param);
    }

    @Override
    public void onSuccess(IParam param, ResultBase data) {
        if (param.code() == 1301) {
            loading = false;
            binding.smartRefreshLayout.finishRefresh();
            binding.smartRefreshLayout.finishLoadMore();
            List<CommentBean> body = ((CommentResult) data).getData();
            // A refresh reloads page 1, which replaces the rows already shown.
            if (page == 1) comments.clear();
            // An empty page turns on no-more-data but still advances page. For example, after
            // pages 1 and 2 return rows and page 3 returns none, page becomes 4.
            if (ListUtils.isEmpty(body)) {
                // 没有更多数据
                binding.smartRefreshLayout.setNoMoreData(true);
            } else {
                comments.addAll(body);
            }
            adapter.notifyDataSetChanged();
            page++;
        } else if (param.code() == 1304) {
            dismissProgressDialog();
            optsDialog.dismiss();
            // Deletes the comment that was selected when the delete started and lowers the work's
            // comment count.
            removeComment(selectedComment);
            adapter.notifyDataSetChanged();
        }
    }
}
