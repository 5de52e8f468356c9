/*
 * Checks that a saved session survives a restart: after a login and an in-memory logout, the
 * launcher's FlashActivity must restore id and token from storage at once. It then refreshes the
 * profile, posts UserInfoChangeEvent and updates both the memory and cached nick. The test counts
 * those events to know when the refresh has landed.
 */
package net.xk.douya.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import app.config.AppGlobals;
import app.event.UserInfoChangeEvent;

import net.xk.douya.App;
import net.xk.douya.Idle;
import net.xk.douya.TestSupport;
import net.xk.douya.activity.FlashActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 5: the session kept in SQLite is restored on the next start, and refreshed from the profile. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    /**
     * Counts UserInfoChangeEvent posts; the test polls it to know the profile refresh happened.
     */
    private int changes;

    @Subscribe
    public void onUserInfoChange(UserInfoChangeEvent event) {
        changes++;
    }

    @Rule
    public final TestSupport support = new TestSupport();

    @Before
    public void setUp() {
        // EventBus.getDefault is process-wide, so the test registers before each run and
        // unregisters after it, keeping old instances from receiving events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void nextStartRestoresTheSession() {
        AccountTests.login("13800000002", "123456");
        String token = AppGlobals.loginUser.getToken().getToken();
        // The nick is changed directly in the backend, so only a profile refresh can bring it into
        // the app.
        AccountTests.user("13800000002").nick = "改过的昵称";

        // the next start: nobody in memory, the launcher's splash reads the stored user
        TestSupport.logout();
        Application app = App.getInstance();
        // The package manager resolves the launcher intent, so the splash is opened as a real
        // start would open it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        FlashActivity flash = TestSupport.open(FlashActivity.class, launch);

        // Id and token are read back from storage before any network reply arrives.
        assertEquals(2, AppGlobals.loginUser.getId());
        assertEquals(token, AppGlobals.loginUser.getToken().getToken());
        // The profile refresh is asynchronous, and the changed nick is checked only after its
        // event is posted.
        Idle.until(() -> changes > 0, 10000);
        assertEquals("改过的昵称", AppGlobals.loginUser.getNick());
        assertEquals("改过的昵称", AccountTests.cachedUser().getNick());
        assertTrue(AppGlobals.loginUser.hasLogin());
        flash.finish();
    }
}
