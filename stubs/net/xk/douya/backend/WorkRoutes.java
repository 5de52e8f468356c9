// Stands in for the backend's work routes: detail, like, favourite, score, delete, report and comments.
package net.xk.douya.backend;

import static net.xk.douya.backend.Backend.fail;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.xk.douya.backend.Backend.Req;
import net.xk.douya.backend.State.Comment;
import net.xk.douya.backend.State.Note;
import net.xk.douya.backend.State.User;
import net.xk.douya.backend.State.Work;

/**
 * Registers eleven handlers over the shared State's works, comments and per-user likes, favourites
 * and scores. Most handlers get their work through work(), which throws 404 when the viewer may
 * not see it. Actions that change state tell the work's author or the replied user through
 * State.notify with message types 1, 2, 4, 6 or 7. A comment whose mainFloorId equals its own id
 * is a main floor, and its replies carry that id. So deleting a main floor also removes its
 * replies, and deleting a work removes all its comments. detail counts one click on every call.
 * fun notifies only when the asker's score changes. randomComments takes the newest count comments
 * of publicly visible works and shuffles them, and a negative count gives none.
 */
public final class WorkRoutes {

    private WorkRoutes() {
    }

    /** CommentDTO of comment/add. */
    static class CommentBody {
        String content;
        int mainFloorId, repliedFloorId, workId;
    }

    public static void register() {
        Backend.route("work/detail", WorkRoutes::detail);
        Backend.route("work/like", WorkRoutes::like);
        Backend.route("work/fav", WorkRoutes::fav);
        Backend.route("work/fun", WorkRoutes::fun);
        Backend.route("work/del", WorkRoutes::del);
        Backend.route("report", WorkRoutes::report);
        Backend.route("comment/list", WorkRoutes::comments);
        Backend.route("comment/replyList", WorkRoutes::replies);
        Backend.route("comment/add", WorkRoutes::addComment);
        Backend.route("comment/del", WorkRoutes::delComment);
        Backend.route("comment/random", WorkRoutes::randomComments);
    }

    /** A work the asker may see, else 404. */
    private static Work work(State s, int id, int viewer) {
        Work w = s.work(id);
        if (!s.visible(w, viewer)) {
            throw fail(404, "作品不存在");
        }
        return w;
    }

    /** WorkDetail: the Work with steps, tags, materials, wiki authors and the asker's fav/score; counts a view. */
    private static Object detail(Req req) {
        State s = Backend.state();
        int viewer = req.uid();
        Work w = work(s, req.num("workId"), viewer);
        w.clickCount++;
        User v = s.user(viewer);
        List<JsonObject> authors = s.wikis.stream().filter(k -> k.workIds.contains(w.id)).map(k -> k.userId)
                .distinct().map(id -> s.baseUser(s.user(id), viewer)).collect(Collectors.toList());
        List<JsonObject> steps = w.steps.stream().map(st -> Backend.obj("id", st.id, "index", st.index, "pic", s.pic(st.pic)))
                .collect(Collectors.toList());
        List<Work> others = s.visibleWorks(-1).stream().filter(o -> o.id != w.id).collect(Collectors.toList());
        int randomId = others.isEmpty() ? 0 : others.get(s.random.nextInt(others.size())).id;
        return Backend.put(s.work(w, viewer), "commodity", w.commodity, "wikiAuthors", authors, "tip", w.tip,
                "materials", w.materials, "tags", w.tags, "steps", steps, "fav", v != null && v.favs.contains(w.id),
                "favCount", s.favCount(w), "giftCount", w.giftCount, "stepCount", w.steps.size(),
                "myScore", v == null ? 0 : v.scores.getOrDefault(w.id, 0), "randomWorkId", randomId);
    }

    /** value is the new liked state; a new like tells the author (message 1). */
    private static Object like(Req req) {
        State s = Backend.state();
        User me = req.me();
        Work w = work(s, req.num("workId"), me.id);
        if (!req.bool("value")) {
            me.likes.remove(w.id);
        } else if (me.likes.add(w.id)) {
            s.notify(1, me.id, w.userId, w.id, null);
        }
        return null;
    }

    /** value is the new favoured state; a new favourite tells the author (message 7). */
    private static Object fav(Req req) {
        State s = Backend.state();
        User me = req.me();
        Work w = work(s, req.num("workId"), me.id);
        if (!req.bool("value")) {
            me.favs.remove(w.id);
        } else if (me.favs.add(w.id)) {
            s.notify(7, me.id, w.userId, w.id, null);
        }
        return null;
    }

    /** score 2 fun, 1 so-so: the asker's one vote moves between the two counts (message 6). */
    private static Object fun(Req req) {
        State s = Backend.state();
        User me = req.me();
        Work w = work(s, req.num("workId"), me.id);
        int score = req.num("score");
        if (score != 1 && score != 2) {
            throw fail(400, "评分错误");
        }
        Integer old = me.scores.put(w.id, score);
        if (old == null || old != score) {
            s.notify(6, me.id, w.userId, w.id, score == 2 ? "有趣" : "一般");
        }
        return null;
    }

