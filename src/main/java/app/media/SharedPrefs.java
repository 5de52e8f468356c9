/*
 * Wraps one private SharedPreferences file, named by NAME, in static helpers for string and int
 * values and key removal. Each call looks the file up again, and each write is applied
 * asynchronously.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;

import net.xk.douya.App;

/**
 * 应用的键值存储（一个 SharedPreferences 文件）。带 2 的方法与不带的是同一实现。
 */
public class SharedPrefs {

    public static final String NAME = "douya_prefs";

    /**
     * Every helper below goes through this lookup, so all of them read and write the same store.
     * Callers can also take the returned object directly for types not covered here.
     */
    public static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static String getString2(String key, String defValue) {
        return getString(key, defValue);
    }

    /**
     * apply() updates the in-memory copy at once and writes the file in the background. A
     * getString right after this call sees the new value without waiting for the disk.
     */
    public static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void putString2(String key, String value) {
        put(key, value);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
