/*
 * Gathers the steps the account tests repeat: finding a backend user by mainland phone, getting an
 * SMS code, picking a zone through ZoneActivity, logging in through the real login screen, and
 * reading the cached user. They drive the main looper and read the shared backend state.
 */
package net.xk.douya.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;

import app.db.UserDao;

import cn.smssdk.SMSSDK;

import net.xk.douya.Idle;
import net.xk.douya.R;
import net.xk.douya.TestSupport;
import net.xk.douya.activity.LoginActivity;
import net.xk.douya.activity.ZoneActivity;
import net.xk.douya.backend.Backend;
import net.xk.douya.backend.State;
import net.xk.douya.bean.user.LoginUser;
import net.xk.douya.view.PhoneInput;

import org.robolectric.shadows.ShadowActivity;

/** What only the account tests need: SMS codes, the zone picker, a login through LoginActivity. */
final class AccountTests {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private AccountTests() {
    }

    static State.User user(String phone) {
        // The zone is fixed at "86", so Hong Kong users must be looked up with userByPhone("852",
        // ...). RegisterTest expects null here for a number that never registered.
        return Backend.state().userByPhone("86", phone);
    }

    /** Taps "获取验证码" (waiting out a running countdown first) and returns the code the SMS brings. */
    static String sendCode(PhoneInput input) {
        // A disabled send button means a countdown from an earlier code is still running.
        // Sixty-one seconds of main-looper time are run first so the tap is accepted.
        if (!input.sendSmsView.isEnabled()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        }
        input.sendSmsView.performClick();
        // Idling runs the click's work, after which SMSSDK holds the last code it sent for this
        // zone and phone.
        shadowOf(Looper.getMainLooper()).idle();
        return SMSSDK.lastCode(input.getZoneCode(), input.getPhone());
    }

    /** Taps the zone of input on host, searches name in ZoneActivity, taps the first row, hands the result back. */
    static void pickZone(Activity host, PhoneInput input, String name) {
        input.findViewById(R.id.zone_view).performClick();
        // Clicking the zone view starts ZoneActivity for a result, and that started intent is used
        // to open it.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        ZoneActivity zones = TestSupport.open(ZoneActivity.class, started.intent);
        zones.binding.etSearch.setText(name);
        // 400 ms of looper time let the search filter the list before the first row is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        zones.binding.recyclerView.getChildAt(0).performClick();
        // Passing the started intent lets the host match the result to its request, so the zone is
        // filled in as after a real pick.
        shadowOf(host).receiveResult(started.intent, shadowOf(zones).getResultCode(), shadowOf(zones).getResultIntent());
    }

    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // %032x keeps leading zeros that BigInteger drops. A digest whose first byte is 0x0a
        // prints as "0a…" with 32 hex digits, matching how the backend stores passwords.
        return String.format("%032x", new BigInteger(1, digest));
    }

    /** Logs phone/password in through LoginActivity as a user does; returns when it has closed. */
    static void login(String phone, String password) {
        LoginActivity login = TestSupport.open(LoginActivity.class);
        login.binding.phoneInput.getPhoneView().setText(phone);
        login.binding.phoneInput.getPwdView().setText(password);
        login.binding.tvLogin.performClick();
        // Returns only after the login screen finishes, with up to 10000 ms for the network reply.
        Idle.until(login::isFinishing, 10000);
    }

    static LoginUser cachedUser() {
        // The user persisted by UserDao. LoginTest expects null here after a failed login.
        return UserDao.getInstance().getCachedUser();
    }
}
