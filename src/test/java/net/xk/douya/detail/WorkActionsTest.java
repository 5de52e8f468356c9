/*
 * Covers sharing and reporting on work 1 while logged in as user 3. Sharing must build a share
 * image and barcode and hand them to ShareSDK, even when a step picture cannot be fetched; the
 * hand-off is observed only through ShareSDK's log lines. Reporting picks a reason in ReportDialog
 * and is checked in the backend's reports list.
 */
package net.xk.douya.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.net.InetAddress;
import java.net.ServerSocket;

import app.dialog.ReportDialog;

import net.xk.douya.Idle;
import net.xk.douya.R;
import net.xk.douya.TestSupport;
import net.xk.douya.activity.WorkDetailActivity;
import net.xk.douya.backend.Backend;
import net.xk.douya.backend.State;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Issue 6: share and report (the options on one's own work: people/WorkListTest). */
@RunWith(RobolectricTestRunner.class)
public class WorkActionsTest {

    @Rule
    public final TestSupport support = new TestSupport();

    @Test
    public void shareBuildsTheImageAndSharesIt() throws Exception {
        TestSupport.login("13800000003");
        WorkDetailActivity activity = WorkDetailTest.open(1);
        assertEquals(View.VISIBLE, activity.binding.viewShare.getVisibility());
        TestSupport.tap(activity.binding.viewShare);
        Idle.until(() -> activity.shareDialog != null && activity.shareDialog.isShowing(), 10000);
        assertNotNull(activity.shareDialog.shareImage);
        // A drawable on the barcode view inside shareView shows that the share layout was rendered
        // to build the image.
        assertNotNull(activity.binding.shareView.barcodeView.getDrawable());
        activity.shareDialog.findViewById(R.id.wechat).performClick();
        // Success is read from ShadowLog entries tagged "ShareSDK": one must name Wechat as the
        // target with imageData=true.
        assertTrue(ShadowLog.getLogsForTag("ShareSDK").stream()
                .anyMatch(l -> l.msg.startsWith("share to Wechat") && l.msg.contains("imageData=true")));
    }

    @Test
    public void shareGoesOnWhenAPictureFailsToLoad() throws Exception {
        TestSupport.login("13800000003");
        int closed;
        // Port 0 lets the system pick a free loopback port. Closing the socket at once leaves that
        // port with nothing listening, so fetching from it fails.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        // the first step's picture can't be fetched
        Backend.state().work(1).steps.get(0).pic.picUrl = "http://127.0.0.1:" + closed + "/w1s1.png";
        WorkDetailActivity activity = WorkDetailTest.open(1);
        TestSupport.tap(activity.binding.viewShare);
        Idle.until(() -> activity.shareDialog != null && activity.shareDialog.isShowing(), 10000);
        assertNotNull(activity.shareDialog.shareImage);
    }

    @Test
    public void reportSendsTheReason() throws Exception {
        TestSupport.login("13800000003");
        WorkDetailActivity activity = WorkDetailTest.open(1);
        TestSupport.tap(activity.binding.viewDislike);
        ReportDialog dialog = (ReportDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The reason items get their listeners after the dialog shows, so the click waits until
        // tvBad has one.
        Idle.until(dialog.binding.tvBad::hasOnClickListeners, 5000);
        dialog.binding.tvBad.performClick();
        Idle.until(() -> !dialog.isShowing(), 5000);
        // get(0) relies on each test starting with no reports. The report must carry user 3,
        // target type 1, target id 1, and reason type 2 from the tvBad choice.
        State.Note report = Backend.state().reports.get(0);
        assertEquals(3, report.userId);
        assertEquals(1, report.targetType);
        assertEquals(1, report.targetId);
        assertEquals(2, report.type);
    }
}
