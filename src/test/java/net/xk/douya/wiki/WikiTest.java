/*
 * Exercises a work's wiki screens against Backend's wiki state: the list with its hot and date
 * orders, opening in-app and third-party entries, refreshing and paging, the options menu, adding
 * an entry with a picture, and associating an existing entry found by search. Several tests first
 * attach wiki 3 to work 1, so the list for work 1 holds two entries. A route swapped to fail is
 * restored with WikiRoutes.register in a finally block, so later steps are answered again.
 */
package net.xk.douya.wiki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.dialog.WikiOptionDialog;

import java.time.Duration;

import net.xk.douya.Idle;
import net.xk.douya.R;
import net.xk.douya.TestSupport;
import net.xk.douya.activity.WebViewActivity;
import net.xk.douya.activity.WikiActivity;
import net.xk.douya.activity.WikiAddActivity;
import net.xk.douya.activity.WikiAssociateActivity;
import net.xk.douya.activity.WikiListActivity;
import net.xk.douya.backend.Backend;
import net.xk.douya.backend.State;
import net.xk.douya.backend.WikiRoutes;
import net.xk.douya.fragment.WikiFragment;
import net.xk.douya.view.dialog.CommonDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 10: a work's wiki entries, adding one, associating one. */
@RunWith(RobolectricTestRunner.class)
public class WikiTest {

    @Rule
    public final TestSupport support = new TestSupport();

    /** The row of the wiki list showing text. */
    static View row(View list, String text) {
        // Finds the list item showing text by walking up to its item_wiki_root view, so taps and
        // lookups act on the whole row.
        return TestSupport.row(list, text, R.id.item_wiki_root);
    }

