// Stands in for the backend's message routes: unread counts per type and the message list.
package net.xk.douya.backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.xk.douya.backend.Backend.Req;
import net.xk.douya.backend.State.Msg;
import net.xk.douya.backend.State.User;
import net.xk.douya.backend.State.Work;

/** Messages are made by State.notify when someone acts; they count as unread until listed. */
public final class MsgRoutes {

    /** MsgBean's types: like, comment, fans, reply, gift, fun, favourite, system. */
    static final int[] TYPES = {1, 2, 3, 4, 5, 6, 7, 100};

    private MsgRoutes() {
    }

    public static void register() {
        Backend.route("msg/count", MsgRoutes::count);
        Backend.route("msg/list", MsgRoutes::list);
    }

    /** MsgCountBean per type: the asker's unread messages. */
    private static Object count(Req req) {
        State s = Backend.state();
        User me = req.me();
        List<Object> list = new ArrayList<>();
        for (int type : TYPES) {
            long n = s.messages.stream().filter(m -> m.receiverId == me.id && m.msgType == type && !m.read).count();
            list.add(Backend.obj("msgType", type, "count", n));
        }
        return list;
    }

    /** MsgBean of msgType, newest first, with sender and work; the listed ones become read. A message
     * about a work links to it. */
    private static Object list(Req req) {
        State s = Backend.state();
        User me = req.me();
        int type = req.num("msgType");
        List<Msg> all = s.messages.stream().filter(m -> m.receiverId == me.id && m.msgType == type)
                .sorted(Comparator.comparingLong((Msg m) -> m.createTime).reversed()).collect(Collectors.toList());
        List<Msg> page = Backend.page(all, req.pageNo(), Backend.PAGE_SIZE);
        return page.stream().map(m -> {
            m.read = true;
            Work w = s.work(m.workId);
            // a message about a work links to it (the app's own link); the row's sender opens the user
            String clickUrl = m.clickUrl != null || w == null ? m.clickUrl : "xkkeji://open?type=work&data=" + w.id;
            return Backend.obj("id", m.id, "msgType", m.msgType, "content", m.content, "clickUrl", clickUrl,
                    "createTime", m.createTime, "receiverId", m.receiverId, "senderId", m.senderId,
                    "sender", s.baseUser(s.user(m.senderId), me.id), "work", w == null ? null : s.work(w, me.id));
        }).collect(Collectors.toList());
    }
}
