/*
 * Drives the app from its launcher intent through the splash to the main screen under Robolectric,
 * then checks that a second start reuses the flash screen kept by the first. TestSupport.reset
 * runs before each test. Every asynchronous step is awaited with Idle.until and a timeout in
 * milliseconds before anything is asserted. The second test relies on its own first splash to fill
 * the "flash.screen" preference that the second splash reads.
 */
package net.xk.douya.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import app.config.AppGlobals;
import app.media.SharedPrefs;

import net.xk.douya.App;
import net.xk.douya.Idle;
import net.xk.douya.TestSupport;
import net.xk.douya.activity.FlashActivity;
import net.xk.douya.activity.MainActivity;
import net.xk.douya.activity.WebViewActivity;
import net.xk.douya.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Issue 4: the launcher starts the splash, which counts down to the main screen and its discover feed. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void splashCountsDownToMainScreenWithDiscoverFeed() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest must name FlashActivity as the launcher entry, and the same intent is
        // passed to buildActivity so the splash starts as a real launch would.
        assertEquals(FlashActivity.class.getName(), launch.getComponent().getClassName());
        // the user grants the storage permission the splash asks for
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup() takes the splash through create, start and resume, so the permissions are
        // granted first and its request finds them already held.
        ActivityController<FlashActivity> controller = Robolectric.buildActivity(FlashActivity.class, launch).setup();
        FlashActivity flash = controller.get();
        // Checked straight after setup: by the time the splash has been created, the application
        // is initialized.
        assertTrue(App.getInstance().initialized);

        // the countdown (3 s) ends in the main screen
        Idle.until(flash::isFinishing, 10000);
        // The 10 s wait leaves room over the 3 s countdown, and once the splash is finishing the
        // skip label must show 0, so the countdown ran to its end.
        assertEquals("跳过 0", flash.binding.tvSkip.getText().toString());
        // The started activity is read only once AppGlobals.uuid has been filled, so this value is
        // in place before the main screen is checked.
        Idle.until(() -> !AppGlobals.uuid.isEmpty(), 5000);
        Intent next = shadowOf(flash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // MainActivity is built from the exact intent the splash started, so whatever extras it
        // carried reach the main screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // the discover tab is up: search box, banner, hot tags and the featured works
        assertFalse(main.goodFragment.isHidden());
        View feed = main.goodFragment.getView();
        // waitText waits for each text to appear as the feed loads, while findText returning null
        // below proves a text that must not be on the discover tab.
        TestSupport.waitText(feed, "瓶盖拼成一朵花");
        TestSupport.waitText(feed, "三种颜色的彩泥");
        TestSupport.waitText(feed, "纸艺");
        TestSupport.waitText(feed, "大家都在搜");
        assertEquals(null, TestSupport.findText(feed, "只给自己看的成长记录"));
    }

    @Test
    public void nextStartShowsTheCachedFlashWhoseTapOpensItsLink() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(FlashActivity.class, launch).setup();
        // the dictionary reply keeps the flash for the next start
        Idle.until(() -> !SharedPrefs.getString2("flash.screen", "").isEmpty(), 5000);

        FlashActivity flash = Robolectric.buildActivity(FlashActivity.class, launch).setup().get();
        // The loop body is empty because getNextStartedActivity removes each intent it returns, so
        // this drains whatever the first splash started and leaves only what the tap below starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the first splash started
        }
        flash.binding.ivFlash.performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The link is Backend.baseUrl() followed by "about", handed to WebViewActivity as
        // KEY_REQUEST_URL.
        assertEquals(Backend.baseUrl() + "about", web.getStringExtra("KEY_REQUEST_URL"));
    }
}
