/*
 * Searches wiki entries and links one of them to the current wikiId. Typing resets paging and
 * schedules a search one second later through SearchHandler, so only a pause in typing triggers a
 * request. Load-more increments pageNum and searches again. Results go into wikiList, which the
 * adapter reads directly, and a data observer toggles the empty tip. Tapping an item opens it,
 * while its associate icon asks for confirmation and sends a WikiAssociateParam. onSuccess and
 * onError tell the two kinds of response apart by the parameter's code.
 */
package net.xk.douya.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.WikiLauncher;
import app.media.ListUtils;
import app.media.ToastUtil;
import app.net.ResultListener;
import app.net.error.ApiException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.xk.douya.R;
import net.xk.douya.adapter.WikiAdapter;
import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.result.WikiResult;
import net.xk.douya.bean.work.WikiBean;
import net.xk.douya.databinding.ActivityWikiAssociateBinding;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.wiki.WikiAssociateParam;
import net.xk.douya.net.param.wiki.WikiSearchParam;
import net.xk.douya.view.dialog.CommonDialog;

public class WikiAssociateActivity extends BaseNetActivity<ActivityWikiAssociateBinding>
        implements ResultListener<ResultBase> {

    public int wikiId;
    public WikiAdapter adapter;
    /**
     * One-based page of the current query: reset to 1 on every text change and raised by one per
     * load-more.
     */
    public int pageNum = 1;
    /**
     * The same list instance is handed to the adapter, so changes here appear after
     * notifyDataSetChanged.
     */
    public List<WikiBean> wikiList = new ArrayList<>();
    public SearchHandler handler;

    public static void start(Context context, int wikiId) {
        Intent intent = new Intent(context, WikiAssociateActivity.class);
        intent.putExtra("KEY_WID", wikiId);
        context.startActivity(intent);
    }

    @Override
    public NetContract.Presenter createPresenter() {
        return new NetPresenter(this);
    }

    /**
     * 关联当前词条
     */
    public final void requestAssociate(int associatedWikiId) {
        showProgressDialogByText("正在关联...");
        WikiAssociateParam param = new WikiAssociateParam(wikiId, associatedWikiId);
        presenter.request(param);
    }

    @Override
    public ActivityWikiAssociateBinding createBinding() {
        return ActivityWikiAssociateBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onSuccess(IParam param, ResultBase result) {
        dismissProgressDialog();
        // Responses with code 1806 are cast to WikiResult and fill the list; code 1804 shows the
        // associate success toast and closes. Page 1 replaces the list and later pages append. For
        // example, pageNum 2 returning three entries adds them after page 1, and an empty page
        // turns on the no-more-data state instead.
        if (param.code() == 1806) {
            binding.smartRefreshLayout.finishRefresh();
            binding.smartRefreshLayout.finishLoadMore();
            if (pageNum == 1) {
                wikiList.clear();
            }
            List<WikiBean> wikis = ((WikiResult) result).getData();
            if (ListUtils.isEmpty(wikis)) {
                binding.smartRefreshLayout.setNoMoreData(true);
            } else {
                wikiList.addAll(wikis);
            }
            adapter.notifyDataSetChanged();
        } else if (param.code() == 1804) {
            ToastUtil.showToastRes(R.string.wiki_associate_success);
            finish();
        }
    }

    /**
     * 通过 {@link SearchHandler} 执行。
     */
    public final void search() {
        // An empty search box sends nothing; the query text and current pageNum go to the request
        // together.
        if (binding.etSearch.length() == 0) {
            return;
        }
        showLoadingDialog();
        WikiSearchParam param = new WikiSearchParam(wikiId,
                binding.etSearch.getText().toString(), pageNum);
        presenter.request(param);
    }

    public final void confirmAssociate(WikiBean wiki) {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setMessage("将关联词条《" + wiki.getTitle() + "》？");
        builder.setSureButton(R.string.sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAssociate(wiki.getId());
            }
        });
        builder.setCancelButton(R.string.cancel, null);
        builder.setTitle(R.string.wiki_associate);
        // Touching outside does not dismiss the dialog; only the cancel button, which has no
        // action, or the sure button, which sends the association, close it.
        builder.setCanceledOnTouchOutside(false);
        CommonDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onError(IParam param, ApiException e) {
        dismissProgressDialog();
        // For a failed search, the refresh and load-more indicators are stopped so the layout does
        // not keep spinning; other failures only show the message.
        if (param.code() == 1806) {
            binding.smartRefreshLayout.finishRefresh();
            binding.smartRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(e.getErrorMessage());
        dismissProgressDialog();
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given wikiList itself, so it must exist before initView runs, which its
        // field initializer ensures.
        adapter = new WikiAdapter(this, 2);
        adapter.setItems(wikiList);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindListeners() {
        binding.etSearch.addTextChangedListener(textWatcher);
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                search();
            }
        });
        adapter.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // Each clickable item view carries its WikiBean as the tag, and the clicked view's
                // id decides between opening it and confirming the link.
                WikiBean wiki = (WikiBean) v.getTag();
                if (id == R.id.item_wiki_root) {
                    WikiLauncher.openWiki(WikiAssociateActivity.this, wiki);
                } else if (id == R.id.iv_associate) {
                    confirmAssociate(wiki);
                }
            }
        });
        adapter.registerAdapterDataObserver(dataObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter.unregisterAdapterDataObserver(dataObserver);
        // Dropping the pending message stops a debounced search from running after the activity is
        // gone.
        handler.removeMessages(0);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.wikiId = getIntent().getIntExtra("KEY_WID", 0);
        if (wikiId == 0) {
            finish();
        }
        // The handler is created here and is first used by afterTextChanged, so text changes must
        // not occur before initData has run.
        handler = new SearchHandler(this);
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit restarts from page 1 and clears the no-more-data state. Removing message 0
            // before resending means typing "a", "b", "c" within a second yields one search for
            // "abc", one second after the last key.
            pageNum = 1;
            binding.smartRefreshLayout.setNoMoreData(false);
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 1000);//1 秒之后执行搜索。
        }
    };

    /**
     * Runs after each notifyDataSetChanged and shows the tip view exactly when the list is empty.
     */
    public RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            if (wikiList.isEmpty()) {
                binding.viewTip.setVisibility(View.VISIBLE);
            } else {
                binding.viewTip.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Holds the activity through a WeakReference so a delayed message does not keep it alive; if
     * the activity has been collected, the message is ignored.
     */
    public static class SearchHandler extends Handler {
        public WeakReference<WikiAssociateActivity> activityRef;

        public SearchHandler(WikiAssociateActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activityRef.get() != null) {
                activityRef.get().search();
            }
        }
    }
}
