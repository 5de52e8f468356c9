/*
 * Pairs a RecyclerView with an EmptyView and switches between them: an observer on the adapter
 * re-runs checkIfEmpty, and callers can force the empty or error state. The EmptyView must be set
 * for any of the switching to happen.
 */
package net.xk.douya.view.emptyview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 适配器没有数据时显示 EmptyView（暂无数据），请求出错时显示其出错提示；有数据时显示列表。
 * 适配器每次 notify 后自动检查一次。
 */
public class EmptyRecyclerView extends RecyclerView {

    public EmptyView emptyView;

    /**
     * Only onChanged is overridden, so notifyDataSetChanged triggers a check while range calls
     * such as notifyItemInserted do not.
     */
    public final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }
    };

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        // Unregistering first stops a replaced adapter from still driving this view's visibility.
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
    }

    public void setEmptyView(EmptyView emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * 没有适配器或适配器为空时显示“暂无数据”，否则显示列表
     */
    public void checkIfEmpty() {
        Adapter adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            // Without an EmptyView set, this leaves the list's visibility unchanged.
            showEmptyView();
        } else {
            if (emptyView != null) {
                emptyView.hide();
            }
            setVisibility(VISIBLE);
        }
    }

    public void showEmptyView() {
        if (emptyView != null) {
            emptyView.showEmpty();
            setVisibility(GONE);
        }
    }

    public void showErrorView() {
        if (emptyView != null) {
            emptyView.showError();
            setVisibility(GONE);
        }
    }
}
