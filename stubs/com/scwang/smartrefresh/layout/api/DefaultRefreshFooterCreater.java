// Stand-in for SmartRefreshLayout's DefaultRefreshFooterCreater (com.scwang.smartrefresh.layout.api).
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * Makes the footer of every new refresh layout.
 */
public interface DefaultRefreshFooterCreater {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
