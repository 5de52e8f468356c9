/*
 * Shows a paged list of works fetched for the user id and display type read from the fragment
 * arguments, with pull-to-refresh and load-more on a SmartRefreshLayout. initViews builds the
 * adapter, initListeners wires item clicks, refresh callbacks and the event-bus subscription, and
 * onViewCreated starts the first load. Each request goes through the presenter, which reports back
 * to onSuccess or onError, where the branch is chosen by the request's code. The page counter and
 * loading flag are shared between the refresh and load-more listeners and those callbacks. Login,
 * logout and work-added events reload the list from page one.
 */
package net.xk.douya.fragment.dynamic;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tendcloud.tenddata.TCAgent;

import app.action.WorkActions;
import app.config.AppGlobals;
import app.event.LoginEvent;
import app.event.LogoutEvent;
import app.event.WorkAddEvent;
import app.media.ListUtils;
import app.media.ToastUtil;
import app.net.ResultListener;
import app.net.error.ApiException;
import app.ui.listener.BaseViewListener;
import app.ui.listener.DefaultViewListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import net.xk.douya.R;
import net.xk.douya.adapter.dynamic.DynamicAdapter;
import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.result.WorkResult;
import net.xk.douya.bean.work.Work;
import net.xk.douya.databinding.FragmentDynamicBinding;
import net.xk.douya.fragment.BaseNetFragment;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.work.DynamicListParam;
import net.xk.douya.view.dialog.CommonDialog;
import net.xk.douya.view.dialog.WorkOptsDialog;
import net.xk.douya.view.emptyview.EmptyView;

import org.greenrobot.eventbus.ThreadMode;