    /** The author deletes a work, with its comments. */
    private static Object del(Req req) {
        State s = Backend.state();
        User me = req.me();
        Work w = s.work(req.num("workId"));
        if (w == null) {
            throw fail(404, "作品不存在");
        }
        if (w.userId != me.id) {
            throw fail(403, "只能删除自己的作品");
        }
        s.works.remove(w);
        s.comments.removeIf(c -> c.workId == w.id);
        return null;
    }

    private static Object report(Req req) {
        Note n = new Note();
        n.userId = req.uid();
        n.targetType = req.num("targetType");
        n.targetId = req.num("targetId");
        n.type = req.num("type");
        n.createTime = System.currentTimeMillis();
        Backend.state().reports.add(n);
        return null;
    }

    /** Comment (BaseCommentResult) or, with floors, CommentBean. */
    private static JsonObject comment(State s, Comment c, int viewer) {
        Comment replied = s.comment(c.repliedFloorId);
        return Backend.obj("id", c.id, "content", c.content, "createTime", c.createTime,
                "user", s.baseUser(s.user(c.userId), viewer), "userId", c.userId, "workId", c.workId,
                "mainFloorId", c.mainFloorId, "repliedFloorId", c.repliedFloorId, "top", c.top,
                "repliedUser", replied == null ? null : s.baseUser(s.user(replied.userId), viewer));
    }

    /** Replies of a main floor, oldest first. */
    private static List<Comment> replyList(State s, int mainFloorId) {
        return s.comments.stream().filter(c -> c.mainFloorId == mainFloorId && c.id != mainFloorId)
                .sorted(Comparator.comparingLong(c -> c.createTime)).collect(Collectors.toList());
    }

    /** Main floors of workId (top first, then newest), each with replyCount and its first 3 replies. */
    private static Object comments(Req req) {
        State s = Backend.state();
        int viewer = req.uid();
        int workId = req.num("workId");
        int size = req.num("count") > 0 ? req.num("count") : Backend.PAGE_SIZE;
        List<Comment> floors = s.comments.stream().filter(c -> c.workId == workId && c.mainFloorId == c.id)
                .sorted(Comparator.comparing((Comment c) -> !c.top).thenComparing(c -> -c.createTime))
                .collect(Collectors.toList());
        return Backend.page(floors, req.pageNo(), size).stream().map(c -> {
            List<Comment> replies = replyList(s, c.id);
            return Backend.put(comment(s, c, viewer), "replyCount", replies.size(), "replyList",
                    replies.stream().limit(3).map(r -> comment(s, r, viewer)).collect(Collectors.toList()));
        }).collect(Collectors.toList());
    }

    private static Object replies(Req req) {
        State s = Backend.state();
        int viewer = req.uid();
        return Backend.page(replyList(s, req.num("commentId")), req.pageNo(), Backend.PAGE_SIZE).stream()
                .map(c -> comment(s, c, viewer)).collect(Collectors.toList());
    }

    /** mainFloorId 0 opens a main floor (message 2 to the author), else a reply (message 4 to the replied one). */
    private static Object addComment(Req req) {
        State s = Backend.state();
        User me = req.me();
        CommentBody b = req.body(CommentBody.class);
        Work w = work(s, b.workId, me.id);
        if (b.content == null || b.content.trim().isEmpty()) {
            throw fail(400, "评论内容不能为空");
        }
        Comment c = new Comment();
        c.id = s.nextId();
        c.workId = w.id;
        c.userId = me.id;
        c.content = b.content;
        c.createTime = System.currentTimeMillis();
        if (b.mainFloorId == 0) {
            c.mainFloorId = c.id;
            s.notify(2, me.id, w.userId, w.id, c.content);
        } else {
            Comment main = s.comment(b.mainFloorId);
            if (main == null) {
                throw fail(404, "评论不存在");
            }
            c.mainFloorId = main.id;
            c.repliedFloorId = b.repliedFloorId;
            Comment replied = s.comment(b.repliedFloorId);
            s.notify(4, me.id, (replied != null ? replied : main).userId, w.id, c.content);
        }
        s.comments.add(c);
        return c.id;
    }

    /** The comment's author or the work's author deletes it; a main floor takes its replies along. */
    private static Object delComment(Req req) {
        State s = Backend.state();
        User me = req.me();
        Comment c = s.comment(req.num("commentId"));
        if (c == null) {
            throw fail(404, "评论不存在");
        }
        Work w = s.work(c.workId);
        if (c.userId != me.id && (w == null || w.userId != me.id)) {
            throw fail(403, "无权删除该评论");
        }
        s.comments.removeIf(x -> x.id == c.id || (c.mainFloorId == c.id && x.mainFloorId == c.id));
        return null;
    }

    /** count recent comments of public works, in random order (the danmaku). */
    private static Object randomComments(Req req) {
        State s = Backend.state();
        int viewer = req.uid();
        List<Comment> list = s.comments.stream().filter(c -> s.visible(s.work(c.workId), -1))
                .sorted(Comparator.comparingLong((Comment c) -> c.createTime).reversed())
                .limit(Math.max(0, req.num("count"))).collect(Collectors.toList());
        Collections.shuffle(list, s.random);
        return list.stream().map(c -> comment(s, c, viewer)).collect(Collectors.toList());
    }
}
