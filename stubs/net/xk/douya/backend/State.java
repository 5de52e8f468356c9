// Stands in for the app backend's database: the backend stand-in's state in memory, seeded from seed.json.
package net.xk.douya.backend;

import cn.smssdk.SMSSDK;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Everything the backend stand-in knows. Field names follow the app's JSON; tests read and change
 * it directly through {@link Backend#state()}.
 */
public class State {

    public static class User {
        public int id, vipId, level, sex, loginType, status, balance, freeGiftCount, giftCount;
        public String nick, avatar, phone, zone, password, token, address, authInfo, introduction, payPwd;
        public long birthday, registerTime;
        public boolean wechatBind;
        /** ids this user follows; works liked and favoured (in order); score per work (1 so-so, 2 fun) */
        public Set<Integer> focus = new LinkedHashSet<>(), likes = new LinkedHashSet<>(), favs = new LinkedHashSet<>();
        public Map<Integer, Integer> scores = new HashMap<>();
        /** gifts held: gift id -> count */
        public Map<Integer, Integer> gifts = new LinkedHashMap<>();
    }

    public static class Pic {
        public int id, width, height, type;
        public String picUrl;
    }

    public static class Step {
        public int id, index;
        public Pic pic;
    }

    public static class Tag {
        public int id, typeId;
        public String name;
    }

    public static class Type {
        public int id;
        public String name;
    }

    public static class Commodity {
        public String url;
    }

    public static class Work {
        public int id, userId, type, visibleStatus, clickCount, giftCount;
        public String title, content, tip;
        public long createTime;
        public List<Pic> pics = new ArrayList<>();
        public List<Step> steps = new ArrayList<>();
        public List<Tag> tags = new ArrayList<>(), materials = new ArrayList<>();
        public Commodity commodity;
    }

    public static class Comment {
        public int id, workId, userId, mainFloorId, repliedFloorId;
        public boolean top;
        public String content;
        public long createTime;
    }

    public static class Wiki {
        public int id, userId, type, clickCount, likeCount;
        public String title, content;
        public Pic pic;
        public long createTime;
        public List<Integer> workIds = new ArrayList<>();
    }

    public static class Gift {
        public int id, price;
        public String giftName, picUrl;
    }

    public static class Banner {
        public String name, picUrl, linkUrl;
    }

    public static class ChargeType {
        public int id, amount;
        public String name;
    }

    public static class Msg {
        public int id, msgType, senderId, receiverId, workId;
        public String content, clickUrl;
        public long createTime;
        public boolean read;
    }

    public static class Baby {
        public int id, userId, sex;
        public String babyName, avatar;
        public long birthday, createTime;
    }

    public static class Ledger {
        public int id, userId, operationType, difference;
        public long operationTime;
        public String orderId, description;
    }

    public static class Order {
        public String orderId;
        public int userId, amount, chargeType, packageId;
        /** paid is set by a test (the payment stand-ins answer unpaid); credited once orderStatus saw it */
        public boolean paid, credited;
    }

    /** A feedback (content, picUrl, type) or a report (targetType, targetId, type). */
    public static class Note {
        public int userId, type, targetType, targetId;
        public String content, picUrl;
        public long createTime;
    }

    public List<User> users = new ArrayList<>();
    public List<Work> works = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    public List<Type> types = new ArrayList<>();
    public List<Tag> tags = new ArrayList<>();
    public List<Integer> hotTagIds = new ArrayList<>();
    public String hotSearch;
    public List<Banner> banners = new ArrayList<>();
    public Banner flash;
    public List<Wiki> wikis = new ArrayList<>();
    public List<Gift> gifts = new ArrayList<>();
    public List<ChargeType> chargeTypes = new ArrayList<>();
    public List<Msg> messages = new ArrayList<>();
    public List<Baby> babies = new ArrayList<>();
    public List<Ledger> ledger = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Note> feedbacks = new ArrayList<>(), reports = new ArrayList<>();
    /** object storage: key -> bytes */
    public transient Map<String, byte[]> objects = new HashMap<>();
    transient String baseUrl;
    private transient int nextId = 1000;
    transient final Random random = new Random();

    static State load(String baseUrl) {
        State s = Backend.GSON.fromJson(readSeed(), State.class);
        s.objects = new HashMap<>();
        s.baseUrl = baseUrl;
        s.nextId = 1000;
        return s;
    }

    /** seed.json from the class path, else from the source folder (working directory = project). */
    private static String readSeed() {
        try (InputStream in = State.class.getResourceAsStream("seed.json")) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            return Files.readString(Paths.get("stubs/net/xk/douya/backend/seed.json"));
        } catch (IOException e) {
            throw new IllegalStateException("backend seed.json not found", e);
        }
    }

    public int nextId() {
        return nextId++;
    }

    // ---- look-ups

    public User user(int id) {
        return users.stream().filter(u -> u.id == id).findFirst().orElse(null);
    }

    public User userByToken(String token) {
        return users.stream().filter(u -> token.equals(u.token)).findFirst().orElse(null);
    }

    public User userByPhone(String zone, String phone) {
        return users.stream().filter(u -> phone != null && phone.equals(u.phone) && zone(zone).equals(zone(u.zone)))
                .findFirst().orElse(null);
    }

    public Work work(int id) {
        return works.stream().filter(w -> w.id == id).findFirst().orElse(null);
    }

    public Comment comment(int id) {
        return comments.stream().filter(c -> c.id == id).findFirst().orElse(null);
    }

    public Wiki wiki(int id) {
        return wikis.stream().filter(w -> w.id == id).findFirst().orElse(null);
    }

    public Gift gift(int id) {
        return gifts.stream().filter(g -> g.id == id).findFirst().orElse(null);
    }

    public Tag tag(int id) {
        return tags.stream().filter(t -> t.id == id).findFirst().orElse(null);
    }

    /** Works the viewer may see (public, or the viewer's own), newest first. */
    public List<Work> visibleWorks(int viewer) {
        return works.stream().filter(w -> visible(w, viewer))
                .sorted(Comparator.comparingLong((Work w) -> w.createTime).reversed()).collect(Collectors.toList());
    }

    public boolean visible(Work w, int viewer) {
        return w != null && (w.visibleStatus == 0 || w.userId == viewer);
    }

    public List<User> fans(int id) {
        return users.stream().filter(u -> u.focus.contains(id)).collect(Collectors.toList());
    }

    public boolean focused(int viewer, int target) {
        User v = user(viewer);
        return v != null && v.focus.contains(target);
    }

    public int likeCount(Work w) {
        return (int) users.stream().filter(u -> u.likes.contains(w.id)).count();
    }

    public int favCount(Work w) {
        return (int) users.stream().filter(u -> u.favs.contains(w.id)).count();
    }

    public int scoreCount(Work w, int score) {
        return (int) users.stream().filter(u -> Integer.valueOf(score).equals(u.scores.get(w.id))).count();
    }

    public int commentCount(Work w) {
        return (int) comments.stream().filter(c -> c.workId == w.id).count();
    }

    // ---- events, tokens, SMS

    /** A message for receiver of what sender did (MsgBean's types); none for one's own doings. */
    public void notify(int msgType, int senderId, int receiverId, int workId, String content) {
        if (receiverId <= 0 || receiverId == senderId) {
            return;
        }
        Msg m = new Msg();
        m.id = nextId();
        m.msgType = msgType;
        m.senderId = senderId;
        m.receiverId = receiverId;
        m.workId = workId;
        m.content = content;
        m.createTime = System.currentTimeMillis();
        messages.add(m);
    }

    public String newToken(User u) {
        u.token = "t" + u.id + "-" + UUID.randomUUID();
        return u.token;
    }

    /** The SMS service's check (the SMSSDK stand-in keeps the code it made for the phone). */
    public boolean checkSms(String zone, String phone, String code) {
        return SMSSDK.verifyCode(zone, phone, code);
    }

    private static String zone(String zone) {
        return zone == null ? "" : zone.replace("+", "").trim();
    }

    // ---- JSON views (the app's beans)

    /** Relative URLs (oss/..., about) become absolute ones on this server; a URL with a scheme stays. */
    public String abs(String url) {
        if (url == null || url.isEmpty() || url.contains("://")) {
            return url;
        }
        return baseUrl + (url.startsWith("/") ? url.substring(1) : url);
    }

    /** BaseUser: focused is whether the viewer follows u. */
    public JsonObject baseUser(User u, int viewer) {
        if (u == null) {
            return null;
        }
        return Backend.obj("id", u.id, "nick", u.nick, "avatar", abs(u.avatar), "vipId", u.vipId,
                "focused", focused(viewer, u.id));
    }

    /** HHUser: BaseUser with the profile and live counts. */
    public JsonObject hhUser(User u, int viewer) {
        JsonObject o = baseUser(u, viewer);
        long workCount = works.stream().filter(w -> w.userId == u.id && visible(w, viewer)).count();
        long favCount = u.favs.stream().filter(id -> work(id) != null).count();
        return Backend.put(o, "address", u.address, "authInfo", u.authInfo, "birthday", u.birthday,
                "fansCount", fans(u.id).size(), "favCount", favCount, "focusCount", u.focus.size(),
                "giftCount", u.giftCount, "introduction", u.introduction, "level", u.level,
                "registerTime", u.registerTime, "sex", u.sex, "workCount", workCount);
    }

    /** LoginUser: the user's own full record with the token. */
    public JsonObject loginUser(User u) {
        JsonObject token = Backend.obj("token", u.token, "overtime", System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
        return Backend.put(hhUser(u, u.id), "loginType", u.loginType, "phone", u.phone,
                "phoneBind", u.phone != null && !u.phone.isEmpty(), "status", u.status, "token", token,
                "wechatBind", u.wechatBind, "zone", u.zone);
    }

    public JsonObject pic(Pic p) {
        if (p == null) {
            return null;
        }
        String url = abs(p.picUrl);
        return Backend.obj("id", p.id, "picUrl", url, "largeUrl", url, "mediumUrl", url, "smallUrl", url,
                "width", p.width, "height", p.height, "type", p.type);
    }

    public JsonArray pics(List<Pic> pics) {
        JsonArray a = new JsonArray();
        for (Pic p : pics) {
            a.add(pic(p));
        }
        return a;
    }

    /** Work: with its author, counts and whether the viewer liked it. */
    public JsonObject work(Work w, int viewer) {
        User v = user(viewer);
        return Backend.obj("id", w.id, "userId", w.userId, "type", w.type, "title", w.title, "content", w.content,
                "pics", pics(w.pics), "createTime", w.createTime, "clickCount", w.clickCount,
                "commentCount", commentCount(w), "likeCount", likeCount(w), "user", baseUser(user(w.userId), viewer),
                "liked", v != null && v.likes.contains(w.id), "funCount", scoreCount(w, 2),
                "soSoCount", scoreCount(w, 1), "visibleStatus", w.visibleStatus);
    }

    public List<JsonObject> works(List<Work> list, int viewer) {
        return list.stream().map(w -> work(w, viewer)).collect(Collectors.toList());
    }

    public JsonObject banner(Banner b) {
        return b == null ? null : Backend.obj("name", b.name, "picUrl", abs(b.picUrl), "linkUrl", abs(b.linkUrl));
    }

    public JsonObject gift(Gift g) {
        return Backend.obj("id", g.id, "giftName", g.giftName, "picUrl", abs(g.picUrl), "price", g.price);
    }

    // ---- object storage

    private static final Pattern SIZE = Pattern.compile("_(\\d+)x(\\d+)\\.png$");
    private static final int[] COLORS = {0xF4A261, 0x2A9D8F, 0xE76F51, 0x8AB17D, 0x6D9DC5, 0xE9C46A, 0xB56576, 0x7B6D8D};

    /** Stored bytes; the seed's pictures (seed/NAME_WxH.png) are plain PNGs made on first ask. */
    public byte[] object(String key) {
        byte[] b = objects.get(key);
        if (b == null && key.startsWith("seed/")) {
            Matcher m = SIZE.matcher(key);
            boolean sized = m.find();
            int w = sized ? Integer.parseInt(m.group(1)) : 96;
            int h = sized ? Integer.parseInt(m.group(2)) : 96;
            b = png(w, h, COLORS[Math.floorMod(key.hashCode(), COLORS.length)]);
            objects.put(key, b);
        }
        return b;
    }

    static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                byte[] row = new byte[1 + 3 * w];
                for (int x = 0; x < w; x++) {
                    row[1 + 3 * x] = (byte) (rgb >> 16);
                    row[2 + 3 * x] = (byte) (rgb >> 8);
                    row[3 + 3 * x] = (byte) rgb;
                }
                for (int y = 0; y < h; y++) {
                    z.write(row);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(ihdr);
            hd.writeInt(w);
            hd.writeInt(h);
            hd.write(new byte[]{8, 2, 0, 0, 0});
            chunk(d, "IHDR", ihdr.toByteArray());
            chunk(d, "IDAT", pixels.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
