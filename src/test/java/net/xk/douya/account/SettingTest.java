/*
 * Drives the settings screen after a real login through AccountTests. One test logs out and checks
 * that the session and cached user are gone and that the main screen returns to its goods tab and
 * shows the not-logged-in page. The other writes a file into the cache folder and checks that
 * clearing the cache deletes it.
 */
package net.xk.douya.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import app.config.AppGlobals;
import app.media.StoragePaths;

import net.xk.douya.Idle;
import net.xk.douya.TestSupport;
import net.xk.douya.activity.MainActivity;
import net.xk.douya.activity.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Issue 5: the settings screen: log out (the session and the stored user go), clear the cache. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Rule
    public final TestSupport support = new TestSupport();

    private static SettingActivity openSetting() {
        return TestSupport.open(SettingActivity.class);
    }

    @Test
    public void loginThenLogoutReachTheMainScreen() {
        // The main screen is opened before login, so it stays underneath settings and its
        // fragments can still be watched after logout.
        MainActivity main = TestSupport.open(MainActivity.class);
        AccountTests.login("13800000002", "123456");
        Idle.until(() -> main.myFragment != null && main.myFragment.isVisible(), 5000);

        SettingActivity setting = openSetting();
        assertEquals("小豆丁爸爸", setting.binding.tvNick.getText().toString());
        setting.binding.tvLogoff.performClick();

        // No idling comes before these checks, so logoff must finish the screen and drop the login
        // state within the click itself.
        assertTrue(setting.isFinishing());
        assertFalse(AppGlobals.loginUser.hasLogin());
        assertNull(AccountTests.cachedUser());
        Idle.until(() -> main.goodFragment.isVisible(), 5000);
        // With nobody logged in, tapping the fifth tab-bar child must show notLoginFragment, not
        // myFragment.
        main.binding.tabBar.getChildAt(4).performClick();
        Idle.until(() -> main.notLoginFragment != null && main.notLoginFragment.isVisible(), 5000);
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        AccountTests.login("13800000002", "123456");
        // The file sits in a subfolder, so the clear must remove nested content as well as
        // top-level files.
        File cached = new File(StoragePaths.getCachePath(), "pic/a.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[]{1, 2, 3});

        openSetting().binding.menuClearCache.performClick();
        // The file check waits for the success toast, because the clear completes only after the
        // click has returned.
        Idle.until(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertFalse(cached.exists());
    }
}
