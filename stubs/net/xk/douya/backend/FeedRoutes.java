// Stands in for the backend's feed routes: the featured page, the latest works and random works.
package net.xk.douya.backend;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.xk.douya.backend.Backend.Req;
import net.xk.douya.backend.State.Work;

public final class FeedRoutes {

    private FeedRoutes() {
    }

    public static void register() {
        Backend.route("work/latest", FeedRoutes::latest);
        Backend.route("work/good", FeedRoutes::good);
        Backend.route("work/random", FeedRoutes::random);
    }

    /** Public works, newest first. */
    private static Object latest(Req req) {
        State s = Backend.state();
        return s.works(Backend.page(s.visibleWorks(-1), req.pageNo(), Backend.PAGE_SIZE), req.uid());
    }

    /** GoodPageBean: the featured works (most liked first); page 1 also carries the banners and hot tags. */
    private static Object good(Req req) {
        State s = Backend.state();
        List<Work> featured = s.visibleWorks(-1).stream()
                .sorted(Comparator.comparingInt(s::likeCount).reversed()).collect(Collectors.toList());
        JsonObject page = Backend.obj("work", s.works(Backend.page(featured, req.pageNo(), Backend.PAGE_SIZE), req.uid()));
        if (req.pageNo() == 1) {
            Backend.put(page, "bannerList", s.banners.stream().map(s::banner).collect(Collectors.toList()),
                    "tagList", s.hotTagIds.stream().map(s::tag).collect(Collectors.toList()));
        }
        return page;
    }

    /** count public works in random order. */
    private static Object random(Req req) {
        State s = Backend.state();
        List<Work> list = s.visibleWorks(-1);
        Collections.shuffle(list, s.random);
        return s.works(list.subList(0, Math.min(list.size(), Math.max(0, req.num("count")))), req.uid());
    }
}
