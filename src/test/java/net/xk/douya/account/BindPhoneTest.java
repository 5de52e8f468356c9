/*
 * Binds a new phone in two steps on one BindPhoneActivity: the current number is confirmed by SMS,
 * then the screen switches to a new-number step where a Hong Kong zone is picked and a second code
 * is sent. Afterwards the backend user, the global login user, the cached user and the security
 * screen's subtitle must all show the new number.
 */
package net.xk.douya.account;

import static org.junit.Assert.assertEquals;

import app.config.AppGlobals;

import net.xk.douya.Idle;
import net.xk.douya.TestSupport;
import net.xk.douya.activity.BindPhoneActivity;
import net.xk.douya.activity.SecurityActivity;
import net.xk.douya.backend.State;
import net.xk.douya.view.PhoneInput;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 5: bind a new phone (old number by SMS, then the new one with a picked zone). */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {

    @Rule
    public final TestSupport support = new TestSupport();

    @Test
    public void bindNewPhone() {
        AccountTests.login("13800000002", "123456");
        SecurityActivity security = TestSupport.open(SecurityActivity.class);
        // Mainland numbers are shown with the middle four digits hidden.
        assertEquals("138****0002", security.binding.menuBindPhone.subTitleView.getText().toString());
        security.binding.menuBindPhone.performClick();
        BindPhoneActivity activity = TestSupport.open(BindPhoneActivity.class, TestSupport.nextStarted(security));
        PhoneInput input = activity.binding.phoneInput;
        // The first step prefills the logged-in user's number, so only the code is typed.
        assertEquals("13800000002", input.getPhone());
        input.getPwdView().setText(AccountTests.sendCode(input));
        activity.binding.tvSubmit.performClick();

        // The first submit starts no activity. The same screen retitles itself and clears the
        // phone field for the new number.
        assertEquals("新手机号", activity.binding.topBar.getTitle());
        assertEquals("", input.getPhoneView().getText().toString());
        AccountTests.pickZone(activity, input, "香港");
        input.getPhoneView().setText("91234567");
        // sendCode waits out the countdown still running from the first code.
        input.getPwdView().setText(AccountTests.sendCode(input));
        activity.binding.tvSubmit.performClick();
        Idle.until(activity::isFinishing, 10000);

        // Found by id 2 rather than by phone, because the old number no longer matches.
        State.User user = net.xk.douya.backend.Backend.state().users.stream().filter(u -> u.id == 2).findFirst().get();
        assertEquals("91234567", user.phone);
        assertEquals("852", user.zone);
        assertEquals("852", AppGlobals.loginUser.getZone());
        assertEquals("91234567", AccountTests.cachedUser().getPhone());
        // The security screen updated without being reopened. An eight-digit number is shown as
        // four stars and its last four digits.
        assertEquals("****4567", security.binding.menuBindPhone.subTitleView.getText().toString());
    }
}
