// Stand-in for SmartRefreshLayout's DefaultRefreshHeaderCreater (com.scwang.smartrefresh.layout.api).
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * Makes the header of every new refresh layout.
 */
public interface DefaultRefreshHeaderCreater {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
