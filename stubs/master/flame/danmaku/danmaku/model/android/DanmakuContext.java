// Stand-in for DanmakuFlameMaster's DanmakuContext (master.flame.danmaku.danmaku.model.android.DanmakuContext).
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of a danmaku view, set by chained calls, and the factory {@link #mDanmakuFactory}.
 */
public class DanmakuContext {

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();

    private SimpleTextCacheStuffer cacheStuffer = new SimpleTextCacheStuffer();
    private float scaleTextSize = 1f;
    private final Map<Integer, Integer> maximumLines = new HashMap<>();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public DanmakuContext setDanmakuStyle(int style, float... values) {
        // The style and its values are ignored, unlike DanmakuFlameMaster, which applies them when
        // drawing.
        return this;
    }

    public DanmakuContext setCacheStuffer(SimpleTextCacheStuffer stuffer, Object proxy) {
        // The proxy argument is dropped.
        cacheStuffer = stuffer;
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        // Ignored: duplicates are not merged.
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float factor) {
        // Ignored: danmakus do not scroll here.
        return this;
    }

    /** Text sizes are multiplied by it. */
    public DanmakuContext setScaleTextSize(float scale) {
        scaleTextSize = scale;
        return this;
    }

    /** Rows per danmaku type. */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLines) {
        maximumLines.clear();
        if (maxLines != null) {
            maximumLines.putAll(maxLines);
        }
        return this;
    }

    /** Per danmaku type. */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> overlappingEnabled) {
        return this;
    }

    /** Not kept. */
    public DanmakuContext setMaximumVisibleSizeInScreen(int size) {
        return this;
    }

    public SimpleTextCacheStuffer getCacheStuffer() {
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
