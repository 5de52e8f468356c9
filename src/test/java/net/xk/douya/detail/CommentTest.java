/*
 * Exercises a work's comments on WorkDetailActivity and CommentActivity against the backend state
 * returned by Backend.state(). The tests add a top-level comment, reply to another user's comment,
 * delete one's own, open the more-replies screen and refresh the full list. Each effect is awaited
 * with Idle.until, both in the backend's comment list (through stored) and in the visible rows,
 * because requests complete after the taps. send is the shared input path: it finds the dialog
 * tagged "commentPopUpWindow", types, sends, and returns only once the backend holds the text.
 */
package net.xk.douya.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import net.xk.douya.Idle;
import net.xk.douya.R;
import net.xk.douya.TestSupport;
import net.xk.douya.activity.CommentActivity;
import net.xk.douya.activity.MoreReplyActivity;
import net.xk.douya.activity.WorkDetailActivity;
import net.xk.douya.backend.Backend;
import net.xk.douya.backend.State;
import net.xk.douya.fragment.CommentFragment;
import net.xk.douya.view.dialog.CommentDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 6: comments on a work: add, reply, delete, more replies, the full list. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    @Rule
    public final TestSupport support = new TestSupport();

    /**
     * This is a linear scan on exact content that returns the first match or null. Tests therefore
     * rely on every seeded or added content string being unique.
     */
    static State.Comment stored(String content) {
        for (State.Comment c : Backend.state().comments) {
            if (content.equals(c.content)) {
                return c;
            }
        }
        return null;
    }

    /** Types into the open comment dialog and sends. */
    static void send(WorkDetailActivity activity, String text) {
        // The dialog fragment is added after the tap, and its views exist only once its view is
        // created. Hence the two separate waits before contentEditText is touched.
        Idle.until(() -> activity.getSupportFragmentManager().findFragmentByTag("commentPopUpWindow") != null, 5000);
        CommentDialog dialog = (CommentDialog) activity.getSupportFragmentManager().findFragmentByTag("commentPopUpWindow");
        Idle.until(() -> dialog.contentEditText != null, 5000);
        dialog.contentEditText.setText(text);
        dialog.sendButton.performClick();
        // Because send returns only after the backend has stored the text, callers can read the
        // stored comment straight away.
        Idle.until(() -> stored(text) != null, 5000);
    }

    @Test
    public void addReplyAndDeleteComments() throws Exception {
        TestSupport.login("13800000003");
        WorkDetailActivity activity = WorkDetailTest.open(1);
        CommentFragment comments = activity.commentFragment;
        Idle.until(() -> TestSupport.findText(comments.getView(), "纸杯用哪种的好？") != null, 5000);

        TestSupport.tap(activity.binding.viewAddComment);
        send(activity, "我也要做一个");
        State.Comment added = stored("我也要做一个");
        // A top-level comment is its own main floor, so mainFloorId equals its id; 3 is the user
        // logged in by phone 13800000003.
        assertEquals(added.id, added.mainFloorId);
        assertEquals(3, added.userId);
        Idle.until(() -> TestSupport.findText(comments.getView(), "我也要做一个") != null, 5000);

        // reply to user 2's comment: it goes under that main floor
        TestSupport.row(comments.getView(), "好可爱的小猪！", R.id.comment_root).performClick();
        // In the options for another user's comment, delete is hidden and only reply is offered.
        assertEquals(View.GONE, comments.optsDialog.deleteView.getVisibility());
        comments.optsDialog.replyView.performClick();
        send(activity, "同问");
        State.Comment reply = stored("同问");
        // The reply is filed under the tapped comment: its main floor and replied floor are both
        // comment 1.
        assertEquals(1, reply.mainFloorId);
        assertEquals(1, reply.repliedFloorId);
        Idle.until(() -> TestSupport.findText(comments.getView(), "同问") != null, 5000);

        // one's own comment can be deleted
        TestSupport.row(comments.getView(), "纸杯用哪种的好？", R.id.comment_root).performClick();
        TextView delete = comments.optsDialog.deleteView;
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // The first wait checks the backend deletion and the second checks that the fragment's row
        // has gone, since the list updates separately.
        Idle.until(() -> stored("纸杯用哪种的好？") == null, 5000);
        Idle.until(() -> TestSupport.findText(comments.getView(), "纸杯用哪种的好？") == null, 5000);
    }

    @Test
    public void moreRepliesOpenForTheTappedComment() throws Exception {
        WorkDetailActivity activity = WorkDetailTest.open(1);
        CommentFragment comments = activity.commentFragment;
        Idle.until(() -> TestSupport.findText(comments.getView(), "谢谢，很简单的") != null, 5000);
        // The row's fl_reply area, not its root, opens MoreReplyActivity. The started intent
        // carries KEY_COMMENT_ID 1, and the replies screen then lists exactly one reply.
        TestSupport.row(comments.getView(), "谢谢，很简单的", R.id.fl_reply).performClick();
        Intent started = TestSupport.nextStarted(activity);
        assertEquals(MoreReplyActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("KEY_COMMENT_ID", -1));
        MoreReplyActivity replies = TestSupport.open(MoreReplyActivity.class, started);
        Idle.until(() -> replies.adapter.getItemCount() == 1, 5000);
        assertNotNull(TestSupport.findText(replies.binding.recyclerView, "谢谢，很简单的"));
    }

    @Test
    public void refreshingTheFullListDoesNotDuplicateRows() throws Exception {
        WorkDetailActivity detail = WorkDetailTest.open(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class);
        intent.putExtra("KEY_WORK", detail.workDetail);
        CommentActivity activity = TestSupport.open(CommentActivity.class, intent);
        // The full list for work 1 starts with two top-level comments.
        Idle.until(() -> activity.fragment.adapter.getItemCount() == 2, 5000);
        // someone else comments meanwhile; a pull to refresh shows the list anew
        State.Comment other = new State.Comment();
        other.id = Backend.state().nextId();
        other.mainFloorId = other.id;
        other.workId = 1;
        other.userId = 2;
        other.content = "刚刚看到";
        other.createTime = System.currentTimeMillis();
        Backend.state().comments.add(other);
        activity.fragment.binding.smartRefreshLayout.autoRefresh();
        // The wait accepts 3 or more, but the assert then requires exactly 3, so a refresh that
        // appended duplicates fails instead of timing out. The newest comment must come first at
        // index 0.
        Idle.until(() -> activity.fragment.adapter.getItemCount() >= 3, 5000);
        assertEquals(3, activity.fragment.adapter.getItemCount());
        assertEquals("刚刚看到", activity.fragment.comments.get(0).getContent());

        // its view made again, as on coming back from the back stack, lists them once more
        activity.getSupportFragmentManager().beginTransaction().detach(activity.fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(activity.fragment).commitNow();
        Idle.until(() -> TestSupport.findText(activity.fragment.getView(), "刚刚看到") != null, 5000);
    }
}
