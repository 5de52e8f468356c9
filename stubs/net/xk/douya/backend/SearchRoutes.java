// Stands in for the backend's search routes: work search, hot tags and the tag list by type.
package net.xk.douya.backend;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.xk.douya.backend.Backend.Req;
import net.xk.douya.backend.State.Tag;
import net.xk.douya.backend.State.Work;

public final class SearchRoutes {

    private SearchRoutes() {
    }

    public static void register() {
        Backend.route("work/search", SearchRoutes::search);
        Backend.route("tag/hot", req -> Backend.state().hotTagIds.stream().map(Backend.state()::tag).collect(Collectors.toList()));
        Backend.route("tag/list", SearchRoutes::types);
    }

    /**
     * Public works with tag tagId (when &gt; 0) and keyword in title, content, tags or materials;
     * orderBy 1 hottest (clicks + likes), 2 most fun (share of fun votes), else newest.
     */
    private static Object search(Req req) {
        State s = Backend.state();
        int tagId = req.num("tagId");
        String keyword = req.str("keyword") == null ? "" : req.str("keyword").trim();
        Comparator<Work> order = null;
        if (req.num("orderBy") == 1) {
            order = Comparator.comparingInt((Work w) -> w.clickCount + s.likeCount(w)).reversed();
        } else if (req.num("orderBy") == 2) {
            order = Comparator.comparingDouble((Work w) -> {
                int fun = s.scoreCount(w, 2), all = fun + s.scoreCount(w, 1);
                return all == 0 ? 0 : (double) fun / all;
            }).reversed();
        }
        List<Work> list = s.visibleWorks(-1).stream()
                .filter(w -> tagId <= 0 || w.tags.stream().anyMatch(t -> t.id == tagId))
                .filter(w -> keyword.isEmpty() || matches(w, keyword)).collect(Collectors.toList());
        if (order != null) {
            list.sort(order);
        }
        return s.works(Backend.page(list, req.pageNo(), Backend.PAGE_SIZE), req.uid());
    }

    private static boolean matches(Work w, String keyword) {
        return WikiRoutes.contains(w.title, keyword) || WikiRoutes.contains(w.content, keyword)
                || w.tags.stream().anyMatch(t -> WikiRoutes.contains(t.name, keyword))
                || w.materials.stream().anyMatch(t -> WikiRoutes.contains(t.name, keyword));
    }

    /** TypeBean: each type with its tags. */
    private static Object types(Req req) {
        State s = Backend.state();
        return s.types.stream().map(t -> Backend.obj("id", t.id, "name", t.name, "tags",
                s.tags.stream().filter((Tag g) -> g.typeId == t.id).collect(Collectors.toList())))
                .collect(Collectors.toList());
    }
}
