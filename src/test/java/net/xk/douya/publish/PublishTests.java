package net.xk.douya.publish;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.config.AppGlobals;
import app.media.ListUtils;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import net.xk.douya.App;
import net.xk.douya.backend.Backend;
import net.xk.douya.bean.dto.LoginBean;
import net.xk.douya.bean.result.LoginResult;
import net.xk.douya.bean.user.LoginUser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** What the publish tests share: the app as the splash leaves it, a login, pictures the gallery hands back. */
final class PublishTests {

    private PublishTests() {
    }

    /** Backend reseeded, app marked started (as FlashActivity does), nobody logged in. */
    static void start() {
        Backend.reset();
        App.getInstance().initialized = true;
        AppGlobals.screenWidth = 1080;
        AppGlobals.screenHeight = 1920;
        LoginUser nobody = new LoginUser();
        nobody.setId(-1);
        AppGlobals.loginUser = nobody;
    }

    /** Logs a seeded user in with the stand-in's user/login and keeps its reply, as LoginActivity does. */
    static LoginUser login(String phone) throws IOException {
        LoginBean bean = new LoginBean();
        bean.loginType = LoginBean.TYPE_PWD;
        bean.zone = "86";
        bean.phone = phone;
        bean.password = "e10adc3949ba59abbe56e057f20f883e";
        Request request = new Request.Builder().url(Backend.baseUrl() + "user/login")
                .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), new Gson().toJson(bean)))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            LoginResult result = new Gson().fromJson(response.body().string(), LoginResult.class);
            AppGlobals.loginUser = result.getData();
            return result.getData();
        }
    }

    /** The user lets the app read the gallery. */
    static void grantStorage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** A JPEG of w x h in one colour, written where the gallery keeps pictures. */
    static File picture(String name, int w, int h, int rgb) throws IOException {
        File dir = new File(((Application) RuntimeEnvironment.getApplication()).getFilesDir(), "gallery");
        dir.mkdirs();
        File file = new File(dir, name);
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /** The gallery the screen opened answers with the picked file. */
    static void pickFromGallery(Activity activity, int requestCode, File file) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        assertNotNull("no gallery opened", asked);
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        assertEquals(requestCode, asked.requestCode);
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, past the screens' fast-click guard; then the screen settles. */
    static void tap(View view) {
        ListUtils.lastClickTime = 0;
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** First TextView under root whose text is text, or null. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** GET of a stand-in route, as JSON (the envelope). */
    static JsonObject get(String path) throws IOException {
        Request request = new Request.Builder().url(Backend.baseUrl() + path).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /** The bytes the stand-in serves at url. */
    static byte[] fetch(String url) throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }
}
