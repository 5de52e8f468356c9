/*
 * Stacks an empty layout and an error layout and shows at most one of them through setState,
 * hiding itself for every other state. A tap on the error layout switches to LOADING and asks the
 * RetryHandler to reload.
 */
package net.xk.douya.view.emptyview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.state.LoadState;

import net.xk.douya.R;

/**
 * 列表的空白/出错提示：NO_DATA 显示“暂无数据”，ERROR_DATA 显示“加载失败，点击重试”，
 * 点击出错提示时交给 RetryHandler 重新加载。
 */
public class EmptyView extends FrameLayout {

    public View emptyLayout;
    public View errorLayout;
    public RetryHandler retryHandler;

    public interface RetryHandler {
        void onRetry();
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_empty_list, this);
        inflate(context, R.layout.view_data_error, this);
        // Each inflate appends its layout to this view, so child 0 is the empty layout and child 1
        // the error layout, as long as each layout adds exactly one view.
        emptyLayout = getChildAt(0);
        errorLayout = getChildAt(1);
        errorLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryHandler != null) {
                    // LOADING hides both layouts and this view until a caller sets the next state;
                    // with no handler set, the tap does nothing.
                    setState(LoadState.LOADING);
                    retryHandler.onRetry();
                }
            }
        });
        // Starts hidden.
        setState(LoadState.NONE);
    }

    public void setRetryHandler(RetryHandler retryHandler) {
        this.retryHandler = retryHandler;
    }

    public void setState(LoadState state) {
        emptyLayout.setVisibility(state == LoadState.NO_DATA ? VISIBLE : GONE);
        errorLayout.setVisibility(state == LoadState.ERROR_DATA ? VISIBLE : GONE);
        setVisibility(state == LoadState.NO_DATA || state == LoadState.ERROR_DATA ? VISIBLE : GONE);
    }

    public void showEmpty() {
        setState(LoadState.NO_DATA);
    }

    public void showError() {
        setState(LoadState.ERROR_DATA);
    }

    public void hide() {
        setState(LoadState.NONE);
    }
}
