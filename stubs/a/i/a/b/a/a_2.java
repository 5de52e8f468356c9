// Stand-in for SmartRefreshLayout's DefaultRefreshFooterCreater (obfuscated a.i.a.b.a.a_2).
package a.i.a.b.a;

import android.content.Context;

/**
 * Makes the footer of every new refresh layout.
 */
public interface a_2 {
    d_2 a(Context context, h_2 layout);
}
