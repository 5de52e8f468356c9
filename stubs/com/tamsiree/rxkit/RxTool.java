// Stands in for RxTool's entry class (com.tamsiree.rxkit.RxTool): MD5 hex of a password, and its init call.
package com.tamsiree.rxkit;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class RxTool {

    private RxTool() {
    }

    /** The MD5 digest of s as 32 lower-case hex digits; null stays null. */
    public static String Md5(String s) {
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

    /** The stand-ins of the other tools need no context. */
    public static void init(Context ctx) {
    }
}