    /** Started from its intent (nothing in the app opens it). */
    static WikiListActivity openList(int workId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WikiListActivity.class);
        // KEY_WID carries the work whose entries the list loads.
        intent.putExtra("KEY_WID", workId);
        return TestSupport.open(WikiListActivity.class, intent);
    }

    @Test
    public void listShowsTheWorksEntriesAndOpensThem() {
        // the stand-in's third-party entry attached to work 1 next to its in-app one
        Backend.state().wiki(3).workIds.add(1);
        WikiListActivity activity = openList(1);
        WikiFragment hot = activity.hotFragment;
        // The two entries are wiki 1, which is in-app, and wiki 3, attached above.
        Idle.until(() -> hot.adapter.getItemCount() == 2, 5000);
        assertEquals("纸杯", hot.adapter.getItems().get(0).getTitle());

        // an in-app entry opens WikiActivity, which shows it
        TestSupport.tap(row(hot.binding.recyclerView, "纸杯"));
        Intent wiki = shadowOf(activity).getNextStartedActivity();
        assertEquals(WikiActivity.class.getName(), wiki.getComponent().getClassName());
        // The intent from the tap is opened by hand, and the shown title and content prove which
        // entry it carried.
        WikiActivity shown = TestSupport.open(WikiActivity.class, wiki);
        assertEquals("纸杯", shown.binding.topBar.getTitle());
        assertEquals("一次性纸杯，可剪可画，适合做小动物。", shown.binding.tvContent.getText().toString());

        // any other entry opens its web page
        TestSupport.tap(row(hot.binding.recyclerView, "树叶"));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The third-party entry's URL is passed on unchanged as KEY_REQUEST_URL.
        assertEquals("https://baike.baidu.com/item/树叶", web.getStringExtra("KEY_REQUEST_URL"));
    }

    @Test
    public void refreshedRowsDropAStaleCoverAndAFailedNextPageKeepsThem() {
        Backend.state().wiki(3).workIds.add(1);
        WikiListActivity activity = openList(1);
        WikiFragment hot = activity.hotFragment;
        Idle.until(() -> hot.adapter.getItemCount() == 2, 5000);
        // The row view is kept, so the checks below rely on the refresh rebinding this same view.
        View paperCup = row(hot.binding.recyclerView, "纸杯");
        assertEquals(View.VISIBLE, paperCup.findViewById(R.id.iv_cover).getVisibility());

        // the entry became a third-party one: its refreshed row shows no cover
        Backend.state().wiki(1).type = 2;
        hot.binding.smartRefreshLayout.autoRefresh();
        Idle.until(() -> paperCup.findViewById(R.id.tv_third_tip).getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.GONE, paperCup.findViewById(R.id.iv_cover).getVisibility());

        // the next page fails: the rows stay
        Backend.route("wiki/list", req -> {
            throw Backend.fail(0, "服务器开小差了");
        });
        try {
            // autoLoadMore returns true only when it actually starts a load, so the failure below
            // is really exercised.
            assertTrue(hot.binding.smartRefreshLayout.autoLoadMore());
            // hot.loading turns false once the failed page has been handled.
            Idle.until(() -> !hot.loading, 5000);
        } finally {
            WikiRoutes.register();
        }
        assertEquals(View.VISIBLE, hot.binding.recyclerView.getVisibility());
    }

    @Test
    public void listScreenFromItsIntentHasBothOrdersAndTheOptions() throws Exception {
        Backend.state().wiki(3).workIds.add(1);
        TestSupport.login("13800000002");
        WikiListActivity activity = openList(1);
        // The pager has two pages: the hot order and the date order.
        assertEquals(2, activity.pagerAdapter.getCount());
        activity.binding.viewPager.setCurrentItem(1);
        WikiFragment date = activity.dateFragment;
        // The date fragment's adapter can still be null right after the page is selected, hence
        // the null check before counting.
        Idle.until(() -> date.adapter != null && date.adapter.getItemCount() == 2, 5000);
        // newest first
        assertEquals("树叶", date.adapter.getItems().get(0).getTitle());

        TestSupport.tap(activity.binding.topBar.getTextView_right());
        WikiOptionDialog options = (WikiOptionDialog) ShadowDialog.getLatestDialog();
        // Runs the main looper so the options dialog is set up before its add button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.tap(options.binding.tvAdd);
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(WikiAddActivity.class.getName(), add.getComponent().getClassName());
        // The work id from the list is passed on to WikiAddActivity.
        assertEquals(1, add.getIntExtra("KEY_WID", 0));
    }

    @Test
    public void addsAnEntryWithAPicture() throws Exception {
        TestSupport.login("13800000002");
        // Storage is granted so that tapping the image view can start the picker.
        TestSupport.grantStorage();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WikiAddActivity.class);
        intent.putExtra("KEY_WID", 2);
        WikiAddActivity activity = TestSupport.open(WikiAddActivity.class, intent);

        activity.binding.etTitle.setText("卡纸");
        TestSupport.tap(activity.binding.tvSubmit);
        // A title without content is refused with this toast, before any picture is asked for.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        activity.binding.etContent.setText("硬一点的彩色纸，做立体作品用。");
        TestSupport.tap(activity.binding.imageView);
        // The picker is started for a result, and pick answers request 100 with a 64×48 picture.
        Idle.until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null, 5000);
        TestSupport.pick(activity, 100, TestSupport.picture("picked.jpg", 64, 48, 0xFFC800));
        TestSupport.tap(activity.binding.tvSubmit);
        // The add screen finishes only after the entry is saved, which is why the state is read
        // afterwards.
        Idle.until(activity::isFinishing, 10000);

        State.Wiki added = Backend.state().wikis.stream().filter(k -> "卡纸".equals(k.title)).findFirst().orElse(null);
        assertNotNull(added);
        assertTrue(added.workIds.contains(2));
        assertEquals(2, added.userId);
        assertEquals("硬一点的彩色纸，做立体作品用。", added.content);
        // The uploaded picture's URL starts with Backend.baseUrl() plus "oss/4/", and its width of
        // 64 is the picked picture's.
        assertTrue(added.pic.picUrl.startsWith(Backend.baseUrl() + "oss/4/"));
        assertEquals(64, added.pic.width);
    }

    @Test
    public void searchesAndAssociatesAnEntry() throws Exception {
        TestSupport.login("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WikiAssociateActivity.class);
        intent.putExtra("KEY_WID", 1);
        WikiAssociateActivity activity = TestSupport.open(WikiAssociateActivity.class, intent);

        activity.binding.etSearch.setText("彩泥");
        // the search waits a second after the last keystroke
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Idle.until(() -> activity.adapter.getItemCount() == 1, 5000);

        // The associate icon sits inside the matched row, and its tap opens a CommonDialog to
        // confirm.
        TestSupport.tap(row(activity.binding.recyclerView, "彩泥").findViewById(R.id.iv_associate));
        CommonDialog confirm = (CommonDialog) ShadowDialog.getLatestDialog();
        TestSupport.tap(confirm.findViewById(R.id.tv_sure));
        Idle.until(activity::isFinishing, 5000);
        assertEquals("关联成功", ShadowToast.getTextOfLatestToast());
        // After confirming, wiki 2 lists work 1 among its works.
        assertTrue(Backend.state().wiki(2).workIds.contains(1));
    }
}
