// Stands in for the backend's other routes: feedback, the update check and the web pages the app opens.
package net.xk.douya.backend;

import static net.xk.douya.backend.Backend.fail;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import net.xk.douya.backend.Backend.Raw;
import net.xk.douya.backend.Backend.Req;
import net.xk.douya.backend.State.Note;

public final class MiscRoutes {

    /** The newer version config/checkUpdate offers, and the state it was published in (a reset drops it). */
    private static JsonObject release;
    private static State releasedIn;

    private MiscRoutes() {
    }

    /** Publishes a newer version: config/checkUpdate offers it until the next Backend.reset(). */
    public static void publishVersion(int verCode, String verName, String content) {
        synchronized (Backend.class) {
            release = Backend.obj("url", Backend.baseUrl() + "downloadapp", "content", content, "verCode", verCode,
                    "verName", verName, "force", false, "showIgnore", true);
            releasedIn = Backend.state();
        }
    }

    public static void register() {
        Backend.route("user/feedback", MiscRoutes::feedback);
        Backend.route("config/checkUpdate", MiscRoutes::checkUpdate);
        Backend.route("about", req -> Raw.html("关于我们", "<p>和孩子一起动手做手工，记录每一件作品。</p>"));
        Backend.route("hotfeedback", req -> Raw.html("常见问题", "<p>发布作品：点击首页下方的“+”。</p>"
                + "<p>忘记密码：在登录页点击“忘记密码”，用短信验证码重设。</p>"));
        Backend.route("agreement", req -> Raw.html("用户协议", "<p>使用本应用即表示同意遵守社区规范，发布的内容须为本人创作。</p>"));
        Backend.route("privacy", req -> Raw.html("隐私政策", "<p>我们只收集提供服务所需的信息：手机号、设备标识和你发布的内容。</p>"));
        Backend.route("downloadapp", req -> Raw.html("下载应用", "<p>扫码下载，查看作品 " + req.str("data") + "</p>"));
    }

    private static Object feedback(Req req) {
        String content = req.str("content");
        if (content == null || content.trim().isEmpty()) {
            throw fail(400, "请输入反馈内容");
        }
        Note n = new Note();
        n.userId = req.uid();
        n.content = content;
        n.picUrl = req.str("picUrl");
        n.type = req.num("type");
        n.createTime = System.currentTimeMillis();
        Backend.state().feedbacks.add(n);
        return null;
    }

    /** AppUpdateBean, unwrapped: the published version, else the asker's own (vCode/vName), so nothing newer. */
    private static Object checkUpdate(Req req) {
        String json = Backend.GSON.toJson(release != null && releasedIn == Backend.state() ? release
                : Backend.obj("url", "", "content", "", "verCode", req.num("vCode"),
                "verName", req.str("vName"), "force", false, "showIgnore", false));
        return new Raw("application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }
}
