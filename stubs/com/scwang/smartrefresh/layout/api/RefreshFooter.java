// Stand-in for SmartRefreshLayout's RefreshFooter interface (com.scwang.smartrefresh.layout.api).
package com.scwang.smartrefresh.layout.api;

/**
 * A refresh footer; implementations are views shown at the bottom while loading more.
 */
public interface RefreshFooter {
}
