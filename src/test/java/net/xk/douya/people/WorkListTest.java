/*
 * Opens WorkListActivity with a uid and a show type, takes the DynamicFragment it hosts in
 * work_container, and waits for an exact row count. Tests then check the title and the private
 * marker. They also check the options dialog a long press opens on one's own work, for edit and
 * for delete behind a confirm dialog, and paging through load more and liking from the list. The
 * last test checks the home tab's follow feed, which starts with uid -1 and no rows when nobody is
 * logged in and switches to the user after a LoginEvent. Rows are found through the
 * item_dynamic_root that holds a given text.
 */
package net.xk.douya.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.event.LoginEvent;

import net.xk.douya.Idle;
import net.xk.douya.R;
import net.xk.douya.TestSupport;
import net.xk.douya.activity.MainActivity;
import net.xk.douya.activity.PublishActivity;
import net.xk.douya.activity.WorkListActivity;
import net.xk.douya.backend.Backend;
import net.xk.douya.backend.State;
import net.xk.douya.fragment.dynamic.DynamicFragment;
import net.xk.douya.view.dialog.CommonDialog;
import net.xk.douya.view.dialog.WorkOptsDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Issue 9: my works, my favourites (WorkListActivity) and the follow feed of the home tab (DynamicFragment). */
@RunWith(RobolectricTestRunner.class)
public class WorkListTest {

    @Rule
    public final TestSupport support = new TestSupport();

