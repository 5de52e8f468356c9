/*
 * Stands in for WeChat login: it logs the request, shows a fixed message and passes the same
 * message to the callback's onError. It returns no success path.
 */
package app.media;

import android.content.Context;
import android.util.Log;

/**
 * 微信登录的入口。后台没有微信登录接口，所以这里只记下请求、提示不可用，并把结果交给回调。
 */
public class WechatLogin {

    public static final String TAG = "WechatLogin";

    public interface Callback<T> {
        default void onError(String message) {
        }
    }

    /**
     * The context is not kept.
     */
    public WechatLogin(Context context) {
    }

    public <T> void login(String code, int userId, String extra, String channel, String device, Callback<T> callback) {
        Log.i(TAG, "wechat login asked: code=" + code + " userId=" + userId + " channel=" + channel + " device=" + device);
        String message = "暂不支持微信登录";
        ToastUtil.showToast(message);
        // A null callback is allowed. The toast is then the only feedback.
        if (callback != null) {
            callback.onError(message);
        }
    }
}
