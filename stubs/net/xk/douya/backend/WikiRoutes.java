// Stands in for the backend's wiki routes: add, attach, list and search entries of a work.
package net.xk.douya.backend;

import static net.xk.douya.backend.Backend.fail;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.xk.douya.backend.Backend.Req;
import net.xk.douya.backend.State.Pic;
import net.xk.douya.backend.State.User;
import net.xk.douya.backend.State.Wiki;

/**
 * Registers four wiki handlers that read and change the shared in-memory State. add creates a type
 * 1 entry for an existing work, and associate attaches an entry to another work only once. list
 * orders a work's entries by likes then clicks (orderBy 1) or by newest (any other value). search
 * pages the entries whose title or content holds the keyword and that are not yet attached to the
 * work.
 */
public final class WikiRoutes {

    private WikiRoutes() {
    }

    /** WikiDTO of wiki/add. */
    static class WikiBody {
        String title, content;
        Pic pic;
    }

    public static void register() {
        Backend.route("wiki/add", WikiRoutes::add);
        Backend.route("wiki/associate", WikiRoutes::associate);
        Backend.route("wiki/list", WikiRoutes::list);
        Backend.route("wiki/search", WikiRoutes::search);
    }

    /** WikiBean. */
    private static JsonObject wiki(State s, Wiki k, int viewer) {
        return Backend.obj("id", k.id, "user", s.baseUser(s.user(k.userId), viewer), "title", k.title,
                "content", k.content, "pic", s.pic(k.pic), "clickCount", k.clickCount, "likeCount", k.likeCount,
                "type", k.type, "createTime", k.createTime);
    }

    /** A new in-app entry (type 1) by the asker, attached to workId. */
    private static Object add(Req req) {
        State s = Backend.state();
        User me = req.me();
        int workId = req.num("workId");
        if (s.work(workId) == null) {
            throw fail(404, "作品不存在");
        }
        WikiBody b = req.body(WikiBody.class);
        if (b.title == null || b.title.trim().isEmpty()) {
            throw fail(400, "请输入词条名称");
        }
        Wiki k = new Wiki();
        k.id = s.nextId();
        k.userId = me.id;
        k.type = 1;
        k.title = b.title;
        k.content = b.content;
        k.pic = b.pic;
        k.createTime = System.currentTimeMillis();
        k.workIds.add(workId);
        s.wikis.add(k);
        return k.id;
    }

    private static Object associate(Req req) {
        State s = Backend.state();
        req.me();
        Wiki k = s.wiki(req.num("wikiId"));
        int workId = req.num("workId");
        if (k == null || s.work(workId) == null) {
            throw fail(404, k == null ? "词条不存在" : "作品不存在");
        }
        if (!k.workIds.contains(workId)) {
            k.workIds.add(workId);
        }
        return null;
    }

    /** Entries of workId: orderBy 1 hottest (likes, then clicks), 2 newest. */
    private static Object list(Req req) {
        State s = Backend.state();
        int workId = req.num("workId");
        Comparator<Wiki> order = req.num("orderBy") == 1
                ? Comparator.comparingInt((Wiki k) -> k.likeCount).thenComparingInt(k -> k.clickCount).reversed()
                : Comparator.comparingLong((Wiki k) -> k.createTime).reversed();
        List<Wiki> list = s.wikis.stream().filter(k -> k.workIds.contains(workId)).sorted(order).collect(Collectors.toList());
        int viewer = req.uid();
        return Backend.page(list, req.pageNo(), Backend.PAGE_SIZE).stream().map(k -> wiki(s, k, viewer))
                .collect(Collectors.toList());
    }

    /** Entries whose title or content has keyword, leaving out those already attached to workId. */
    private static Object search(Req req) {
        State s = Backend.state();
        int workId = req.num("workId");
        String keyword = req.str("keyword") == null ? "" : req.str("keyword").trim();
        List<Wiki> list = s.wikis.stream().filter(k -> !k.workIds.contains(workId)
                && (contains(k.title, keyword) || contains(k.content, keyword))).collect(Collectors.toList());
        int viewer = req.uid();
        return Backend.page(list, req.pageNo(), Backend.PAGE_SIZE).stream().map(k -> wiki(s, k, viewer))
                .collect(Collectors.toList());
    }

    static boolean contains(String text, String keyword) {
        return text != null && text.contains(keyword);
    }
}
