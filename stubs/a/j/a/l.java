// Stands in for the utility library's encoder: MD5 hex of a password, and its init call.
package a.j.a;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Stand-in for the utility library's encoder: MD5 hex of a password, and its init call. */
public final class l {

    private l() {
    }

    /** The MD5 digest of s as 32 lower-case hex digits; null stays null. */
    public static String a(String s) {
        if (s == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** init: the stand-ins of the other utilities need no context. */
    public static void d(Context ctx) {
    }
}
