/*
 * Logs in through LoginActivity by password and by SMS code, and checks the failing password case.
 * A success must fill both AppGlobals.loginUser and the UserDao cache with the backend's id and
 * token. A failure must leave both empty and keep the screen open.
 */
package net.xk.douya.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.config.AppGlobals;

import net.xk.douya.Idle;
import net.xk.douya.TestSupport;
import net.xk.douya.activity.LoginActivity;
import net.xk.douya.bean.user.LoginUser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Issue 5: log in by password (and the wrong-password message), and by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public final TestSupport support = new TestSupport();

    /**
     * Each test opens its own login screen, so no typed text carries over between tests.
     */
    private LoginActivity openLogin() {
        return TestSupport.open(LoginActivity.class);
    }

    @Test
    public void passwordLoginKeepsTheUser() {
        LoginActivity activity = openLogin();
        activity.binding.phoneInput.getPhoneView().setText("13800000002");
        activity.binding.phoneInput.getPwdView().setText("123456");
        // The button is enabled once both phone and password are filled.
        assertTrue(activity.binding.tvLogin.isEnabled());
        activity.binding.tvLogin.performClick();
        Idle.until(activity::isFinishing, 10000);

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, AppGlobals.loginUser.getId());
        // The session token must be exactly the one the backend issued to that user.
        assertEquals(AccountTests.user("13800000002").token, AppGlobals.loginUser.getToken().getToken());
        // The persisted copy must carry the same id and token, since the next start restores from
        // it.
        LoginUser cached = AccountTests.cachedUser();
        assertEquals(2, cached.getId());
        assertEquals(AppGlobals.loginUser.getToken().getToken(), cached.getToken().getToken());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity activity = openLogin();
        activity.binding.phoneInput.getPhoneView().setText("13800000002");
        activity.binding.phoneInput.getPwdView().setText("654321");
        activity.binding.tvLogin.performClick();
        // The toast text comes from the server's reply, so it is polled for up to 10000 ms.
        Idle.until(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000);

        assertFalse(activity.isFinishing());
        assertFalse(AppGlobals.loginUser.hasLogin());
        assertEquals(null, AccountTests.cachedUser());
    }

    @Test
    public void smsLoginSendsTheCode() {
        LoginActivity activity = openLogin();
        // The top bar's right text switches the input to SMS mode, which reports type 2.
        activity.binding.topBar.rightTextView.performClick();
        assertEquals(2, activity.binding.phoneInput.getType());
        activity.binding.phoneInput.getPhoneView().setText("13800000003");
        String code = AccountTests.sendCode(activity.binding.phoneInput);
        activity.binding.phoneInput.getPwdView().setText(code);
        activity.binding.tvLogin.performClick();
        Idle.until(activity::isFinishing, 10000);

        // Number 13800000003 belongs to backend user 3.
        assertEquals(3, AppGlobals.loginUser.getId());
    }
}
