// Stand-in for SmartRefreshLayout's OnRefreshListener (com.scwang.smartrefresh.layout.listener).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when a refresh starts.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
