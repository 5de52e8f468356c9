// Stand-in for DanmakuFlameMaster's DanmakuTimer (master.flame.danmaku.danmaku.model.DanmakuTimer).
package master.flame.danmaku.danmaku.model;

/**
 * The danmaku clock, passed to Callback.updateTimer.
 */
public class DanmakuTimer {
}
