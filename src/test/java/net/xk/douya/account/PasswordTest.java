/*
 * Covers the two password flows that reuse RegisterActivity: changing the password from the
 * security screen and resetting a forgotten one from login. KEY_TYPE selects the mode. Success is
 * shown by the backend holding the MD5 of the new password, and for the reset, by a later login
 * with it.
 */
package net.xk.douya.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import net.xk.douya.Idle;
import net.xk.douya.TestSupport;
import net.xk.douya.activity.LoginActivity;
import net.xk.douya.activity.RegisterActivity;
import net.xk.douya.activity.SecurityActivity;
import net.xk.douya.view.PhoneInput;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Issue 5: change the login password (from Security) and reset a forgotten one (from Login). */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @Rule
    public final TestSupport support = new TestSupport();

    /** Fills the SMS code and the new password on RegisterActivity and submits. */
    private static void submit(RegisterActivity activity, String newPassword) {
        PhoneInput input = activity.binding.phoneInput;
        input.getPwdView().setText(AccountTests.sendCode(input));
        activity.binding.etPwd.setText(newPassword);
        activity.binding.tvRegister.performClick();
        Idle.until(activity::isFinishing, 10000);
    }

    @Test
    public void changeLoginPassword() throws Exception {
        AccountTests.login("13800000002", "123456");
        SecurityActivity security = TestSupport.open(SecurityActivity.class);
        security.binding.menuModifyLoginPwd.performClick();
        Intent intent = TestSupport.nextStarted(security);
        // The security screen opens RegisterActivity with KEY_TYPE 1. Reset uses 2 and
        // registration uses 0.
        assertEquals(1, intent.getIntExtra("KEY_TYPE", -1));
        RegisterActivity activity = TestSupport.open(RegisterActivity.class, intent);
        // In change mode the logged-in number is prefilled.
        assertEquals("13800000002", activity.binding.phoneInput.getPhone());

        submit(activity, "secret99");
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The backend keeps the MD5 hex of the password, not the password itself.
        assertEquals(AccountTests.md5("secret99"), AccountTests.user("13800000002").password);
    }

    @Test
    public void resetForgottenPasswordThenLogIn() throws Exception {
        LoginActivity login = TestSupport.open(LoginActivity.class);
        login.binding.tvResetPassword.performClick();
        Intent intent = TestSupport.nextStarted(login);
        assertEquals(2, intent.getIntExtra("KEY_TYPE", -1));
        RegisterActivity activity = TestSupport.open(RegisterActivity.class, intent);
        // Nobody is logged in during a reset, so the number is typed.
        activity.binding.phoneInput.getPhoneView().setText("13800000003");

        submit(activity, "secret77");
        assertEquals(AccountTests.md5("secret77"), AccountTests.user("13800000003").password);
        // Logging in through the real screen with the new password shows the reset took effect.
        AccountTests.login("13800000003", "secret77");
        assertEquals(3, app.config.AppGlobals.loginUser.getId());
    }
}
