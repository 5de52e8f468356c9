/*
 * Checks the follows and fans lists that the Mine tab opens. setUp logs in and shows the Mine tab.
 * openFrom taps an entry there, reads the intent MainActivity started, builds MemberActivity from
 * it, and waits for the adapter to reach an exact row count. Rows are located by their nick text.
 * The selected state of each row's follow icon is compared with the backend's focus sets and with
 * the Mine tab's follow counter, which refreshes after each toggle.
 */
package net.xk.douya.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import net.xk.douya.Idle;
import net.xk.douya.R;
import net.xk.douya.TestSupport;
import net.xk.douya.activity.MainActivity;
import net.xk.douya.activity.MemberActivity;
import net.xk.douya.activity.UserCenterActivity;
import net.xk.douya.backend.Backend;
import net.xk.douya.fragment.MyFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 9: the follows and fans lists (MemberActivity, opened from the Mine tab). */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {

    @Rule
    public final TestSupport support = new TestSupport();

    MainActivity main;
    MyFragment my;

    @Before
    public void setUp() throws Exception {
        TestSupport.login("13800000001");
        // main and my are kept as fields because openFrom taps an entry on my and reads the
        // started intent from main.
        main = TestSupport.open(MainActivity.class);
        my = TestSupport.openMine(main);
    }

    /** The list the Mine tab's entry opens, idled until rows shows. */
    MemberActivity openFrom(View entry, int rows) {
        TestSupport.tap(entry);
        // Under Robolectric the tap only records the start, so the activity is built from that
        // intent to get the same extras.
        Intent intent = TestSupport.nextStarted(main);
        MemberActivity activity = TestSupport.open(MemberActivity.class, intent);
        // Rows load asynchronously. Waiting up to 5000 ms for the exact count keeps row lookups
        // from running on an empty or partly filled list.
        Idle.until(() -> activity.adapter.getItemCount() == rows, 5000);
        return activity;
    }

    View row(MemberActivity activity, String nick) {
        // findText returns the view showing the nick; its parent is taken as the row in which
        // iv_focus and iv_head are looked up.
        return (View) TestSupport.findText(activity.binding.recyclerView, nick).getParent();
    }

    @Test
    public void followsListTogglesFollowingAndTellsMyPage() {
        MemberActivity activity = openFrom(my.binding.layoutFocus, 2);
        assertEquals("关注", activity.binding.topBar.getTitle());
        View row = row(activity, "手作达人");
        View focus = row.findViewById(R.id.iv_focus);
        assertTrue(focus.isSelected());
        assertTrue(row(activity, "小豆丁爸爸").findViewById(R.id.iv_focus).isSelected());

        // The icon flips at once on tap, while the backend and the Mine tab's counter catch up
        // later. That is why the test waits for the counter to reach "1" before checking that user
        // 1 no longer follows user 3.
        TestSupport.tap(focus);
        assertFalse(focus.isSelected());
        Idle.until(() -> "1".equals(my.binding.tvFocus.getText().toString()), 5000);
        assertFalse(Backend.state().user(1).focus.contains(3));

        // A second tap follows again, bringing the counter back to 2 and user 3 back into user 1's
        // focus set.
        TestSupport.tap(focus);
        Idle.until(() -> "2".equals(my.binding.tvFocus.getText().toString()), 5000);
        assertTrue(Backend.state().user(1).focus.contains(3));
    }

    @Test
    public void fansListOpensAFansPage() {
        MemberActivity activity = openFrom(my.binding.tvFans, 1);
        assertEquals("粉丝", activity.binding.topBar.getTitle());
        View row = row(activity, "小豆丁爸爸");
        // user 1 follows this fan back
        assertTrue(row.findViewById(R.id.iv_focus).isSelected());
        // Tapping the fan's head starts that fan's user page, with uid 2 carried under KEY_UID.
        TestSupport.tap(row.findViewById(R.id.iv_head));
        Intent next = TestSupport.nextStarted(activity);
        assertEquals(UserCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("KEY_UID", 0));
    }
}
