// Stand-in for DanmakuFlameMaster's DanmakuFactory (type unnamed in the code; DanmakuContext.o).
package d.a.a.b.a.r;

/**
 * Makes danmakus by type.
 */
public class DanmakuFactory {

    /** Scrolls right to left. */
    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_BOTTOM = 4;
    public static final int TYPE_FIX_TOP = 5;
    public static final int TYPE_SCROLL_LR = 6;

    /** createDanmaku: a new danmaku of the type, or null for an unknown type. */
    public d.a.a.b.a.d_2 d(int type, d_2 context) {
        switch (type) {
            case TYPE_SCROLL_RL:
            case TYPE_FIX_BOTTOM:
            case TYPE_FIX_TOP:
            case TYPE_SCROLL_LR:
                return new TypedDanmaku(type);
            default:
                return null;
        }
    }

    static class TypedDanmaku extends d.a.a.b.a.d_2 {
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
