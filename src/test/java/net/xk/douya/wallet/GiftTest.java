/*
 * Checks the gift screen against Backend's state: listing a user's gifts, selling one and the
 * sale's effect on balance, gift map and ledger, selling while the balance request fails, and the
 * empty case. The TestSupport rule wraps every test. setUp registers media info for R.raw.bell so
 * that ShadowMediaPlayer can prepare the sound the sale plays. Each test waits for the
 * asynchronous loads, then finds gift pages in the ViewPager through their labels.
 */
package net.xk.douya.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import net.xk.douya.Idle;
import net.xk.douya.R;
import net.xk.douya.TestSupport;
import net.xk.douya.activity.GiftActivity;
import net.xk.douya.backend.Backend;
import net.xk.douya.backend.State;
import net.xk.douya.backend.WalletRoutes;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Issue 7: my gifts (gift/userGift), and selling one (gift/sell) credits the balance. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    @Rule
    public final TestSupport support = new TestSupport();

    @Before
    public void setUp() {
        // the sale plays R.raw.bell
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://net.xk.douya/" + R.raw.bell),
                new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    @Test
    public void sellingAGiftCreditsTheBalance() throws Exception {
        TestSupport.login("13800000001"); // user 1: balance 100, gifts 1 (x2) and 2 (x1)
        GiftActivity activity = TestSupport.open(GiftActivity.class);
        // The gift list and the wallet arrive as separate results, so the test waits for both
        // before reading the balance label.
        Idle.until(() -> activity.gifts.size() == 2 && activity.wallet != null, 5000);
        View pager = activity.binding.viewPager;
        assertEquals("100", activity.binding.tvBalance.getText().toString());
        assertEquals(View.GONE, activity.binding.emptyView.getVisibility());
        assertNotNull(TestSupport.findText(pager, "小红花2株"));
        TextView lollipop = TestSupport.findText(pager, "棒棒糖1株");
        assertNotNull(lollipop);
        // Each gift page is reached through its name label's parent, so tv_count and tv_sell are
        // looked up on that same page.
        View page = (View) lollipop.getParent();
        assertEquals("价值10币", ((TextView) page.findViewById(R.id.tv_count)).getText().toString());
        // a free gift can't be sold
        View freePage = (View) TestSupport.findText(pager, "小红花2株").getParent();
        assertEquals(View.GONE, freePage.findViewById(R.id.tv_sell).getVisibility());

        page.findViewById(R.id.tv_sell).performClick();
        // Worked numbers: a balance of 100 plus the sold gift's value of 10 gives the 110 waited
        // for here.
        Idle.until(() -> "110".equals(activity.binding.tvBalance.getText().toString()), 5000);

        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertNull(TestSupport.findText(pager, "棒棒糖"));
        State.User me = Backend.state().user(1);
        assertEquals(110, me.balance);
        // User 1 held one of gift 2, so the sale removes the key instead of leaving a count of
        // zero.
        assertFalse(me.gifts.containsKey(2));
        // The sale is the newest ledger row, and its difference of +10 matches the credit.
        State.Ledger row = Backend.state().ledger.get(Backend.state().ledger.size() - 1);
        assertEquals(4, row.operationType);
        assertEquals(10, row.difference);
    }

    @Test
    public void sellingWithoutTheBalanceStillSells() throws Exception {
        TestSupport.login("13800000001");
        // The balance route is swapped for one that always fails, so the screen opens with the
        // error toast and no wallet.
        Backend.route("wallet/balance", req -> {
            throw Backend.fail(0, "服务器开小差了");
        });
        GiftActivity activity;
        try {
            activity = TestSupport.open(GiftActivity.class);
            Idle.until(() -> "服务器开小差了".equals(ShadowToast.getTextOfLatestToast()), 5000);
        } finally {
            // Done in finally so the wallet routes are registered again even if opening or waiting
            // throws, and the sale below is answered.
            WalletRoutes.register();
        }
        Idle.until(() -> activity.gifts.size() == 2, 5000);
        View page = (View) TestSupport.findText(activity.binding.viewPager, "棒棒糖1株").getParent();
        page.findViewById(R.id.tv_sell).performClick();
        Idle.until(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertNull(TestSupport.findText(activity.binding.viewPager, "棒棒糖"));
        // Backend still credits 100 + 10 even though the screen never received a balance.
        assertEquals(110, Backend.state().user(1).balance);
    }

    @Test
    public void noGiftsShowsTheEmptyView() throws Exception {
        TestSupport.login("13800000002");
        GiftActivity activity = TestSupport.open(GiftActivity.class);
        Idle.until(() -> activity.binding.emptyView.getVisibility() == View.VISIBLE, 5000);
        // User 2 has no gifts, so the pager has no pages at all.
        assertEquals(0, activity.binding.viewPager.getChildCount());
    }
}
