// Stand-in for DanmakuFlameMaster's BaseDanmaku (master.flame.danmaku.danmaku.model.BaseDanmaku).
package master.flame.danmaku.danmaku.model;

import java.util.HashMap;
import java.util.Map;

/**
 * One danmaku: text, style and measured size, start time and tags.
 */
public abstract class BaseDanmaku {

    public CharSequence text;
    public int textColor;
    /** Rotation about the Z axis in degrees; not drawn. */
    public float rotationZ;
    /** Text size in px. */
    public float textSize;
    /** Padding in px around the text. */
    public int padding;
    /** Measured width in px, set when measured. */
    public float paintWidth;
    /** Measured height in px, set when measured. */
    public float paintHeight;
    /** Id of the user who sent it. */
    public int userId;

    private final Map<Integer, Object> tags = new HashMap<>();

    /** The danmaku type (1 scrolls right to left). */
    public abstract int getType();

    /** Not kept (the view shows its danmakus standing still). */
    public void setTime(long time) {
    }

    public void setTag(int key, Object value) {
        tags.put(key, value);
    }

    public Object getTag(int key) {
        return tags.get(key);
    }
}
