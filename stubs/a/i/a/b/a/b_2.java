// Stand-in for SmartRefreshLayout's DefaultRefreshHeaderCreater (obfuscated a.i.a.b.a.b_2).
package a.i.a.b.a;

import android.content.Context;

/**
 * Makes the header of every new refresh layout.
 */
public interface b_2 {
    e_2 a(Context context, h_2 layout);
}
