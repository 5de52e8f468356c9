/*
 * Routes a URL to its destination. Links with the app's own scheme open screens inside the app,
 * http links go to a matching app when SchemeRouter gives an intent that starts, and otherwise
 * open in WebViewActivity. Any other scheme is handed to the system. Start failures are logged and
 * reported as false instead of being thrown.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import app.action.WorkActions;
import app.route.SchemeRouter;

import net.xk.douya.activity.WebViewActivity;

/**
 * 链接路由：网页在应用内打开，购物链接交给对应的 App，xkkeji:// 链接打开应用内的页面
 */
public class UriRouter {

    public static final String TAG = "UriRouter";

    /**
     * 本应用的链接协议，参数与下载页一致：xkkeji://open?type=work&amp;data=作品id
     */
    public static final String SCHEME = "xkkeji";

    /**
     * 外部用 xkkeji:// 链接打开本应用的 Intent
     */
    public static boolean isOpenIntent(Intent intent) {
        // All four checks must hold: a non-null intent, the VIEW action, data present and the data
        // scheme equal to SCHEME.
        return intent != null && Intent.ACTION_VIEW.equals(intent.getAction())
                && intent.getData() != null && SCHEME.equals(intent.getData().getScheme());
    }

    public static void openLink(Context context, String url) {
        openLinkTitled(context, url, null);
    }

    /**
     * 打开链接；title 为网页的标题，空时用网页自己的标题
     */
    public static void openLinkTitled(Context context, String url, String title) {
        // A null or empty url does nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        // Own-scheme links are routed before the http test and never fall back to the web view,
        // even when openUri does not recognise them.
        if (SCHEME.equals(uri.getScheme())) {
            openUri(context, uri);
            return;
        }
        if (ListUtils.isHttpUrl(url)) {
            // 购物链接：对应 App 可打开时交给它，否则在应用内打开网页
            Intent intent = SchemeRouter.buildIntent(context, url);
            if (intent != null && startQuietly(context, intent)) {
                return;
            }
            WebViewActivity.start(context, title, url);
            return;
        }
        // Neither own-scheme nor http: the system chooses a handler, and if none exists only a
        // warning is logged.
        startQuietly(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * 打开 xkkeji:// 链接指向的页面；不认识的链接返回 false
     */
    public static boolean openUri(Context context, Uri uri) {
        if (uri == null || !SCHEME.equals(uri.getScheme())) {
            return false;
        }
        String type = uri.getQueryParameter("type");
        String data = uri.getQueryParameter("data");
        if ("work".equals(type) && !TextUtils.isEmpty(data) && TextUtils.isDigitsOnly(data)) {
            WorkActions.openWorkDetail(context, Integer.parseInt(data));
            return true;
        }
        Log.w(TAG, "unknown link " + uri);
        return false;
    }

    /**
     * Any exception from startActivity, such as no activity matching the intent, is logged and
     * turned into false.
     */
    public static boolean startQuietly(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // 没有可处理该链接的应用
            Log.w(TAG, "no app for " + intent.getData(), e);
            return false;
        }
    }
}
