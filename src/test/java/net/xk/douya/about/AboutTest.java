/*
 * Exercises the about screen's update check, the feedback form, the in-app web page and link
 * routing, all against the local backend that Backend and MiscRoutes expose. Each test opens a
 * real activity through TestSupport and taps its views. Because replies arrive asynchronously, it
 * polls with Idle.until before checking toasts, dialogs, started intents or Backend.state(). The
 * update test must publish a newer version between its two checks, and the link test must check
 * the browser fallback before it installs the tmall package.
 */
package net.xk.douya.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;

import app.media.UriRouter;
import app.ui.WebBridge;

import net.xk.douya.Idle;
import net.xk.douya.TestSupport;
import net.xk.douya.activity.AboutActivity;
import net.xk.douya.activity.FeedbackActivity;
import net.xk.douya.activity.WebViewActivity;
import net.xk.douya.activity.WorkDetailActivity;
import net.xk.douya.backend.Backend;
import net.xk.douya.backend.MiscRoutes;
import net.xk.douya.backend.State;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Issue 13: about and the update check, feedback, web pages and links. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * Declared as a JUnit rule, so it wraps every test in this class.
     */
    @Rule
    public final TestSupport support = new TestSupport();

    @Test
    public void aboutShowsTheVersionAndOffersOnlyANewerOne() {
        AboutActivity activity = TestSupport.open(AboutActivity.class);
        // The label is the installed version with "Ver " in front, so this line fails whenever the
        // app's version name changes from 1.0.5.
        assertEquals("Ver 1.0.5", activity.binding.tvVersion.getText().toString());

        // the stand-in answers the app's own version: nothing to offer
        TestSupport.tap(activity.binding.tvCheckVersion);
        // The check goes over the network, so the toast is polled for up to 5000 ms. When the
        // server's version equals the installed one, a toast appears and no dialog must open.
        Idle.until(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Publishes version code 7 named 1.0.6 whose notes contain a run of blank lines, so the
        // next check finds a newer release and must format those notes.
        MiscRoutes.publishVersion(7, "1.0.6", "1. 新增百科\n\n\n2. 修复问题");
        TestSupport.tap(activity.binding.tvCheckVersion);
        Idle.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // Shows how the notes are rendered: "1. 新增百科\n\n\n2. 修复问题" becomes "1.新增百科\n2.修复问题". The
        // space after each number is dropped, the blank lines collapse to one break, and
        // "版本：1.0.6" plus an empty line goes first.
        assertEquals("版本：1.0.6\n\n1.新增百科\n2.修复问题", shadowOf(offer).getMessage().toString());
        assertEquals("立即更新", offer.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("忽略此版本", offer.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        // The negative button closes the offer. The main looper must then be idled before
        // isShowing reports the dismissal.
        TestSupport.tap(offer.getButton(DialogInterface.BUTTON_NEGATIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(offer.isShowing());

        // the offered version is remembered: About marks a new version
        AboutActivity again = TestSupport.open(AboutActivity.class);
        // A second About screen shows the marker without another tap, so the first check must have
        // stored the offered version where About reads it at start.
        assertEquals(View.VISIBLE, again.binding.tvNewVersion.getVisibility());
    }

    @Test
    public void feedbackIsStoredAndAnEmptyOneRefused() throws Exception {
        // The feedback is filed under this user, who is checked below as userId 2. Storage is
        // granted before the image picker is used.
        TestSupport.login("13800000002");
        TestSupport.grantStorage();
        FeedbackActivity activity = TestSupport.open(FeedbackActivity.class);
        TestSupport.tap(activity.binding.tvSubmit);
        // An empty submit is refused without a network call, so the toast is asserted at once,
        // with no wait.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        // The top bar's right text opens the hot-feedback page in WebViewActivity, passing the URL
        // as KEY_REQUEST_URL.
        TestSupport.tap(activity.binding.topBar.getTextView_right());
        Intent hot = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), hot.getComponent().getClassName());
        assertEquals(Backend.baseUrl() + "hotfeedback", hot.getStringExtra("KEY_REQUEST_URL"));

        activity.binding.etContent.setText("希望能按材料搜索作品");
        // Selects the bug type, then opens the picker. The pick answers request code 100 with a
        // 64x48 image named picked.jpg.
        TestSupport.tap(activity.binding.tvBug);
        TestSupport.tap(activity.binding.ivAddImage);
        TestSupport.pick(activity, 100, TestSupport.picture("picked.jpg", 64, 48, 0xFFC800));
        TestSupport.tap(activity.binding.tvSubmit);
        // Uploading the picture and posting the note take two round trips, so up to 10000 ms are
        // allowed for the screen to close.
        Idle.until(activity::isFinishing, 10000);
        assertEquals("感谢你的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Backend.state().feedbacks.size());
        State.Note stored = Backend.state().feedbacks.get(0);
        assertEquals("希望能按材料搜索作品", stored.content);
        // Selecting tvBug stores type 3. The picture URL lies under the backend's oss/3/ path,
        // which the next check matches by prefix.
        assertEquals(3, stored.type);
        assertEquals(2, stored.userId);
        assertTrue(stored.picUrl.startsWith(Backend.baseUrl() + "oss/3/"));
    }

    @Test
    public void webPageOpensWithItsTitleAndBridge() throws Exception {
        // as WebViewActivity.start opens it, e.g. the privacy page from PolicyDialog
        String url = Backend.baseUrl() + "privacy";
        // Built the same way WebViewActivity.start builds it: the address goes under
        // KEY_REQUEST_URL and the title under KEY_REQUEST_NAME.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("KEY_REQUEST_URL", url);
        intent.putExtra("KEY_REQUEST_NAME", "隐私政策");
        WebViewActivity activity = TestSupport.open(WebViewActivity.class, intent);
        ShadowWebView page = shadowOf(activity.binding.webview);
        assertEquals(url, page.getLastLoadedUrl());
        // The page exposes a WebBridge to JavaScript under the name "douya". The next test fetches
        // the bridge by that same name.
        assertTrue(page.getJavascriptInterface("douya") instanceof WebBridge);
        // a secure page loads no plain http part
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, activity.binding.webview.getSettings().getMixedContentMode());
        // When a name is passed, the top bar is shown and uses that name as its title.
        assertEquals(View.VISIBLE, activity.binding.topBar.getVisibility());
        assertEquals("隐私政策", activity.binding.topBar.getTitle());

        // The toolbar's first child acts as the back control, and clicking it finishes the
        // activity.
        activity.binding.topBar.toolbar.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linksOpenPagesOrTheShopsApps() {
        // a page's link through the bridge, as UriRouter.openLink is called by the flash screen and messages
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("KEY_REQUEST_URL", Backend.baseUrl() + "about");
        WebViewActivity web = TestSupport.open(WebViewActivity.class, intent);
        WebBridge bridge = (WebBridge) shadowOf(web.binding.webview).getJavascriptInterface("douya");
        bridge.openLink("https://item.jd.com/100.html");
        assertEquals("jd://item.jd.com/100.html", shadowOf(web).getNextStartedActivity().getDataString());

        // no shop app: the page opens in the app
        String taobao = "https://item.taobao.com/item.htm?id=21807222793";
        // No tmall package is installed yet, so the taobao link falls back to WebViewActivity with
        // the address unchanged.
        UriRouter.openLink(web, taobao);
        Intent page = shadowOf(web).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(taobao, page.getStringExtra("KEY_REQUEST_URL"));

        // the app's own links (message rows carry them) open its screens
        UriRouter.openLink(web, "xkkeji://open?type=work&data=3");
        Intent work = shadowOf(web).getNextStartedActivity();
        assertEquals(WorkDetailActivity.class.getName(), work.getComponent().getClassName());
        assertEquals(3, work.getIntExtra("KEY_WID", 0));

        PackageInfo tmall = new PackageInfo();
        tmall.packageName = "com.tmall.wireless";
        // Installing the package changes routing for the rest of the test, which is why the
        // fallback case above runs first. The same taobao link then gets the tmall scheme with
        // host, path and query kept.
        shadowOf(web.getPackageManager()).installPackage(tmall);
        UriRouter.openLink(web, taobao);
        assertEquals("tmall://item.taobao.com/item.htm?id=21807222793",
                shadowOf(web).getNextStartedActivity().getDataString());
    }
}
