/*
 * Checks a nickname for emptiness and length, and shows the reason on an optional TextInputLayout.
 */
package app.media;

import android.text.TextUtils;

import com.google.android.material.textfield.TextInputLayout;

/**
 * 昵称校验：不能为空，最多 MAX_LENGTH 个字；不合格时把原因显示在输入框下。
 */
public class NicknameValidator {

    public static final int MAX_LENGTH = 16;

    public static boolean isValid(String nick, TextInputLayout layout) {
        String error = null;
        if (TextUtils.isEmpty(nick)) {
            error = "昵称不能为空";
        } else if (nick.length() > MAX_LENGTH) {
            error = "昵称不能超过" + MAX_LENGTH + "个字";
        }
        if (layout != null) {
            // A null error clears any message left by an earlier failed check.
            layout.setError(error);
        }
        return error == null;
    }
}
