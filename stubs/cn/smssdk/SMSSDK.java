// Stands in for SMSSDK: sends no SMS; makes a code per zone+phone, logs it, keeps it for the check.
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SMSSDK {

    private static final int EVENT_GET_VERIFICATION_CODE = 2;
    private static final int RESULT_COMPLETE = -1;

    private static final List<EventHandler> HANDLERS = new CopyOnWriteArrayList<>();
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private SMSSDK() {
    }

    public static void registerEventHandler(EventHandler handler) {
        if (!HANDLERS.contains(handler)) HANDLERS.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        HANDLERS.remove(handler);
    }

    /**
     * Makes a new 4-digit code for the phone (replacing an earlier one), logs it, and tells the
     * registered handlers (on the main thread) that the code was sent.
     */
    public static void getVerificationCode(String zone, String phone) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        CODES.put(key(zone, phone), code);
        Log.i("SMSSDK", "verification code for +" + key(zone, phone) + ": " + code);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (EventHandler handler : HANDLERS) {
                handler.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, null);
            }
        });
    }

    /** The code last made for the phone, or null (what the user reads from the SMS). */
    public static String lastCode(String zone, String phone) {
        // SMSSDK has neither lastCode nor verifyCode. It checks a code through
        // submitVerificationCode and gives its answer asynchronously to the registered event
        // handlers.
        return CODES.get(key(zone, phone));
    }

    /** The service's check: whether a submitted code is the one last made for the phone. */
    public static boolean verifyCode(String zone, String phone, String code) {
        return code != null && code.equals(CODES.get(key(zone, phone)));
    }

    private static String key(String zone, String phone) {
        return (zone == null ? "" : zone.replace("+", "").trim()) + " " + phone;
    }
}
