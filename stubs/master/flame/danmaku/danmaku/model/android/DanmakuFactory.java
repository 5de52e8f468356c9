// Stand-in for DanmakuFlameMaster's DanmakuFactory (master.flame.danmaku.danmaku.model.android.DanmakuFactory).
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * Makes danmakus by type.
 */
public class DanmakuFactory {

    /** A new danmaku of the type (the app makes type 1, scrolling right to left). */
    public BaseDanmaku createDanmaku(int type, DanmakuContext context) {
        // Any type gives a danmaku here, where DanmakuFlameMaster gives null for a type it doesn't
        // know.
        return new TypedDanmaku(type);
    }

    static class TypedDanmaku extends BaseDanmaku {
        private final int type;

        TypedDanmaku(int type) {
            this.type = type;
        }

        @Override
        public int getType() {
            return type;
        }
    }
}
