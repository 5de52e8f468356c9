// Stand-in for SmartRefreshLayout's OnRefreshListener (obfuscated a.i.a.b.e.c_2).
package a.i.a.b.e;

import a.i.a.b.a.h_2;

/**
 * Called when a refresh starts.
 */
public interface c_2 {
    void b(h_2 refreshLayout);
}
