// Stand-in for DanmakuFlameMaster's DrawHandler (master.flame.danmaku.controller.DrawHandler), holding its Callback.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

/**
 * The drawing controller; only its callback interface is used.
 */
public class DrawHandler {

    /** Callback of a danmaku view's drawing. */
    public interface Callback {

        /** The view is ready to start. */
        void prepared();

        void danmakuShown(BaseDanmaku danmaku);

        void drawingFinished();

        void updateTimer(DanmakuTimer timer);
    }
}
