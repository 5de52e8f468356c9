// Stands in for the backend's publishing routes and the object storage the app uploads pictures to.
package net.xk.douya.backend;

import static net.xk.douya.backend.Backend.fail;

import java.util.ArrayList;

import net.xk.douya.backend.Backend.Raw;
import net.xk.douya.backend.Backend.Req;
import net.xk.douya.backend.State.User;
import net.xk.douya.backend.State.Work;

/**
 * Object storage: PUT or POST &lt;base&gt;oss/&lt;objectKey&gt; with the raw bytes stores them and answers
 * data = &lt;base&gt;oss/&lt;objectKey&gt;; GET serves them back.
 */
public final class PublishRoutes {

    private PublishRoutes() {
    }

    public static void register() {
        Backend.route("work/add", PublishRoutes::add);
        Backend.route("work/edit", PublishRoutes::edit);
        Backend.route("oss/*", PublishRoutes::oss);
    }

    /** WorkDTO: stored as a new work of the asker; blank materials are left out. */
    private static Object add(Req req) {
        State s = Backend.state();
        User me = req.me();
        Work w = req.body(Work.class);
        w.id = s.nextId();
        w.userId = me.id;
        w.createTime = System.currentTimeMillis();
        w.clickCount = 0;
        w.giftCount = 0;
        clean(w);
        s.works.add(w);
        return w.id;
    }

    /** WorkDTO with id: the author's work takes the sent fields. */
    private static Object edit(Req req) {
        State s = Backend.state();
        User me = req.me();
        Work sent = req.body(Work.class);
        Work w = s.work(sent.id);
        if (w == null) {
            throw fail(404, "作品不存在");
        }
        if (w.userId != me.id) {
            throw fail(403, "只能编辑自己的作品");
        }
        clean(sent);
        w.type = sent.type;
        // the app's WorkDTO has no title (nor tip): the stored ones stay
        w.content = sent.content;
        w.visibleStatus = sent.visibleStatus;
        w.pics = sent.pics;
        w.steps = sent.steps;
        w.tags = sent.tags;
        w.materials = sent.materials;
        w.commodity = sent.commodity;
        return w.id;
    }

    private static void clean(Work w) {
        if (w.pics == null) {
            w.pics = new ArrayList<>();
        }
        if (w.steps == null) {
            w.steps = new ArrayList<>();
        }
        if (w.tags == null) {
            w.tags = new ArrayList<>();
        }
        if (w.materials == null) {
            w.materials = new ArrayList<>();
        }
        w.materials.removeIf(t -> t == null || t.name == null || t.name.trim().isEmpty());
    }

    private static Object oss(Req req) {
        State s = Backend.state();
        String key = req.path.substring("oss/".length());
        if ("PUT".equals(req.method) || "POST".equals(req.method)) {
            if (key.isEmpty()) {
                throw fail(400, "缺少文件名");
            }
            s.objects.put(key, req.body);
            return s.abs("oss/" + key);
        }
        byte[] bytes = s.object(key);
        if (bytes == null) {
            throw fail(404, "文件不存在");
        }
        return new Raw(key.endsWith(".png") ? "image/png" : key.endsWith(".gif") ? "image/gif"
                : key.endsWith(".mp4") ? "video/mp4" : "image/jpeg", bytes);
    }
}
