// Stand-in for DanmakuFlameMaster's DanmakuContext (obfuscated d.a.a.b.a.r.d_2).
package d.a.a.b.a.r;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of a danmaku view, set by chained calls, and the factory {@link #o}.
 */
public class d_2 {

    public final DanmakuFactory o = new DanmakuFactory();

    private j_2 cacheStuffer = new j_2();
    private float scaleTextSize = 1f;
    private final Map<Integer, Integer> maximumLines = new HashMap<>();

    /** create. */
    public static d_2 a() {
        return new d_2();
    }

    /** setDanmakuStyle(style, values). */
    public d_2 m(int style, float... values) {
        return this;
    }

    /** setCacheStuffer(stuffer, proxy). */
    public d_2 k(j_2 stuffer, Object proxy) {
        cacheStuffer = stuffer;
        return this;
    }

    /** setDuplicateMergingEnabled. */
    public d_2 p(boolean enabled) {
        return this;
    }

    /** setScrollSpeedFactor. */
    public d_2 t(float factor) {
        return this;
    }

    /** setScaleTextSize: text sizes are multiplied by it. */
    public d_2 s(float scale) {
        scaleTextSize = scale;
        return this;
    }

    /** setMaximumLines: rows per danmaku type. */
    public d_2 r(Map<Integer, Integer> maxLines) {
        maximumLines.clear();
        if (maxLines != null) {
            maximumLines.putAll(maxLines);
        }
        return this;
    }

    /** preventOverlapping, per danmaku type. */
    public d_2 h(Map<Integer, Boolean> overlappingEnabled) {
        return this;
    }

    /** setMaximumVisibleSizeInScreen; not kept. */
    public d_2 l(int size) {
        return this;
    }

    public j_2 getCacheStuffer() {
        return cacheStuffer;
    }

    public float getScaleTextSize() {
        return scaleTextSize;
    }

    /** Rows for the type, or 0 when not limited. */
    public int getMaximumLines(int type) {
        Integer lines = maximumLines.get(type);
        return lines == null ? 0 : lines;
    }
}
