// Stands in for the backend's people routes: profiles, following, babies and a user's works.
package net.xk.douya.backend;

import static net.xk.douya.backend.Backend.fail;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.xk.douya.backend.Backend.Req;
import net.xk.douya.backend.State.Baby;
import net.xk.douya.backend.State.User;
import net.xk.douya.backend.State.Work;

public final class PeopleRoutes {

    private PeopleRoutes() {
    }

    /** ProfileDTO of user/updateProfile. */
    static class ProfileBody {
        int sex;
        String nick, avatar, introduction, address, birthday;
    }

    public static void register() {
        Backend.route("user/getProfile", PeopleRoutes::profile);
        Backend.route("user/updateProfile", PeopleRoutes::updateProfile);
        Backend.route("user/focus", PeopleRoutes::focus);
        Backend.route("user/getList", PeopleRoutes::list);
        Backend.route("baby/add", PeopleRoutes::addBaby);
        Backend.route("baby/del", PeopleRoutes::delBaby);
        Backend.route("baby/list", PeopleRoutes::babies);
        Backend.route("work/getUserWorks", PeopleRoutes::userWorks);
    }

    /** "yyyy-MM-dd" as ms; blank or unreadable gives 0. */
    static long day(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : new SimpleDateFormat("yyyy-MM-dd").parse(s).getTime();
        } catch (ParseException e) {
            throw fail(400, "日期格式错误");
        }
    }

    private static Object profile(Req req) {
        State s = Backend.state();
        User u = s.user(req.num("targetUserId"));
        if (u == null) {
            throw fail(404, "用户不存在");
        }
        return s.hhUser(u, req.uid());
    }

    private static Object updateProfile(Req req) {
        User me = req.me();
        ProfileBody b = req.body(ProfileBody.class);
        me.sex = b.sex;
        if (b.nick != null && !b.nick.isEmpty()) {
            me.nick = b.nick;
        }
        if (b.avatar != null && !b.avatar.isEmpty()) {
            me.avatar = b.avatar;
        }
        me.introduction = b.introduction;
        me.address = b.address;
        if (b.birthday != null && !b.birthday.isEmpty()) {
            me.birthday = day(b.birthday);
        }
        return null;
    }

    /** value true follows targetUserId, false unfollows; a new follower is told (message 3). */
    private static Object focus(Req req) {
        State s = Backend.state();
        User me = req.me();
        int target = req.num("targetUserId");
        if (s.user(target) == null) {
            throw fail(404, "用户不存在");
        }
        if (target == me.id) {
            throw fail(400, "不能关注自己");
        }
        if (req.bool("value")) {
            if (me.focus.add(target)) {
                s.notify(3, me.id, target, 0, null);
            }
        } else {
            me.focus.remove(target);
        }
        return null;
    }

    /** type 0: whom id follows; 1: id's fans. */
    private static Object list(Req req) {
        State s = Backend.state();
        User u = s.user(req.num("id"));
        if (u == null) {
            throw fail(404, "用户不存在");
        }
        List<User> users = req.num("type") == 0
                ? u.focus.stream().map(s::user).filter(x -> x != null).collect(Collectors.toList())
                : s.fans(u.id);
        int viewer = req.uid();
        return Backend.page(users, req.pageNo(), Backend.PAGE_SIZE).stream()
                .map(x -> s.baseUser(x, viewer)).collect(Collectors.toList());
    }

    /** babyId 0 adds a baby, else edits the asker's own (the old avatar stays when none is sent). */
    private static Object addBaby(Req req) {
        State s = Backend.state();
        User me = req.me();
        int id = req.num("babyId");
        Baby b;
        if (id == 0) {
            b = new Baby();
            b.id = s.nextId();
            b.userId = me.id;
            b.createTime = System.currentTimeMillis();
            s.babies.add(b);
        } else {
            b = s.babies.stream().filter(x -> x.id == id && x.userId == me.id).findFirst()
                    .orElseThrow(() -> fail(404, "宝宝不存在"));
        }
        String avatar = req.str("avatar");
        if (avatar != null && !avatar.isEmpty()) {
            b.avatar = avatar;
        }
        b.babyName = req.str("babyName");
        b.sex = req.num("sex");
        b.birthday = day(req.str("birthday"));
        return b.id;
    }

    private static Object delBaby(Req req) {
        State s = Backend.state();
        User me = req.me();
        int id = req.num("babyId");
        if (!s.babies.removeIf(x -> x.id == id && x.userId == me.id)) {
            throw fail(404, "宝宝不存在");
        }
        return null;
    }

    private static Object babies(Req req) {
        State s = Backend.state();
        int uid = req.uid();
        return s.babies.stream().filter(b -> b.userId == uid).map(b -> Backend.obj("id", b.id, "userId", b.userId,
                "avatar", s.abs(b.avatar), "babyName", b.babyName, "sex", b.sex, "birthday", b.birthday,
                "createTime", b.createTime)).collect(Collectors.toList());
    }

    /** showType 200: targetUserId's works; 201: works of those the asker follows; 202: targetUserId's favourites. */
    private static Object userWorks(Req req) {
        State s = Backend.state();
        int viewer = req.uid();
        int target = req.num("targetUserId");
        int showType = req.num("showType");
        List<Work> list;
        if (showType == 201) {
            User me = s.user(viewer);
            list = s.visibleWorks(viewer).stream().filter(w -> me != null && me.focus.contains(w.userId))
                    .collect(Collectors.toList());
        } else if (showType == 202) {
            User u = s.user(target);
            list = new ArrayList<>();
            for (int id : u == null ? new ArrayList<Integer>() : u.favs) {
                if (s.visible(s.work(id), viewer)) {
                    list.add(s.work(id));
                }
            }
            Collections.reverse(list);
        } else {
            list = s.visibleWorks(viewer).stream().filter(w -> w.userId == target).collect(Collectors.toList());
        }
        return s.works(Backend.page(list, req.pageNo(), Backend.PAGE_SIZE), viewer);
    }
}
