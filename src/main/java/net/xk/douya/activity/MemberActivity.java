/*
 * Shows a paged list of users for one uid, titled by type (0 uses the focus title, 1 the fans
 * title), and lets the user open a profile or toggle focus on a listed user. launch puts uid and
 * type into the intent, and initData reads them back and creates the adapter, which bindListeners
 * needs. autoRefresh then fires onRefresh, which resets page and calls loadList. The page and
 * loading fields are shared between loadList and the result callbacks: loading blocks overlapping
 * list requests, and page only advances after a non-empty result. A focus click flips the clicked
 * user's state and sends a toggle request, and a successful result with code 1006 broadcasts a
 * FocusChangeEvent.
 */
package net.xk.douya.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.action.UserActions;
import app.event.FocusChangeEvent;
import app.media.ListUtils;
import app.media.ToastUtil;
import app.net.ResultListener;
import app.net.error.ApiException;

import java.util.List;

import net.xk.douya.R;
import net.xk.douya.adapter.MemberAdapter;
import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.result.BaseUserResult;
import net.xk.douya.bean.user.BaseUser;
import net.xk.douya.databinding.ActivityMemberBinding;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.user.UserListParam;
import net.xk.douya.view.emptyview.EmptyView;

import org.greenrobot.eventbus.EventBus;

/**
 * Des: 关注 粉丝
 */
public class MemberActivity extends BaseNetActivity<ActivityMemberBinding>
        implements ResultListener<ResultBase> {

    public MemberAdapter adapter;
    public int uid;
    public int type;
    /**
     * 1-based number of the next page to request: refresh resets it to 1, and each non-empty
     * result with code 1007 increments it.
     */
    public int       page        = 1;
    /**
     * Set by loadList and cleared only in the code 1007 callbacks; while it is true, further
     * loadList calls do nothing, so a load-more during a refresh sends no second request.
     */
    public boolean   loading     = false;
    /**
     * The user whose row was clicked last; the code 1006 success reads its focus flag, so it must
     * still be that user when the response arrives.
     */
    public BaseUser  currentUser;

    /**
     * The extras KEY_UID and KEY_TYPE are the ones initData reads; type 0 or 1 selects the title.
     */
    public static void launch(Context context, int uid, int type) {
        Intent intent = new Intent(context, MemberActivity.class);
        intent.putExtra("KEY_UID", uid);
        intent.putExtra("KEY_TYPE", type);
        context.startActivity(intent);
    }

    @Override
    public NetContract.Presenter createPresenter() {
        return new NetPresenter(this);
    }

    public final void loadList() {
        // Drops the call while a request is in flight; the flag is reset only by the code 1007
        // result or error.
        if (loading) return;
        loading = true;
        UserListParam param = new UserListParam(page, uid, type);
        presenter.request(param);
    }

    @Override
    public ActivityMemberBinding createBinding() {
        return ActivityMemberBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onSuccess(IParam param, ResultBase result) {
        if (param.code() == 1007) {
            BaseUserResult userResult = (BaseUserResult) result;
            List<BaseUser> dataList = userResult.getData();
            // Both indicators are stopped whether the request came from refresh or from load-more.
            binding.smartRefreshLayout.finishRefresh();
            binding.smartRefreshLayout.finishLoadMore();
            loading = false;

            // An empty page marks the end of the data and leaves page as it is, so page 3 empty
            // keeps page at 3; on page 1 the list is cleared so that the empty view set in
            // initView shows.
            if (ListUtils.isEmpty(dataList)) {
                binding.smartRefreshLayout.setNoMoreData(true);
                if (page == 1) {
                    adapter.setItems(null);
                    adapter.notifyDataSetChanged();
                }
                return;
            }

            if (page == 1) {
                adapter.setItems(dataList);
            } else {
                adapter.addItems(dataList);
            }
            adapter.notifyDataSetChanged();
            // After page 1 loads, page becomes 2, so the next load-more asks for page 2.
            page++;
        } else if (param.code() == 1006) {
            // Posts +1 if the user is now focused and -1 otherwise; the flag was already flipped
            // in the click handler before the request was sent.
            EventBus.getDefault().post(new FocusChangeEvent(this.currentUser.isFocused() ? 1 : -1));
        }
    }

    @Override
    public void onError(IParam param, ApiException e) {
        // Only list errors reset the indicators and loading; page is unchanged, so a retry asks
        // for the same page again.
        if (param.code() == 1007) {
            binding.smartRefreshLayout.finishRefresh();
            binding.smartRefreshLayout.finishLoadMore();
            loading = false;
        }
        ToastUtil.showToast(e.getMessage());
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setEmptyView(binding.emptyView);
    }

    @Override
    public void bindListeners() {
        adapter.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeated clicks are ignored.
                if (ListUtils.isFastClick())
                    return;
                // Each row's clickable views carry their BaseUser as the tag.
                currentUser = (BaseUser) v.getTag();
                switch (v.getId()) {
                    case R.id.iv_head: //头像点击
                        UserActions.openUserCenter(MemberActivity.this, currentUser.getId());
                        break;

                    case R.id.iv_focus: //关注点击
                        // The state is flipped before the request, so toggleFocus receives the new
                        // value and the button's selected state shows it at once.
                        currentUser.setFocused(!currentUser.isFocused());
                        UserActions.toggleFocus(MemberActivity.this, currentUser.getId(), currentUser.isFocused(), presenter);
                        v.setSelected(currentUser.isFocused());
                        break;
                }

            }
        });

        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page; loadList still ignores it if a
                // request is in flight.
                page = 1;
                loadList();
            }
        });

        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page already points at the next page after a successful load
                loadList();
            }
        });

        binding.emptyView.setRetryHandler(new EmptyView.RetryHandler() {
            @Override
            public void onRetry() {
                // Retrying from the empty view goes through the same refresh path as a pull.
                binding.smartRefreshLayout.autoRefresh();
            }
        });

        // Starts the first load through onRefresh.
        binding.smartRefreshLayout.autoRefresh();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // uid defaults to 0 and type defaults to 1 when the extras are absent.
        uid = getIntent().getIntExtra("KEY_UID", 0);
        type = getIntent().getIntExtra("KEY_TYPE", 1);
        adapter = new MemberAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        // Any other type leaves the title from the layout.
        if (type == 0) {
            binding.topBar.setTitle(R.string.focus);
        } else if (type == 1) {
            binding.topBar.setTitle(R.string.fans);
        }
    }
}
