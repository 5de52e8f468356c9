/*
 * Gives page scripts two native actions on the host activity: finishing it, and passing a URL to
 * UriRouter.openLink with the activity as context.
 */
package app.ui;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import app.media.UriRouter;

/**
 * 网页调用的原生方法（在网页里是 window.douya）。网页的调用来自 WebView 的线程，都转到主线程执行。
 */
public class WebBridge {

    /**
     * Used both as the target for posting work to the UI thread and as the context for closing and
     * routing.
     */
    public final Activity activity;

    public WebBridge(Activity activity) {
        this.activity = activity;
    }

    /**
     * 关闭当前网页
     */
    @JavascriptInterface
    public void closePage() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }

    /**
     * 打开链接：网页、购物链接或应用内页面，见 {@link UriRouter#openLink}
     */
    @JavascriptInterface
    public void openLink(final String url) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // url is passed on exactly as the page sent it, with no checking here.
                UriRouter.openLink(activity, url);
            }
        });
    }
}
