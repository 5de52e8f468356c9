/*
 * Registers from the login screen through RegisterActivity in mode 0, with a picked Hong Kong
 * zone, an SMS code, a password and the privacy box. A success logs the new user in, caches them
 * and closes both screens. A wrong code is refused, leaving no backend user and nobody logged in.
 */
package net.xk.douya.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.config.AppGlobals;

import net.xk.douya.Idle;
import net.xk.douya.TestSupport;
import net.xk.douya.activity.LoginActivity;
import net.xk.douya.activity.RegisterActivity;
import net.xk.douya.backend.State;
import net.xk.douya.view.PhoneInput;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Issue 5: register from the login screen, with a picked country code and an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Kept so the test can check that login also closes after a registration.
     */
    private LoginActivity login;

    @Rule
    public final TestSupport support = new TestSupport();

    @Before
    public void setUp() {
        login = TestSupport.open(LoginActivity.class);
    }

    private RegisterActivity openRegister() {
        login.binding.tvRegister.performClick();
        Intent intent = TestSupport.nextStarted(login);
        // The login screen opens RegisterActivity with KEY_TYPE 0.
        assertEquals(0, intent.getIntExtra("KEY_TYPE", -1));
        return TestSupport.open(RegisterActivity.class, intent);
    }

    @Test
    public void registerLogsTheNewUserIn() throws Exception {
        RegisterActivity activity = openRegister();
        PhoneInput input = activity.binding.phoneInput;
        // The zone is picked before the number is typed, so the code is sent to +852.
        AccountTests.pickZone(activity, input, "香港");
        assertEquals("852", input.getZoneCode());
        input.getPhoneView().setText("91234567");
        input.getPwdView().setText(AccountTests.sendCode(input));
        activity.binding.etPwd.setText("abc123");
        // The register button is enabled only after the privacy box is checked, as the next line
        // asserts.
        activity.binding.cbPrivacy.setChecked(true);
        assertTrue(activity.binding.tvRegister.isEnabled());
        activity.binding.tvRegister.performClick();
        Idle.until(activity::isFinishing, 10000);

        // Looked up with zone 852, because user() only searches +86.
        State.User user = net.xk.douya.backend.Backend.state().userByPhone("852", "91234567");
        assertEquals(AccountTests.md5("abc123"), user.password);
        assertEquals(user.id, AppGlobals.loginUser.getId());
        assertEquals(user.token, AppGlobals.loginUser.getToken().getToken());
        assertEquals(user.id, AccountTests.cachedUser().getId());
        // A registration that logs in also finishes the login screen underneath.
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongCodeIsRefused() {
        RegisterActivity activity = openRegister();
        PhoneInput input = activity.binding.phoneInput;
        input.getPhoneView().setText("13912345678");
        String code = AccountTests.sendCode(input);
        // Chooses a code certain to differ from the real one: "1111" when the real code is "0000",
        // and "0000" otherwise.
        input.getPwdView().setText(code.equals("0000") ? "1111" : "0000");
        activity.binding.etPwd.setText("abc123");
        activity.binding.cbPrivacy.setChecked(true);
        activity.binding.tvRegister.performClick();
        Idle.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000);

        assertFalse(activity.isFinishing());
        // The number never reaches the backend, and nobody is logged in.
        assertNull(AccountTests.user("13912345678"));
        assertFalse(AppGlobals.loginUser.hasLogin());
    }
}
