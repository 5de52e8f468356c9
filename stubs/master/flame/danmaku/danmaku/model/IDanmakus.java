// Stand-in for DanmakuFlameMaster's IDanmakus (master.flame.danmaku.danmaku.model.IDanmakus).
package master.flame.danmaku.danmaku.model;

/**
 * A collection of danmakus.
 */
public interface IDanmakus {

    /** The last danmaku added, or null when empty. */
    BaseDanmaku last();

    boolean isEmpty();
}
