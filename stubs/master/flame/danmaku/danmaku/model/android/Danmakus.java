// Stand-in for DanmakuFlameMaster's Danmakus (master.flame.danmaku.danmaku.model.android.Danmakus).
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of danmakus in the order added.
 */
public class Danmakus implements IDanmakus {

    /**
     * A plain list that keeps the order added, unlike DanmakuFlameMaster's default Danmakus, which
     * keeps its items sorted by time.
     */
    private final List<BaseDanmaku> items = new ArrayList<>();

    public Danmakus() {
    }

    public void addItem(BaseDanmaku danmaku) {
        items.add(danmaku);
    }

    public List<BaseDanmaku> getItems() {
        return items;
    }

    @Override
    public BaseDanmaku last() {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }
}
