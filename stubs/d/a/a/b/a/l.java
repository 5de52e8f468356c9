// Stand-in for DanmakuFlameMaster's IDanmakus (obfuscated d.a.a.b.a.l).
package d.a.a.b.a;

/**
 * A collection of danmakus.
 */
public interface l {

    /** The last danmaku added, or null when empty. */
    d_2 c();

    boolean isEmpty();
}
