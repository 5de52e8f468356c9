/*
 * Sets the pay password through two screens: SMSActivity confirms the logged-in number by code,
 * then PayPwdActivity takes six digits twice and submits by itself when both entries match. A
 * mismatch clears the entry and starts over without storing anything. Each test starts logged in
 * as user 2, who has no pay password yet.
 */
package net.xk.douya.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import net.xk.douya.Idle;
import net.xk.douya.TestSupport;
import net.xk.douya.activity.PayPwdActivity;
import net.xk.douya.activity.SMSActivity;
import net.xk.douya.activity.SecurityActivity;
import net.xk.douya.view.PhoneInput;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Issue 5: set the pay password (SMS check, then the password entered twice). */
@RunWith(RobolectricTestRunner.class)
public class PayPwdTest {

    /**
     * Kept so setPayPassword can check that the SMS screen closes along with the password screen.
     */
    private SMSActivity sms;

    @Rule
    public final TestSupport support = new TestSupport();

    @Before
    public void setUp() {
        // The pay-password menu needs a logged-in user, so every test logs in first.
        AccountTests.login("13800000002", "123456");
    }

    private PayPwdActivity openPayPwd() {
        SecurityActivity security = TestSupport.open(SecurityActivity.class);
        security.binding.menuModifyPayPwd.performClick();
        sms = TestSupport.open(SMSActivity.class, TestSupport.nextStarted(security));
        PhoneInput input = sms.binding.phoneInput;
        assertEquals("13800000002", input.getPhone());
        input.getPwdView().setText(AccountTests.sendCode(input));
        // Next is enabled once a code is filled in.
        assertTrue(sms.binding.tvNext.isEnabled());
        sms.binding.tvNext.performClick();
        Intent intent = TestSupport.nextStarted(sms);
        // The SMS screen forwards KEY_TYPE 1, which gives the title checked below.
        assertEquals(1, intent.getIntExtra("KEY_TYPE", -1));
        PayPwdActivity activity = TestSupport.open(PayPwdActivity.class, intent);
        assertEquals("修改支付密码", activity.binding.topBar.getTitle());
        return activity;
    }

    @Test
    public void setPayPassword() throws Exception {
        PayPwdActivity activity = openPayPwd();
        // Six digits complete the first entry, so the tip switches to asking for the password
        // again.
        activity.binding.codeView.codeEditText.setText("135790");
        assertEquals("请再次输入支付密码", activity.binding.tvTips.getText().toString());
        // A matching second entry submits with no button tap, so the test only waits for the
        // screen to finish.
        activity.binding.codeView.codeEditText.setText("135790");
        Idle.until(activity::isFinishing, 10000);

        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
        // Stored as MD5 hex, like the login password.
        assertEquals(AccountTests.md5("135790"), AccountTests.user("13800000002").payPwd);
        assertTrue(sms.isFinishing());
    }

    @Test
    public void secondEntryMustMatch() {
        PayPwdActivity activity = openPayPwd();
        activity.binding.codeView.codeEditText.setText("111111");
        // A differing second entry shows a toast, restores the first prompt, clears the field and
        // stores nothing, so payPwd stays null.
        activity.binding.codeView.codeEditText.setText("222222");

        assertEquals("两次输入的密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("请输入6位数字支付密码", activity.binding.tvTips.getText().toString());
        assertEquals("", activity.binding.codeView.codeEditText.getText().toString());
        assertFalse(activity.isFinishing());
        assertNull(AccountTests.user("13800000002").payPwd);
    }
}
