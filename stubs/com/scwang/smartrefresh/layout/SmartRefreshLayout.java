// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout.SmartRefreshLayout), obfuscated members kept.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import a.i.a.b.a.a_2;
import a.i.a.b.a.b_2;
import a.i.a.b.a.d_2;
import a.i.a.b.a.e_2;
import a.i.a.b.a.h_2;
import a.i.a.b.e.c_2;

/**
 * Holds its content child, with the header shown on top while refreshing and the footer at the
 * bottom while loading more. {@link #v()} starts a refresh and {@link #autoLoadMore()} a load-more;
 * both call their listener from the main looper, like the real layout's animated start, so a
 * listener set right after the call is the one called.
 */
public class SmartRefreshLayout extends FrameLayout implements h_2 {

    private static b_2 headerCreater;
    private static a_2 footerCreater;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private e_2 header;
    private d_2 footer;
    private c_2 refreshListener;
    private a.i.a.b.e.a_2 loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private Integer primaryColor;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (headerCreater != null) {
            header = headerCreater.a(context, this);
        }
        if (footerCreater != null) {
            footer = footerCreater.a(context, this);
        }
        applyPrimaryColor();
        if (header instanceof View) {
            View view = (View) header;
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
    public static void setDefaultRefreshHeaderCreater(b_2 creater) {
        headerCreater = creater;
    }

    /** Sets the creator of the footer of every layout made afterwards. */
    public static void setDefaultRefreshFooterCreater(a_2 creater) {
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

    /** setOnRefreshListener. */
    public SmartRefreshLayout T(c_2 listener) {
        refreshListener = listener;
        return this;
    }

    /** setOnLoadMoreListener. */
    public SmartRefreshLayout S(a.i.a.b.e.a_2 listener) {
        loadMoreListener = listener;
        return this;
    }

    /**
     * autoRefresh: shows the header and calls the refresh listener from the main looper. Returns
     * false while a refresh or load-more is running.
     */
    public boolean v() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        showPart(header, true);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (refreshing && refreshListener != null) {
                    refreshListener.b(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    /**
     * autoLoadMore: shows the footer and calls the load-more listener from the main looper.
     * Returns false while a refresh or load-more is running, or after no more data was set.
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
                    loadMoreListener.d(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    /** finishRefresh: ending a running refresh resets no more data, as the real layout does. */
    public SmartRefreshLayout y() {
        if (refreshing) {
            R(false);
        }
        refreshing = false;
        showPart(header, false);
        return this;
    }

    /** finishLoadMore. */
    public SmartRefreshLayout B() {
        loading = false;
        showPart(footer, false);
        return this;
    }

    /** setNoMoreData: while true, load-more is not started. */
    public SmartRefreshLayout R(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer instanceof ClassicsFooter) {
            ((ClassicsFooter) footer).setNoMoreData(noMoreData);
        }
        return this;
    }

    /**
     * setEnableAutoLoadMore: loading more by itself when the content is scrolled to its end. This
     * layout never starts a load-more by itself, so the flag is not kept.
     */
    public SmartRefreshLayout Q(boolean enabled) {
        return this;
    }

    /** The header creator calls this before its header is set, so the colour is kept and applied. */
    @Override
    public h_2 h(int... primaryColorIds) {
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
    public h_2 j(boolean enabled) {
        return this;
    }

    private void showPart(Object part, boolean show) {
        if (part instanceof View) {
            ((View) part).setVisibility(show ? VISIBLE : GONE);
        }
    }
}
