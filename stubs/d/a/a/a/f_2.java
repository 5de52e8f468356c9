// Stand-in for DanmakuFlameMaster's IDanmakuView (obfuscated d.a.a.a.f_2).
package d.a.a.a;

import d.a.a.b.a.l;

/**
 * A view that shows danmakus.
 */
public interface f_2 {

    /** OnDanmakuClickListener. */
    interface a_2 {

        /** Danmakus under a click; true when handled. */
        boolean a(l danmakus);

        /** A click on the view away from any danmaku; true when handled. */
        boolean b(f_2 view);

        /** Danmakus under a long click; true when handled. */
        boolean c(l danmakus);
    }
}
