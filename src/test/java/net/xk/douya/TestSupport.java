/*
 * Test helpers plus a JUnit rule that resets shared app state before each test and tears down,
 * after it, every screen opened through launch. The static helpers log in against the backend,
 * load the dictionary, start screens, and find, tap and wait for views. They also fake the gallery
 * and crop results a screen asks for; the waits idle the main looper so posted replies run.
 */
package net.xk.douya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import app.action.DictionaryLoader;
import app.config.AppGlobals;
import app.media.ListUtils;

import net.xk.douya.activity.MainActivity;
import net.xk.douya.backend.Backend;
import net.xk.douya.bean.dto.LoginBean;
import net.xk.douya.bean.result.DictionaryResult;
import net.xk.douya.bean.result.LoginResult;
import net.xk.douya.bean.user.LoginUser;
import net.xk.douya.fragment.MyFragment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * What the tests share. As a rule ({@code @Rule public final TestSupport support = new TestSupport();}) it
 * gives each test the app as the splash leaves it (backend reseeded, nobody logged in, the app marked
 * started, the screen size kept) and destroys the screens the test opened, so that none stays registered
 * on the EventBus.
 */
public class TestSupport extends ExternalResource {

    /**
     * Every controller that launch creates, in start order. after destroys and clears them, while
     * reset clears without destroying, so screens opened before a reset are not torn down later.
     */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    @Override
    protected void before() {
        reset();
        // Set after reset, which does not touch this flag.
        App.getInstance().initialized = true;
        // Fixed sizes, so any layout math based on AppGlobals gives the same numbers in every
        // test.
        AppGlobals.screenWidth = 1080;
        AppGlobals.screenHeight = 1920;
    }

    @Override
    protected void after() {
        for (ActivityController<?> controller : STARTED) {
            // Runs pause, stop and destroy in lifecycle order, so each screen's teardown callbacks
            // run.
            controller.pause().stop().destroy();
        }
        STARTED.clear();
    }

    /** Backend reseeded, nobody logged in, no uuid: a fresh start before the splash. */
    public static void reset() {
        Backend.reset();
        STARTED.clear();
        logout();
        AppGlobals.uuid = "";
    }

    /** Nobody logged in (the placeholder user, as after a logout). */
    public static void logout() {
        LoginUser nobody = new LoginUser();
        // A new LoginUser, so no field of an earlier user carries over; only the id is set.
        nobody.setId(-1);
        AppGlobals.loginUser = nobody;
    }

