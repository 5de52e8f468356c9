// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout.SmartRefreshLayout).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds its content child, with the header shown on top while refreshing and the footer at the
 * bottom while loading more. {@link #autoRefresh()} starts a refresh and {@link #autoLoadMore()} a
 * load-more; both call their listener from the main looper, like the real layout's animated start,
 * so a listener set right after the call is the one called.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreater headerCreater;
    private static DefaultRefreshFooterCreater footerCreater;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private Integer primaryColor;

    /**
     * Has no touch handling, so pulling the content never starts a refresh or load-more as
     * dragging does in the library; only autoRefresh and autoLoadMore start them.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without a creator this layout has no header at all, while the library falls back to a
        // default header of its own.
        if (headerCreater != null) {
            header = headerCreater.createRefreshHeader(context, this);
        }
        if (footerCreater != null) {
            footer = footerCreater.createRefreshFooter(context, this);
        }
        applyPrimaryColor();
        if (header instanceof View) {
            View view = (View) header;
            // The header is only shown over the content's top edge; nothing slides or follows a
            // pull as in the library.
            view.setVisibility(GONE);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        if (footer instanceof View) {
            View view = (View) footer;
            view.setVisibility(GONE);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    /** Sets the creator of the header of every layout made afterwards. */
    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        headerCreater = creater;
    }

    /** Sets the creator of the footer of every layout made afterwards. */
    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        footerCreater = creater;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // The content goes under the header and footer, which stay the last children.
        if (child != header && child != footer) {
            if (footer instanceof View) {
                ((View) footer).bringToFront();
            }
            if (header instanceof View) {
                ((View) header).bringToFront();
            }
        }
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /**
     * Shows the header and calls the refresh listener from the main looper. Returns false while a
     * refresh or load-more is running.
     */
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        showPart(header, true);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (refreshing && refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    /**
     * Shows the footer and calls the load-more listener from the main looper. Returns false while a
     * refresh or load-more is running, or after no more data was set.
     */
    public boolean autoLoadMore() {
        if (refreshing || loading || noMoreData) {
            return false;
        }
        loading = true;
        if (footer instanceof ClassicsFooter) {
            ((ClassicsFooter) footer).setNoMoreData(false);
        }
        showPart(footer, true);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loading && loadMoreListener != null) {
                    loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    /** Ending a running refresh resets no more data, as the real layout does. */
    public SmartRefreshLayout finishRefresh() {
        if (refreshing) {
            setNoMoreData(false);
        }
        refreshing = false;
        // Hides the header at once, without the library's closing animation.
        showPart(header, false);
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        showPart(footer, false);
        return this;
    }

    /** While true, load-more is not started. */
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer instanceof ClassicsFooter) {
            ((ClassicsFooter) footer).setNoMoreData(noMoreData);
        }
        return this;
    }

    /**
     * Whether to load more by itself when the content is scrolled to its end. This layout never
     * starts a load-more by itself, so the flag is not kept.
     */
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        return this;
    }

    /** The header creator calls this before its header is set, so the colour is kept and applied. */
    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorIds) {
        if (primaryColorIds.length > 0) {
            primaryColor = getContext().getColor(primaryColorIds[0]);
            applyPrimaryColor();
        }
        return this;
    }

    private void applyPrimaryColor() {
        if (primaryColor != null && header instanceof MaterialHeader) {
            ((MaterialHeader) header).setColor(primaryColor);
        }
    }

    @Override
    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        return this;
    }

    private void showPart(Object part, boolean show) {
        if (part instanceof View) {
            ((View) part).setVisibility(show ? VISIBLE : GONE);
        }
    }
}
