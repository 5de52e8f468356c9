package net.xk.douya.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.dialog.ReportDialog;

import net.xk.douya.Idle;
import net.xk.douya.R;
import net.xk.douya.activity.PublishActivity;
import net.xk.douya.activity.WorkDetailActivity;
import net.xk.douya.activity.WorkListActivity;
import net.xk.douya.backend.Backend;
import net.xk.douya.backend.State;
import net.xk.douya.fragment.dynamic.DynamicFragment;
import net.xk.douya.view.dialog.CommonDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Issue 6: share, report, and the options on one's own work (edit, delete). */
@RunWith(RobolectricTestRunner.class)
public class WorkActionsTest {

    @Before
    public void setUp() {
        DetailTests.start();
    }

    @Test
    public void shareBuildsTheImageAndSharesIt() throws Exception {
        DetailTests.login("13800000003");
        WorkDetailActivity activity = WorkDetailTest.open(1);
        assertEquals(View.VISIBLE, activity.binding.viewShare.getVisibility());
        WorkDetailTest.tap(activity.binding.viewShare);
        Idle.until(() -> activity.shareDialog != null && activity.shareDialog.isShowing(), 10000);
        assertNotNull(activity.shareDialog.shareImage);
        assertNotNull(activity.binding.shareView.barcodeView.getDrawable());
        activity.shareDialog.findViewById(R.id.wechat).performClick();
        assertTrue(ShadowLog.getLogsForTag("ShareSDK").stream()
                .anyMatch(l -> l.msg.startsWith("share to Wechat") && l.msg.contains("imageData=true")));
    }

    @Test
    public void reportSendsTheReason() throws Exception {
        DetailTests.login("13800000003");
        WorkDetailActivity activity = WorkDetailTest.open(1);
        WorkDetailTest.tap(activity.binding.viewDislike);
        ReportDialog dialog = (ReportDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Idle.until(dialog.binding.tvBad::hasOnClickListeners, 5000);
        dialog.binding.tvBad.performClick();
        Idle.until(() -> !dialog.isShowing(), 5000);
        State.Note report = Backend.state().reports.get(0);
        assertEquals(3, report.userId);
        assertEquals(1, report.targetType);
        assertEquals(1, report.targetId);
        assertEquals(2, report.type);
    }

    @Test
    public void ownWorkCanBeEditedAndDeleted() throws Exception {
        DetailTests.login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkListActivity.class);
        intent.putExtra("KEY_UID", 1);
        intent.putExtra("SHOW_TYPE", 200);
        WorkListActivity activity = Robolectric.buildActivity(WorkListActivity.class, intent).setup().get();
        DynamicFragment fragment = (DynamicFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.work_container);
        Idle.until(() -> fragment.adapter.getItemCount() > 0, 5000);
        View card = CommentTest.row(fragment.getView(), "一只小猪存钱罐", R.id.work_container);

        card.performLongClick();
        WorkDetailTest.tap(fragment.optsDialog.editView);
        Intent edit = DetailTests.nextStarted(activity);
        assertEquals(PublishActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, edit.getIntExtra("KEY_WID", 0));

        card.performLongClick();
        WorkDetailTest.tap(fragment.optsDialog.deleteView);
        CommonDialog confirm = (CommonDialog) ShadowDialog.getLatestDialog();
        confirm.getSureView().performClick();
        Idle.until(() -> Backend.state().work(1) == null, 5000);
        Idle.until(() -> DetailTests.findText(fragment.getView(), "一只小猪存钱罐") == null, 5000);
    }
}