public class DynamicFragment extends BaseNetFragment<FragmentDynamicBinding>
implements View.OnClickListener, ResultListener<ResultBase>
{
	/**
	 * Stores uid and showType under the keys that initViews reads back; when a key is absent,
	 * initViews falls back to -1 and 200.
	 */
	public static DynamicFragment newInstance(int uid, int showType) {
		Bundle args = new Bundle();
		args.putInt("KEY_UID", uid);
		args.putInt("SHOW_TYPE", showType);
		DynamicFragment fragment = new DynamicFragment();
		fragment.setArguments(args);
		return fragment;
	}	
	
	public int uid;
	public int showType;
	public DynamicAdapter adapter;
	/**
	 * Next page number to request; a refresh resets it to 1 and onSuccess advances it only after a
	 * non-empty page arrives.
	 */
	public int page = 1;
	/**
	 * True while a page request is in flight; loadPageIfIdle checks it so a refresh and a
	 * load-more can't request at the same time, and only the 1109 branches of onSuccess and
	 * onError clear it.
	 */
	public boolean loading = false;
	public WorkOptsDialog optsDialog;	
	/**
	 * The work picked for edit or delete; the 1110 branch of onSuccess removes this instance from
	 * the adapter's list.
	 */
	public Work work;
	public BaseViewListener helper;
	

	@Override
	public void initData() {
	}	
	
	@Override
	public void onSuccess(IParam param, ResultBase result) {
		// Results with code 1109 are treated as a page of works. For example, the first refresh
		// requests page 1, setWorks replaces the list and page becomes 2; the next load-more
		// requests page 2, addWorks appends and page becomes 3.
		if (1109 == param.code()) {
			WorkResult workResult = (WorkResult) result;
			binding.smartRefreshLayout.finishRefresh();
			binding.smartRefreshLayout.finishLoadMore();
			loading = false;
			
			// An empty or missing page sets no-more-data and returns before page is advanced, so
			// the adapter keeps the items it already has.
			if (result.getData() == null || workResult.getData().isEmpty()) {
				binding.smartRefreshLayout.setNoMoreData(true);
				return;
			}
			
			if (page == 1) {
				adapter.setWorks(workResult.getData());
			} else {
				adapter.addWorks(workResult.getData());
			}
			adapter.notifyDataSetChanged();
			++page;
		}
		else if (1110 == param.code()) {
			// List.remove(Object) drops the first element equal to work, so the list is updated
			// locally without reloading.
			adapter.getWorks().remove(work);
			adapter.notifyDataSetChanged();
			dismissProgressDialog();
			ToastUtil.showToastRes(R.string.operation_success);
		}
	}
	

	@Override
	public void initListeners() {
		// This pairs with unregister in onDestroy; a recreated view does not register again.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		adapter.setClickListener(this);
		
		// Long-press options are offered only when showType is 200; the dialog's item clicks come
		// back to this fragment's onClick.
		if (200 == showType) {
			adapter.setLongClickListener(new View.OnLongClickListener()
			{
				@Override
				public boolean onLongClick(View v) {
					Work work = (Work) v.getTag();
					optsDialog = new WorkOptsDialog(getContext(), work);
					optsDialog.setItemClickListener(DynamicFragment.this);
					optsDialog.show();
					return true;
				}
			});
		}
		
		binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// A refresh restarts at page 1 and clears the no-more-data flag left by an earlier
				// empty page, so load-more works again afterwards.
				page = 1;
				binding.smartRefreshLayout.setNoMoreData(false);
				loadPageIfIdle();
			}
		});
		
		binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				loadPageIfIdle();
			}
		});
		
		binding.emptyView.setRetryHandler(new EmptyView.RetryHandler() {
			@Override
			public void onRetry() {
				// Retry goes through autoRefresh, so it takes the same page-1 path as a pull-down.
				binding.smartRefreshLayout.autoRefresh();
			}
		});
	}
	
	/**
	 * Loads the current page unless a request is already running.
	 */
	public final void loadPageIfIdle() {
		if (loading) {
			return;
		}
		requestPage();
	}
	
	/**
	 * Fetches the data specified by the page.
	 */
	public final void requestPage() {
		// Set before sending, so a load-more or refresh fired before the response arrives is
		// ignored by loadPageIfIdle.
		loading = true;
		// Page is read at send time; onSuccess advances it only when data comes back.
		IParam param = new DynamicListParam(uid, showType, page);
		presenter.request(param);
	}

	@Override
	public void onError(IParam param, ApiException e) {
		if (1109 == param.code()) {
			binding.smartRefreshLayout.finishRefresh();
			binding.smartRefreshLayout.finishLoadMore();
			loading = false;
			// On failure, page is left unchanged, so the next load-more asks for the same page
			// again; checkIfEmpty is asked to choose between the list and the empty view bound in
			// initViews.
			binding.recyclerView.checkIfEmpty();
		} else if (1110 == param.code()) {
			dismissProgressDialog();
		}
		// Errors from any request code are shown as a toast, not only the two codes handled above.
		ToastUtil.showToast(e.getErrorMessage());
	}

	@Override
	public void initViews(View root) {
		// fetch bundle
		Bundle args = getArguments();
		uid = args.getInt("KEY_UID", -1);
		showType = args.getInt("SHOW_TYPE", 200);
		
		binding.recyclerView.setEmptyView(binding.emptyView);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		// initListeners and onSuccess dereference adapter, so it must be created here first.
		adapter = new DynamicAdapter(getContext(), showType);
		binding.recyclerView.setAdapter(adapter);
		// Called after showType is read, because the helper choice depends on it.
		setupHelper(root);
	}
	
	public final void setupHelper(View root) {
		// Only showType 200 installs a helper; for other types helper stays null and nothing is
		// attached to root.
		if (showType == 200)
			helper = new DefaultViewListener();
		
		if (helper != null)
			helper.handleClick(root);
	}
	
	@Override
	public FragmentDynamicBinding createBinding() {
		return FragmentDynamicBinding.inflate(getLayoutInflater());
	}
	
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The first load goes through the same refresh path as a pull-down, so page and
		// no-more-data are reset before the request.
		binding.smartRefreshLayout.autoRefresh();
	}
	
	@Override
	public NetContract.Presenter createPresenter() {
		// Passes this fragment as the result listener, so responses return to onSuccess and
		// onError.
		return new NetPresenter(this);
	}

	@Override
	public void onClick(View view) {
		// Rapid repeated taps are dropped, as judged by ListUtils.isFastClick.
		if (ListUtils.isFastClick())
			return;

		switch (view.getId()) {
		case R.id.item_dynamic_root:
		case R.id.work_container:
			Work work = (Work) view.getTag();
			WorkActions.openWorkDetailOf(getContext(), work);
			break;
		case R.id.tv_del_work:
			// Kept in the field so that the 1110 branch of onSuccess can remove it once the delete
			// request succeeds.
			this.work = (Work) view.getTag();
			confirmDelete(this.work);
			optsDialog.dismiss();
			break;
		case R.id.tv_edit_work:
			this.work = (Work) view.getTag();
			WorkActions.editWork(getContext(), this.work);
			optsDialog.dismiss();
			break;
		case R.id.container_like:
			TCAgent.onEvent(getContext(), "work_like_click", "动态页");
			work = (Work) view.getTag();
			// The like is toggled locally before the request is sent. For example, an unliked work
			// with 5 likes becomes liked with 6. The icon and count views are then updated in
			// place without notifying the adapter.
			work.setLiked(!work.isLiked());
			work.setLikeCount(work.getLikeCount() + (work.isLiked() ? 1 : -1));
			WorkActions.likeWork(getActivity(), work.getId(), work.isLiked(), presenter);
			view.findViewById(R.id.iv_like).setSelected(work.isLiked());
			((TextView) view.findViewById(R.id.tv_like)).setText(work.getLikeCount() + "");
			break;
		}
	}
	
	public final void confirmDelete(final Work work) {
		CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
		builder.setTitle(R.string.tip);
		builder.setMessage(R.string.del_work_tip);
		// Null listeners here; the sure button's handler is attached directly to getSureView after
		// the dialog is created.
		builder.setSureButton(R.string.sure, null);
		builder.setCancelButton(R.string.cancel, null);
		final CommonDialog dialog = builder.create();
		dialog.show();
		dialog.getSureView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The delete result comes back with code 1110, whose onSuccess and onError
				// branches call dismissProgressDialog.
				WorkActions.deleteWork(work.getId(), presenter);
				showLoadingDialog();
				dialog.dismiss();
			}
		});
	}
	
	/**
	 * Delivered on the main thread because refreshList touches views.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onWorkAdd(WorkAddEvent event) {
		refreshList();
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLoginEvent(LoginEvent event) {
		refreshList();
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLogoutEvent(LogoutEvent event) {
		refreshList();
	}
	
	public void refreshList() {
		// the follow feed (201) is the logged-in user's, who may have changed since this was made
		if (201 == showType) uid = AppGlobals.loginUser.getId();
		// Reloads from page 1 through the refresh listener.
		binding.smartRefreshLayout.autoRefresh();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
