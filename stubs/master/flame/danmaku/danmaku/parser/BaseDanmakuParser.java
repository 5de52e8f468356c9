// Stand-in for DanmakuFlameMaster's BaseDanmakuParser (master.flame.danmaku.danmaku.parser.BaseDanmakuParser).
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

/**
 * Gives the danmakus a view starts with.
 */
public abstract class BaseDanmakuParser {

    public abstract IDanmakus parse();
}