    /** Logs a seeded user (password 123456) in with the stand-in's user/login and keeps its reply, as LoginActivity does. */
    public static void login(String phone) throws IOException {
        // Built from LoginBean, then sent straight to the backend with a blocking OkHttp call, so
        // no looper idling is needed.
        LoginBean bean = new LoginBean();
        bean.loginType = LoginBean.TYPE_PWD;
        bean.zone = "86";
        bean.phone = phone;
        bean.password = "e14fcd72fc01736928c70c08a0328de5"; // md5("123456"), as LoginParam sends it
        Request request = new Request.Builder().url(Backend.baseUrl() + "user/login")
                .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), new Gson().toJson(bean)))
                .build();
        // try-with-resources closes the response and its body.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            LoginResult result = new Gson().fromJson(response.body().string(), LoginResult.class);
            // A refused login leaves data null and fails the test here rather than later.
            assertNotNull(result.getData());
            AppGlobals.loginUser = result.getData();
        }
    }

    /** The dictionary loaded as the splash loads it (gift items, hot search word, flash screen). */
    public static void loadDictionary() {
        // Stays null until a callback runs: "ok" on success, the error message otherwise, so a
        // failure shows that message in the assert below. An error with a null message instead
        // runs into the 5 s timeout.
        AtomicReference<String> done = new AtomicReference<>();
        DictionaryLoader.getInstance().loadDictionary(true, new DictionaryLoader.DictionaryCallback() {
            @Override
            public void onSuccess(DictionaryResult result) {
                done.set("ok");
            }

            @Override
            public void onError(String msg) {
                done.set(msg);
            }
        });
        // The callbacks run as the main looper is idled, which Idle.until keeps doing.
        Idle.until(() -> done.get() != null, 5000);
        assertEquals("ok", done.get());
    }

    /** Starts a screen with the intent the app uses for it (created, started, resumed). */
    public static <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        // setup creates, starts and resumes; recording the controller lets after destroy the
        // screen.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        STARTED.add(controller);
        return controller;
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return launch(type, intent).get();
    }

    /** Starts a screen with a plain intent for it. */
    public static <T extends Activity> T open(Class<T> type) {
        // The intent targets type from the application context, with no extras.
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The Mine tab of the main screen (tab 3, after the publish button), shown for a logged-in user. */
    public static MyFragment openMine(MainActivity main) {
        // Taps the tab, then waits up to 5 s for the fragment to exist and be visible; if it never
        // shows, the test fails.
        main.binding.tabBar.getChildAt(4).performClick();
        Idle.until(() -> main.myFragment != null && main.myFragment.isVisible(), 5000);
        return main.myFragment;
    }

    /** The intent the screen started last (and forgets it). */
    public static Intent nextStarted(Activity activity) {
        // Returns null when nothing has been started since the last call.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A user's tap: past the screens' fast-click guard, the view must take it; then the screen settles. */
    public static void tap(View view) {
        // Zeroing the last click time lets taps in quick succession through. assertTrue fails when
        // the view has no click listener, since performClick then returns false.
        ListUtils.lastClickTime = 0;
        assertTrue(view.performClick());
        // Runs what the click posted before the caller checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** First shown TextView under root whose text contains text, or null. */
    public static TextView findText(View root, String text) {
        // A root that is INVISIBLE or GONE is skipped with all its children, so hidden text is
        // never found.
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches on substring, depth-first in child order; e.g. searching "12" finds a view
        // showing "123" if it comes first.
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

    /** Waits until a TextView under root shows text, and returns it. */
    public static TextView waitText(View root, String text) {
        Idle.until(() -> findText(root, text) != null, 5000);
        // Never null here, since Idle.until fails the test when the text does not appear.
        return findText(root, text);
    }

    /** The list row (the view with rowId) that shows text. */
    public static View row(View root, String text, int rowId) {
        View view = findText(root, text);
        // Climbs from the matching text to its ancestor with rowId; no match, or no such ancestor,
        // gives null and the assert fails.
        while (view != null && view.getId() != rowId) {
            view = (View) view.getParent();
        }
        assertNotNull("no row shows " + text, view);
        return view;
    }

    /** The user lets the app read the gallery. */
    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** A JPEG of w x h in one colour, written where the gallery keeps pictures. */
    public static File picture(String name, int w, int h, int rgb) throws IOException {
        // Under the app's files directory; mkdirs returns false when the folder already exists,
        // which changes nothing here.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gallery");
        dir.mkdirs();
        File file = new File(dir, name);
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        // Color(int) takes the low 24 bits as red, green and blue. JPEG is lossy, so decoded
        // pixels are close to rgb but need not equal it.
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /** The gallery the screen opened (for requestCode) answers with file. */
    public static void pick(Activity activity, int requestCode, File file) {
        ShadowActivity shadow = shadowOf(activity);
        // Takes the next for-result start, so it must be the gallery request and not an earlier
        // one still queued.
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        assertNotNull("no gallery opened", asked);
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        assertEquals(requestCode, asked.requestCode);
        // Answers with a file URI as the picked content, then idles so the screen's result
        // handling runs.
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The crop step the screen opened after a pick answers with its output. */
    public static void crop(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        // The crop request must be the next for-result start after the pick.
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertNotNull("no crop step", crop);
        // The crop intent itself is the reply, so the result carries whatever output the screen
        // put in it; unlike pick, this does not idle the looper.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, crop.intent);
    }
}
