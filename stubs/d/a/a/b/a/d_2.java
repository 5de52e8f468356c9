// Stand-in for DanmakuFlameMaster's BaseDanmaku (obfuscated d.a.a.b.a.d_2).
package d.a.a.b.a;

import java.util.HashMap;
import java.util.Map;

/**
 * One danmaku: text, style and measured size, start time and tags.
 */
public abstract class d_2 {

    /** Text. */
    public CharSequence c;
    /** Text colour. */
    public int f;
    /** Text shadow colour. */
    public int g;
    /** Text size in px. */
    public float k;
    /** Padding in px around the text. */
    public int m;
    /** Measured width in px, set when measured. */
    public float o;
    /** Measured height in px, set when measured. */
    public float p;
    /** Id of the user who sent it. */
    public int A;

    private final Map<Integer, Object> tags = new HashMap<>();

    /** The danmaku type (1 scrolls right to left). */
    public abstract int getType();

    /** setTime; not kept (the view shows its danmakus standing still). */
    public void D(long time) {
    }

    /** setTag(key, value). */
    public void C(int key, Object value) {
        tags.put(key, value);
    }

    /** getTag(key). */
    public Object j(int key) {
        return tags.get(key);
    }
}
