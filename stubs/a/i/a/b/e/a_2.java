// Stand-in for SmartRefreshLayout's OnLoadMoreListener (obfuscated a.i.a.b.e.a_2).
package a.i.a.b.e;

import a.i.a.b.a.h_2;

/**
 * Called when a load-more starts.
 */
public interface a_2 {
    void d(h_2 refreshLayout);
}
