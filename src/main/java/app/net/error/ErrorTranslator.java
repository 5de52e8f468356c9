/*
 * Maps a throwable from a network call to an ApiException with a code and a user-facing message,
 * checking types in order so the first matching branch wins.
 */
package app.net.error;

import com.google.gson.JsonParseException;

import android.net.ParseException;

import retrofit2.HttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public class ErrorTranslator {

    /**
     * -1002 covers no connection, unknown host, timeout and HTTP errors alike; only the message tells them
     * apart.
     */
    public static ApiException translate(Throwable e) {
        if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
            // Parsing failures from Gson, org.json or Android's ParseException share -1001, the
            // same code subscribe() uses for JsonSyntaxException.
            return new ApiException(-1001, "数据解析错误");
        } else if (e instanceof ConnectException) {
            return new ApiException(ApiException.CODE_NET_ERROR, "无网络连接");
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            return new ApiException(ApiException.CODE_NET_ERROR, "连接超时");
        } else if (e instanceof HttpException) {
            return new ApiException(ApiException.CODE_NET_ERROR, "服务器未响应");
        } else {
            // Any unmatched type gets -1000, with the original message appended to the text; a
            // null message appends "null".
            return new ApiException(-1000, "未知错误" + e.getMessage());
        }
    }
}