    /** Opened with the intent WorkListActivity.start sends (from MyFragment), and idled until the list has rows. */
    static DynamicFragment open(int uid, int type, int rows) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkListActivity.class);
        intent.putExtra("KEY_UID", uid);
        intent.putExtra("SHOW_TYPE", type);
        WorkListActivity activity = TestSupport.open(WorkListActivity.class, intent);
        // The fragment is added after the activity starts, so the test waits for it to appear
        // before casting it.
        Idle.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.work_container) != null, 5000);
        DynamicFragment fragment = (DynamicFragment) activity.getSupportFragmentManager().findFragmentById(R.id.work_container);
        // An exact row count marks that the first page has loaded.
        Idle.until(() -> fragment.adapter.getItemCount() == rows, 5000);
        return fragment;
    }

    /** The row showing text. */
    static View row(DynamicFragment fragment, String text) {
        return TestSupport.row(fragment.binding.recyclerView, text, R.id.item_dynamic_root);
    }
    @Test
    public void myWorksListsThemAndDeletingOneRemovesIt() throws Exception {
        TestSupport.login("13800000001");
        DynamicFragment fragment = open(1, 200, 2);
        WorkListActivity activity = (WorkListActivity) fragment.getActivity();
        assertEquals("我的作品", activity.binding.topBar.getTitle());
        View own = row(fragment, "只给自己看的成长记录");
        // The private work shows its private marker in the owner's list.
        assertEquals(View.VISIBLE, own.findViewById(R.id.iv_private).getVisibility());

        // one's own work's options: edit opens publishing with it (issue 6), delete removes it
        View card = row(fragment, "用两个纸杯做一只小猪存钱罐").findViewById(R.id.work_container);
        // A long press on one's own card opens WorkOptsDialog. Its edit view starts
        // PublishActivity for work 1 under KEY_WID.
        assertTrue(card.performLongClick());
        TestSupport.tap(((WorkOptsDialog) ShadowDialog.getLatestDialog()).editView);
        Intent edit = TestSupport.nextStarted(activity);
        assertEquals(PublishActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, edit.getIntExtra("KEY_WID", 0));
        // A second long press gives a fresh dialog. Delete asks for confirmation in a CommonDialog
        // before anything is sent.
        assertTrue(card.performLongClick());
        TestSupport.tap(((WorkOptsDialog) ShadowDialog.getLatestDialog()).deleteView);
        CommonDialog confirm = (CommonDialog) ShadowDialog.getLatestDialog();
        TestSupport.tap(confirm.getSureView());
        // After the confirm the list shrinks from 2 rows to 1, and work 1 is gone from the
        // backend.
        Idle.until(() -> fragment.adapter.getItemCount() == 1, 5000);
        assertNull(Backend.state().work(1));
        assertNull(TestSupport.findText(fragment.binding.recyclerView, "用两个纸杯做一只小猪存钱罐"));
    }

    @Test
    public void favouritesListTheFavouredWorks() throws Exception {
        TestSupport.login("13800000001");
        // Show type 202 lists the favourites, one row for user 1.
        DynamicFragment fragment = open(1, 202, 1);
        assertEquals("我的收藏", ((WorkListActivity) fragment.getActivity()).binding.topBar.getTitle());
        assertNotNull(TestSupport.findText(fragment.binding.recyclerView, "三种颜色的彩泥就能捏出一只小恐龙"));
    }

    @Test
    public void worksArePagedAndLikedFromTheList() throws Exception {
        TestSupport.login("13800000002");
        State s = Backend.state();
        // Ten extra works for user 2, with createTime values rising by 1, fill the first page of
        // 10 ahead of user 2's two earlier works. The first load therefore lacks the older work,
        // and load more brings the total to 12.
        for (int i = 0; i < 10; i++) {
            State.Work w = new State.Work();
            w.id = s.nextId();
            w.userId = 2;
            w.type = 1;
            w.content = "新的说说" + i;
            w.createTime = 1800000000000L + i;
            s.works.add(w);
        }
        DynamicFragment fragment = open(2, 200, 10);
        assertNull(TestSupport.findText(fragment.binding.recyclerView, "今天带宝宝去公园捡了好多树叶"));
        // autoLoadMore triggers the second page, which adds the remaining 2 rows.
        fragment.binding.smartRefreshLayout.autoLoadMore();
        Idle.until(() -> fragment.adapter.getItemCount() == 12, 5000);

        View like = row(fragment, "今天带宝宝去公园捡了好多树叶").findViewById(R.id.container_like);
        // The tap updates the icon and the count to "1" at once, while the backend catches up
        // asynchronously; the test then waits until user 2's likes contain 2.
        TestSupport.tap(like);
        assertTrue(like.findViewById(R.id.iv_like).isSelected());
        assertEquals("1", ((android.widget.TextView) like.findViewById(R.id.tv_like)).getText().toString());
        Idle.until(() -> s.user(2).likes.contains(2), 5000);
    }

    /**
     * Searches the home fragment's child fragments for the first DynamicFragment. It returns null
     * until the pager has attached one, so callers poll it.
     */
    static DynamicFragment feed(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.homeFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof DynamicFragment) {
                return (DynamicFragment) f;
            }
        }
        return null;
    }

    @Test
    public void followFeedOfTheHomeTabIsTheUserWhoLoggedIn() throws Exception {
        MainActivity main = TestSupport.open(MainActivity.class);
        // Tab 0 is the home tab, whose fragment and view are waited for before its pager is used.
        main.binding.tabBar.getChildAt(0).performClick();
        Idle.until(() -> main.homeFragment != null && main.homeFragment.getView() != null, 5000);
        // the follow page, made while nobody was logged in
        main.homeFragment.binding.viewPager.setCurrentItem(1);
        Idle.until(() -> feed(main) != null && feed(main).adapter != null, 5000);
        DynamicFragment feed = feed(main);
        // Made with nobody logged in, the feed holds uid -1.
        assertEquals(-1, feed.uid);
        // its first load (nobody's feed) is over
        Idle.until(() -> !feed.loading, 5000);
        assertEquals(0, feed.adapter.getItemCount());

        TestSupport.login("13800000001");
        EventBus.getDefault().post(new LoginEvent());
        // The LoginEvent reloads the same feed object for user 1: uid becomes 1 and four rows
        // arrive.
        Idle.until(() -> feed.adapter.getItemCount() == 4, 5000);
        assertEquals(1, feed.uid);
        // the login took the user to the Mine tab; back on the home tab the feed shows
        main.binding.tabBar.getChildAt(0).performClick();
        TestSupport.waitText(feed.binding.recyclerView, "收集的瓶盖拼成一朵花");
        assertNotNull(TestSupport.findText(feed.binding.recyclerView, "今天带宝宝去公园捡了好多树叶"));
    }
}
