/*
 * Uploads a local file by HTTP PUT with OkHttp and returns the file url from the JSON reply.
 * Constructing an instance creates the shared static client once. Both upload methods use that
 * client, so an OssUploader must be constructed before uploading. buildRequest picks the content
 * type from the object key, and readUrl turns any unsuccessful reply into null. The sync and async
 * methods share both and differ only in threading and in how failure reaches the caller.
 */
package app.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;

import app.config.ApiConfig;
import app.config.ResultCallback;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import net.xk.douya.bean.ResultBase;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 对象存储上传：PUT &lt;BASE_URL&gt;oss/&lt;objectKey&gt;，请求体是文件的字节，返回的 data 是文件的网址
 */
public class OssUploader {

    public static final String TAG = "OssUploader";
    public static final String UPLOAD_FAIL = "图片上传失败";

    /**
     * Static and shared by all instances. It is created lazily in the constructor under the class
     * lock, so concurrent constructors make only one client.
     */
    public static OkHttpClient client;

    public OssUploader(Context context) {
        synchronized (OssUploader.class) {
            if (client == null) {
                client = new OkHttpClient();
            }
        }
    }

    /**
     * 对象名：&lt;type&gt;/&lt;随机名&gt;&lt;suffix&gt;，type 区分用途（1 头像，2 作品，3 反馈，4 百科）
     */
    public static String buildObjectKey(int type, String suffix) {
        // Example: type 2 with ".jpg" gives "2/", then 32 hex characters from the UUID with its
        // dashes removed, then ".jpg".
        return type + "/" + UUID.randomUUID().toString().replace("-", "") + suffix;
    }

    public static String buildJpgObjectKey(int type) {
        return buildObjectKey(type, ".jpg");
    }

    public final Request buildRequest(String objectKey, String path) {
        File file = new File(path);
        // The MIME type follows the key's suffix, not the file's content. .gif, .png and .mp4 map
        // to their own types, and everything else is sent as image/jpeg.
        String type = objectKey.endsWith(".gif") ? "image/gif" : objectKey.endsWith(".png") ? "image/png"
                : objectKey.endsWith(".mp4") ? "video/mp4" : "image/jpeg";
        // The request body streams the file when the call is sent; the file is not read here.
        return new Request.Builder()
                .url(ApiConfig.BASE_URL + "oss/" + objectKey)
                .put(RequestBody.create(MediaType.get(type), file))
                .build();
    }

    /**
     * 回答里的网址；上传未成功时为 null
     */
    public static String readUrl(Response response) throws IOException {
        // A non-2xx status or a missing body counts as failure without throwing.
        if (!response.isSuccessful() || response.body() == null) {
            return null;
        }
        // string() reads and consumes the body, so it is called once. A malformed reply makes Gson
        // throw a RuntimeException, which both upload methods catch.
        ResultBase result = new Gson().fromJson(response.body().string(), ResultBase.class);
        if (result == null || !result.isSuccess() || result.getData() == null) {
            return null;
        }
        // data is returned through toString(), so whatever type Gson produced for it becomes its
        // string form.
        return result.getData().toString();
    }

    /**
     * 同步上传（在分线程调用），返回文件的网址；失败返回 null
     */
    public String uploadFileSync(String objectKey, String path) {
        // A null path or a path that is not a regular file fails before any network work.
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        // execute() blocks the calling thread, and try-with-resources closes the response on every
        // path.
        try (Response response = client.newCall(buildRequest(objectKey, path)).execute()) {
            return readUrl(response);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "upload " + objectKey + " failed", e);
            return null;
        }
    }

    /**
     * 异步上传，结果在主线程回调：成功时是文件的网址
     */
    public void uploadFile(Context context, String path, String objectKey, final ResultCallback<String> callback) {
        // Every outcome is posted to the main looper, so callback methods always run on the main
        // thread. Even the immediate path check is posted rather than called directly.
        final Handler handler = new Handler(Looper.getMainLooper());
        if (path == null || !new File(path).isFile()) {
            handler.post(() -> callback.onFailure(UPLOAD_FAIL));
            return;
        }
        client.newCall(buildRequest(objectKey, path)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures reach the callback as the same UPLOAD_FAIL text as other
                // failures; the exception goes only to the log.
                Log.w(TAG, "upload " + objectKey + " failed", e);
                handler.post(() -> callback.onFailure(UPLOAD_FAIL));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String url = null;
                // Wrapping the response in try-with-resources closes it even when readUrl throws.
                try (Response r = response) {
                    url = readUrl(r);
                } catch (IOException | RuntimeException e) {
                    Log.w(TAG, "upload " + objectKey + " failed", e);
                }
                // Copied into a final local so the main-thread lambda can capture it. A null from
                // any cause becomes onFailure.
                final String result = url;
                handler.post(() -> {
                    if (result == null) {
                        callback.onFailure(UPLOAD_FAIL);
                    } else {
                        callback.onSuccess(result);
                    }
                });
            }
        });
    }
}
