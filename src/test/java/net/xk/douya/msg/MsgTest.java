/*
 * Follows the messages the backend creates when one user acts on another's work, from the unread
 * counts on the main screen's message tab and badge to MsgListActivity's per-type lists. The first
 * test makes a comment and a like as user 3 through the app's own requests. It then logs in as the
 * owner to check the counts, how listing a type clears it, and where the list's rows lead. The
 * second test seeds twelve messages with Backend.state().notify and checks paging, refresh and the
 * empty view. unread reads backend state directly, so it shows what the list screen marked as
 * read.
 */
package net.xk.douya.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.action.CommentActions;
import app.net.ResultListener;
import app.net.error.ApiException;

import java.util.concurrent.atomic.AtomicInteger;

import net.xk.douya.Idle;
import net.xk.douya.R;
import net.xk.douya.TestSupport;
import net.xk.douya.activity.MainActivity;
import net.xk.douya.activity.MsgListActivity;
import net.xk.douya.activity.UserCenterActivity;
import net.xk.douya.activity.WorkDetailActivity;
import net.xk.douya.backend.Backend;
import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.dto.CommentDTO;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.work.LikeParam;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 12: messages made from what others do, counted on the message tab and badge, listed per type. */
@RunWith(RobolectricTestRunner.class)
public class MsgTest {

    /** Work 6 belongs to user 2 (phone ...02); user 3 (phone ...03) has neither liked nor commented on it. */
    static final int WORK = 6;
    static final int OWNER = 2;
    static final int OTHER = 3;

    @Rule
    public final TestSupport support = new TestSupport();

    @Test
    public void commentAndLikeAreCountedAndListingATypeClearsIt() throws Exception {
        // another user comments on and likes the work, through the app's own requests
        TestSupport.login("13800000003");
        AtomicInteger replies = new AtomicInteger();
        // Each successful reply bumps replies. Waiting for 2 makes sure both the comment and the
        // like were stored before switching to the owner.
        NetPresenter presenter = new NetPresenter(new ResultListener<ResultBase>() {
            @Override
            public void onSuccess(IParam param, ResultBase result) {
                replies.incrementAndGet();
            }

            @Override
            public void onError(IParam param, ApiException e) {
                throw new AssertionError(e.getMessage());
            }
        });
        CommentDTO dto = new CommentDTO();
        dto.setWorkId(WORK);
        dto.setUserId(OTHER);
        dto.setContent("瓶盖花真好看");
        // The comment goes through CommentActions and the like through a LikeParam posted
        // directly; both requests share the same presenter.
        CommentActions.addComment(dto, presenter);
        presenter.post(new LikeParam(WORK, true));
        Idle.until(() -> replies.get() == 2, 5000);

        // the owner opens the app: the badge and the message tab count both
        TestSupport.login("13800000002");
        MainActivity main = TestSupport.open(MainActivity.class);
        // badge can be null before the tab bar is built, hence the null check inside the wait. The
        // badge reads 2: one comment plus one like.
        Idle.until(() -> badge(main) != null && "2".equals(badge(main).getText().toString()), 5000);
        main.binding.tabBar.getChildAt(3).performClick();
        Idle.until(() -> main.msgFragment != null && main.msgFragment.isVisible(), 5000);
        assertShows(main.msgFragment.binding.likeCount, "1");
        assertShows(main.msgFragment.binding.commentCount, "1");
        // The owner has no favourite messages, so the favourite count is hidden rather than
        // showing 0.
        assertEquals(View.GONE, main.msgFragment.binding.favCount.getVisibility());

        // opening the comments clears their count, here and on the badge
        main.msgFragment.binding.layoutComment.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MsgListActivity.class.getName(), open.getComponent().getClassName());
        // Tapping the comment entry clears its count before the list has even loaded, and the
        // badge drops from 2 to 1 for the like that remains.
        assertEquals(View.GONE, main.msgFragment.binding.commentCount.getVisibility());
        assertEquals("1", badge(main).getText().toString());

        // the list shows the comment; listing it marks it read in the stand-in
        MsgListActivity list = TestSupport.open(MsgListActivity.class, open);
        assertEquals("评论", list.binding.topBar.getTitle());
        Idle.until(() -> TestSupport.findText(list.binding.recyclerView, "瓶盖花真好看") != null, 5000);
        assertEquals(1, list.adapter.getItemCount());
        View row = list.binding.recyclerView.getChildAt(0);
        assertNotNull(TestSupport.findText(row, Backend.state().user(OTHER).nick));
        // Listing marks only the listed type as read: type 2, the comment, drops to 0, while type
        // 1, the like, stays at 1.
        assertEquals(0, unread(2));
        assertEquals(1, unread(1));

        // the row opens the work, its sender opens the user
        row.performClick();
        Intent work = shadowOf(list).getNextStartedActivity();
        assertEquals(WorkDetailActivity.class.getName(), work.getComponent().getClassName());
        assertEquals(WORK, work.getIntExtra("KEY_WID", 0));
        // user_view inside the row has its own click, which opens the sender's UserCenterActivity
        // with KEY_UID 3 instead of the work.
        row.findViewById(R.id.user_view).performClick();
        Intent user = shadowOf(list).getNextStartedActivity();
        assertEquals(UserCenterActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(OTHER, user.getIntExtra("KEY_UID", 0));
    }

    @Test
    public void listPagesRefreshesWithoutDuplicatesAndShowsEmptyView() throws Exception {
        TestSupport.login("13800000002");
        // Twelve type-1 messages are seeded from OTHER to OWNER about WORK, bypassing the app's
        // requests.
        for (int i = 0; i < 12; i++) {
            Backend.state().notify(1, OTHER, OWNER, WORK, null);
        }
        MsgListActivity list = open(1);
        // The first page shows 10 of the 12 messages and marks those read, leaving 2 unread.
        // Loading more brings in the remaining 2, and unread drops to 0.
        Idle.until(() -> list.adapter.getItemCount() == 10, 5000);
        assertEquals(2, unread(1));
        list.binding.smartRefreshLayout.autoLoadMore();
        Idle.until(() -> list.adapter.getItemCount() == 12, 5000);
        assertEquals(0, unread(1));

        // pull to refresh starts over from page 1
        list.binding.smartRefreshLayout.autoRefresh();
        // Refresh replaces the rows instead of appending: the count returns to 10, not 22.
        Idle.until(() -> list.adapter.getItemCount() == 10, 5000);

        // a type without messages shows the empty view
        MsgListActivity empty = open(7);
        Idle.until(() -> empty.binding.emptyView.getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.GONE, empty.binding.recyclerView.getVisibility());
    }

    static MsgListActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgListActivity.class);
        intent.putExtra("MSG_TYPE", type);
        return TestSupport.open(MsgListActivity.class, intent);
    }

    static long unread(int type) {
        return Backend.state().messages.stream()
                .filter(m -> m.receiverId == OWNER && m.msgType == type && !m.read).count();
    }

    static void assertShows(TextView view, String text) {
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(text, view.getText().toString());
    }

    /** The message tab's badge on the tab bar (the publish button sits between tabs 1 and 2). */
    static TextView badge(MainActivity main) {
        // Child 3 of the tab bar is the message tab. This returns the first visible TextView among
        // its direct children, or null when none is visible.
        ViewGroup tab = (ViewGroup) main.binding.tabBar.getChildAt(3);
        for (int i = 0; i < tab.getChildCount(); i++) {
            if (tab.getChildAt(i) instanceof TextView && tab.getChildAt(i).getVisibility() == View.VISIBLE) {
                return (TextView) tab.getChildAt(i);
            }
        }
        return null;
    }
}
