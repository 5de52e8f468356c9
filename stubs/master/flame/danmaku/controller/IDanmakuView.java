// Stand-in for DanmakuFlameMaster's IDanmakuView (master.flame.danmaku.controller.IDanmakuView).
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.IDanmakus;

/**
 * A view that shows danmakus.
 */
public interface IDanmakuView {

    interface OnDanmakuClickListener {

        /** Danmakus under a click; true when handled. */
        boolean onDanmakuClick(IDanmakus danmakus);

        /** A click on the view away from any danmaku; true when handled. */
        boolean onViewClick(IDanmakuView view);

        /** Danmakus under a long click; true when handled. */
        boolean onDanmakuLongClick(IDanmakus danmakus);
    }
}
