/*
 * Builds a gift text message and appends the attached words only when they are non-empty.
 */
package app.event;

import android.text.TextUtils;

/**
 * 送礼物消息（GiftMessage）
 */
public class GiftMessage {
    public String message;

    public GiftMessage(String giftName, String giftWord) {
        message = "送你一朵"+giftName;
        if (!TextUtils.isEmpty(giftWord)) {
            message += ",并捎了一句话:" + giftWord;
        }
    }

}
