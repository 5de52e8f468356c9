// Stand-in for DanmakuFlameMaster's DanmakuFactory (type unnamed in the code; DanmakuContext.o).
package d.a.a.b.a.r;

/**
 * Makes danmakus by type.
 */
public class DanmakuFactory {

    /** createDanmaku: a new danmaku of the type (the app makes type 1, scrolling right to left). */
    public d.a.a.b.a.d_2 d(int type, d_2 context) {
        return new TypedDanmaku(type);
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
