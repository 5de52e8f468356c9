// Stand-in for DanmakuFlameMaster's Danmakus (obfuscated d.a.a.b.a.r.f_2).
package d.a.a.b.a.r;

import d.a.a.b.a.d_2;
import d.a.a.b.a.l;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of danmakus in the order added.
 */
public class f_2 implements l {

    private final List<d_2> items = new ArrayList<>();

    public f_2() {
    }

    public void addItem(d_2 danmaku) {
        items.add(danmaku);
    }

    public List<d_2> getItems() {
        return items;
    }

    @Override
    public d_2 c() {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }
}
