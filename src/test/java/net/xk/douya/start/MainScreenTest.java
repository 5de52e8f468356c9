/*
 * Covers MainActivity's first-run privacy dialog, its four tabs and the fragment each one shows,
 * the publish button's login check, the Mine tab and unread badge following login and logout, and
 * leaving with two back presses. Views are driven with performClick. startedClass reads the next
 * started activity's class, and tab maps tab indexes onto tab bar children around the publish
 * button. Login state is changed through TestSupport and then announced by posting LoginEvent or
 * LogoutEvent on the default EventBus.
 */
package net.xk.douya.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import app.event.LoginEvent;
import app.event.LogoutEvent;
import app.media.PolicyDialog;

import java.time.Duration;

import master.flame.danmaku.ui.widget.DanmakuView;

import net.xk.douya.Idle;
import net.xk.douya.R;
import net.xk.douya.TestSupport;
import net.xk.douya.activity.LoginActivity;
import net.xk.douya.activity.MainActivity;
import net.xk.douya.activity.PublishActivity;
import net.xk.douya.backend.Backend;
import net.xk.douya.backend.State;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 4: the main screen: the policy dialog, the four tabs, the publish button, the message badge. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Rule
    public final TestSupport support = new TestSupport();

    /** The tab bar's view of tab index (the publish button sits between tabs 1 and 2). */
    static View tab(MainActivity main, int index) {
        // Indexes 0 and 1 are children 0 and 1. Index 2 skips child 2, the publish button, to
        // reach child 3, and index 3 maps to child 4.
        return main.binding.tabBar.getChildAt(index < 2 ? index : index + 1);
    }

    static String startedClass(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        // Returns null when nothing was started, so callers can compare the result without a null
        // check.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void policyDialogShowsOnceAndAgreeingIsRemembered() {
        TestSupport.open(MainActivity.class);
        // The dialog appears on the first open; agreeing dismisses it and stores the flag that
        // PolicyDialog.isPolicyAgreed reads.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(TestSupport.findText(dialog.getWindow().getDecorView(), "《隐私政策》"));
        dialog.findViewById(R.id.tv_sure).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(PolicyDialog.isPolicyAgreed());

        // the next start shows no dialog
        TestSupport.open(MainActivity.class);
        // No new dialog was shown on the second open, so the latest dialog is still the same
        // instance.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void disagreeingClosesTheMainScreen() {
        MainActivity main = TestSupport.open(MainActivity.class);
        // Cancelling finishes the main screen and leaves the agreed flag false.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(main.isFinishing());
        assertFalse(PolicyDialog.isPolicyAgreed());
    }

    @Test
    public void switchingTabsShowsEachTab() {
        MainActivity main = TestSupport.open(MainActivity.class);
        assertFalse(main.goodFragment.isHidden());

        tab(main, 0).performClick();
        // homeFragment is null until its tab is first chosen, so the wait checks for null. The
        // previous tab's fragment is hidden, not removed.
        Idle.until(() -> main.homeFragment != null && main.homeFragment.isVisible(), 5000);
        assertTrue(main.goodFragment.isHidden());
        View home = main.homeFragment.getView();
        assertNotNull(TestSupport.findText(home, "最新"));
        assertNotNull(TestSupport.findText(home, "关注"));
        // its first page is the latest works, newest first
        TestSupport.waitText(home, "收集的瓶盖拼成一朵花");
        // above them the danmaku row shows random comments, asked for 200 ms after it is made
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        DanmakuView danmaku = home.findViewById(R.id.danmakuView);
        // The danmaku row is only checked for showing some item, since its comments are random.
        Idle.until(() -> !danmaku.getCurrentVisibleDanmakus().isEmpty(), 5000);

        tab(main, 2).performClick();
        Idle.until(() -> main.msgFragment != null && main.msgFragment.isVisible(), 5000);
        assertTrue(main.homeFragment.isHidden());

        // Mine, logged out: the not-logged-in page, whose button opens the login screen
        tab(main, 3).performClick();
        Idle.until(() -> main.notLoginFragment != null && main.notLoginFragment.isVisible(), 5000);
        // While logged out, the Mine tab shows notLoginFragment, and myFragment is never created.
        assertNull(main.myFragment);
        main.notLoginFragment.binding.buttonLogin.performClick();
        assertEquals(LoginActivity.class.getName(), startedClass(main));

        tab(main, 1).performClick();
        Idle.until(() -> main.goodFragment.isVisible(), 5000);
        assertTrue(main.notLoginFragment.isHidden());
    }

    @Test
    public void publishButtonAsksForLoginFirst() throws Exception {
        MainActivity main = TestSupport.open(MainActivity.class);
        // The same view is clicked twice: logged out it starts LoginActivity, and after login it
        // starts PublishActivity, so the check happens at click time.
        View publish = main.binding.tabBar.getMiddleView().findViewById(R.id.imageView);
        publish.performClick();
        assertEquals(LoginActivity.class.getName(), startedClass(main));

        TestSupport.login("13800000001");
        publish.performClick();
        assertEquals(PublishActivity.class.getName(), startedClass(main));
    }

    @Test
    public void loginShowsMineAndMessageCountLogoutGoesBack() throws Exception {
        MainActivity main = TestSupport.open(MainActivity.class);
        State.User user = Backend.state().users.get(0);
        TestSupport.login(user.phone);
        // Counts the backend's unread messages for this user. Asserting the count is above zero
        // makes the badge check below meaningful.
        long unread = Backend.state().messages.stream().filter(m -> m.receiverId == user.id && !m.read).count();
        assertTrue(unread > 0);

        // The screen updates on the event: the Mine tab switches to myFragment and the badge shows
        // the count.
        EventBus.getDefault().post(new LoginEvent());
        Idle.until(() -> main.myFragment != null && main.myFragment.isVisible(), 5000);
        TestSupport.waitText(main.binding.tabBar, String.valueOf(unread));

        // logging out clears the user, then tells the screens
        TestSupport.logout();
        EventBus.getDefault().post(new LogoutEvent());
        Idle.until(() -> main.goodFragment.isVisible(), 5000);
        // After logout, the badge text no longer appears anywhere in the tab bar.
        assertNull(TestSupport.findText(main.binding.tabBar, String.valueOf(unread)));
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity main = TestSupport.open(MainActivity.class);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only shows the toast; an immediate second press
        // finishes the activity.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
