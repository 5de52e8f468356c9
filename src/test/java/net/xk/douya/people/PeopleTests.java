package net.xk.douya.people;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import app.config.AppGlobals;
import app.media.ListUtils;

import net.xk.douya.App;
import net.xk.douya.Idle;
import net.xk.douya.backend.Backend;
import net.xk.douya.bean.dto.LoginBean;
import net.xk.douya.bean.result.LoginResult;
import net.xk.douya.bean.user.LoginUser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** What the people tests share: the app started as the splash leaves it, a login, and finding text. */
final class PeopleTests {

    private static final List<ActivityController<?>> started = new ArrayList<>();

    private PeopleTests() {
    }

    /** Starts screen with intent as the app does (created, started, resumed); close() ends it after the test. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Ends the screens the test started, so their event subscribers do not outlive it. */
    static void close() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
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
    static LoginUser login(String phone) throws Exception {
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
            assertNotNull(result.getData());
            AppGlobals.loginUser = result.getData();
            return result.getData();
        }
    }

    /** A user's tap: past the fast-click window, and the view must take it. */
    static void tap(View view) {
        ListUtils.lastClickTime = 0;
        assertTrue(view.performClick());
    }

    /** The activity the screen started last (and forgets it). */
    static Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Waits until a TextView under root shows text, and returns it. */
    static TextView waitText(View root, String text) {
        Idle.until(() -> findText(root, text) != null, 5000);
        return findText(root, text);
    }

    /** First shown TextView under root whose text contains text, or null. */
    static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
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

    /** A JPEG of w x h in one colour, written where the gallery keeps pictures. */
    static File picture(String name, int w, int h, int rgb) throws IOException {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gallery");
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

    /** The gallery the screen opened (request 100) answers with file, then the crop step answers with its output. */
    static void pickAndCrop(Activity activity, File file) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertNotNull("no gallery opened", pick);
        assertTrue(pick.requestCode == 100);
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertNotNull("no crop step", crop);
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, crop.intent);
    }
}
