/*
 * Loading overlay that shows either a spinner or a message that retries when tapped. The progress
 * bar and text fields are looked up in onFinishInflate, so they are set only when this view is
 * inflated from XML. Callers hide the view themselves through setVisibility, as neither method
 * hides it.
 */
package net.xk.douya.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.xk.douya.R;

public class LoadingView extends RelativeLayout {

    public ProgressBar progressBar;
    public TextView textView;
    public OnClickListener retryListener;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        inflate(getContext(), R.layout.loading_layout, this);
    }

    public void showError() {
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        textView.setVisibility(VISIBLE);
        // The listener is read at call time, so setRetryListener must come before showError for
        // the tap to retry.
        setOnClickListener(retryListener);
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        textView.setVisibility(GONE);
        // Loading removes the tap handler so a tap during loading does not start another retry.
        setOnClickListener(null);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        progressBar = findViewById(R.id.progress_bar);
        textView = findViewById(R.id.tv_text);
    }

    public void setRetryListener(OnClickListener retryListener) {
        this.retryListener = retryListener;
    }
}
