// Stand-in for SmartRefreshLayout's RefreshHeader interface (com.scwang.smartrefresh.layout.api).
package com.scwang.smartrefresh.layout.api;

/**
 * A refresh header; implementations are views shown at the top while refreshing.
 */
public interface RefreshHeader {
}
