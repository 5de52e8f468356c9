/*
 * Checks the discover feed shown by MainActivity's goodFragment. Load more adds pages until an
 * empty page sets no-more-data, and pull to refresh starts over and clears that state. A refresh
 * also brings back banners and drops a picture the backend no longer has. A failing feed route
 * shows its message and the empty view until a refresh recovers. setUp adds works to Backend state
 * before each test, and the tests edit Backend.state() between loads, which the next request
 * reads.
 */
package net.xk.douya.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import net.xk.douya.Idle;
import net.xk.douya.R;
import net.xk.douya.TestSupport;
import net.xk.douya.activity.MainActivity;
import net.xk.douya.backend.Backend;
import net.xk.douya.backend.FeedRoutes;
import net.xk.douya.backend.State;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Issue 4: the discover feed pages on load more, stops at an empty page, and a refresh starts over. */
@RunWith(RobolectricTestRunner.class)
public class FeedPagingTest {

    @Rule
    public final TestSupport support = new TestSupport();

    @Before
    public void setUp() {
        // 16 public works in all: a full first page (10) and a second one
        State s = Backend.state();
        // Works 101 to 111 get createTime 1 to 11, so a higher number is newer, and all of them
        // are older than the seed's works.
        for (int i = 1; i <= 11; i++) {
            State.Work w = new State.Work();
            w.id = 100 + i;
            w.userId = 2;
            w.content = "手工作品第" + i + "号";
            w.createTime = i;
            s.works.add(w);
        }
    }

    @Test
    public void discoverFeedPagesOnLoadMore() {
        MainActivity main = TestSupport.open(MainActivity.class);
        View feed = main.goodFragment.getView();
        SmartRefreshLayout refresh = feed.findViewById(R.id.smart_refresh_layout);
        // page 1: the ten most liked, then the newest (the seed's works are newer than these)
        TestSupport.waitText(feed, "手工作品第10号");
        // The oldest added work, number 1, falls past the ten rows of page 1.
        assertNull(TestSupport.findText(feed, "手工作品第1号"));

        assertTrue(refresh.autoLoadMore());
        TestSupport.waitText(feed, "手工作品第1号");
        // Page 2 is appended, so page 1's rows are still there.
        assertNotNull(TestSupport.findText(feed, "手工作品第10号"));

        // page 3 is empty: no more data, so load more stops
        ClassicsFooter footer = footer(refresh);
        // The third load returns nothing; once the footer shows the no-more-data text, further
        // load more calls return false.
        assertTrue(refresh.autoLoadMore());
        Idle.until(() -> "没有更多数据了".equals(footer.getText().toString()), 5000);
        assertFalse(refresh.autoLoadMore());

        // pull to refresh starts over from page 1 and allows loading more again
        refresh.autoRefresh();
        // A refresh replaces the list with page 1, so work number 1 disappears until load more
        // fetches page 2 again.
        Idle.until(() -> TestSupport.findText(feed, "手工作品第1号") == null, 5000);
        assertTrue(refresh.autoLoadMore());
        TestSupport.waitText(feed, "手工作品第1号");
    }

    @Test
    public void refreshShowsTheBannerAgainAndNoPictureLeftFromBefore() {
        // The banners are copied before clearing so the same ones can be restored later in the
        // test.
        List<State.Banner> banners = new ArrayList<>(Backend.state().banners);
        Backend.state().banners.clear();
        MainActivity main = TestSupport.open(MainActivity.class);
        View feed = main.goodFragment.getView();
        View cell = TestSupport.waitText(feed, "收集的瓶盖拼成一朵花");
        // Walks up from the matched text view to the first ancestor that contains iv_work, which
        // is that work's cell.
        while (cell.findViewById(R.id.iv_work) == null) {
            cell = (View) cell.getParent();
        }
        View picture = cell.findViewById(R.id.iv_work);
        View banner = feed.findViewById(R.id.banner);
        // With no banners the banner view is gone, and the work's picture is showing.
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.VISIBLE, picture.getVisibility());

        // banners are back and work 6 lost its pictures
        Backend.state().banners.addAll(banners);
        // The picture view captured above is expected to belong to work 6, so it must hide once
        // the refresh returns that work without pictures.
        Backend.state().work(6).pics.clear();
        ((SmartRefreshLayout) feed.findViewById(R.id.smart_refresh_layout)).autoRefresh();
        Idle.until(() -> banner.getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.GONE, picture.getVisibility());
    }

    /**
     * Scans only the refresh layout's direct children for a ClassicsFooter and fails the test if
     * none is found.
     */
    static ClassicsFooter footer(SmartRefreshLayout refresh) {
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof ClassicsFooter) {
                return (ClassicsFooter) refresh.getChildAt(i);
            }
        }
        throw new AssertionError("no footer");
    }

    @Test
    public void failedLoadShowsTheMessageAndARefreshLoadsAgain() {
        // Replaces the feed route with one that always fails with this message.
        // FeedRoutes.register in finally restores the normal routes before the refresh below and
        // before later tests, even if the toast never appears.
        Backend.route("work/good", req -> {
            throw Backend.fail(0, "服务器开小差了");
        });
        MainActivity main;
        try {
            main = TestSupport.open(MainActivity.class);
            Idle.until(() -> "服务器开小差了".equals(ShadowToast.getTextOfLatestToast()), 5000);
        } finally {
            FeedRoutes.register();
        }
        View feed = main.goodFragment.getView();
        // After the failed first load, the feed shows its empty view.
        assertTrue(feed.findViewById(R.id.empty_view).isShown());

        ((SmartRefreshLayout) feed.findViewById(R.id.smart_refresh_layout)).autoRefresh();
        TestSupport.waitText(feed, "收集的瓶盖拼成一朵花");
        assertFalse(feed.findViewById(R.id.empty_view).isShown());
    }
}
