/*
 * Opens the wallet detail through the wallet's more menu, checks that ledger rows page in newest
 * first, and checks the empty view for a user without records. The test seeds twelve rows for user
 * 1. The first page shows 10, and loading more brings the list to 13, so Backend already holds one
 * row for that user: a charge of 100.
 */
package net.xk.douya.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.dialog.WalletMoreDialog;

import net.xk.douya.Idle;
import net.xk.douya.R;
import net.xk.douya.TestSupport;
import net.xk.douya.activity.WalletActivity;
import net.xk.douya.activity.WalletDetailActivity;
import net.xk.douya.backend.Backend;
import net.xk.douya.backend.State;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Issue 7: the wallet's "more" menu opens the detail, which pages through the stand-in's records. */
@RunWith(RobolectricTestRunner.class)
public class WalletDetailTest {

    @Rule
    public final TestSupport support = new TestSupport();

    /**
     * Reads the text of the TextView with the given id inside a row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsAndPagesTheRecords() throws Exception {
        TestSupport.login("13800000001");
        for (int i = 1; i <= 12; i++) {
            State.Ledger row = new State.Ledger();
            // Ids 101 to 112 with times one minute apart make row 12 the newest, so it lists
            // first.
            row.id = 100 + i;
            row.userId = 1;
            row.operationType = 3;
            row.operationTime = 1717200000000L + i * 60000L;
            row.difference = -10;
            row.description = "送出棒棒糖" + i;
            Backend.state().ledger.add(row);
        }
        WalletActivity wallet = TestSupport.open(WalletActivity.class);
        wallet.binding.topBar.rightTextView.performClick();
        // Runs the main looper so the dialog opened by the tap is shown before getLatestDialog
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog more = ShadowDialog.getLatestDialog();
        assertTrue(more instanceof WalletMoreDialog);
        more.findViewById(R.id.tv_detail).performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(WalletDetailActivity.class.getName(), next.getComponent().getClassName());

        WalletDetailActivity activity = TestSupport.open(WalletDetailActivity.class, next);
        // A page holds 10 rows, so the first load stops at 10 of the 13.
        Idle.until(() -> activity.adapter.getItemCount() == 10, 5000);
        View first = activity.binding.recyclerView.getChildAt(0);
        assertEquals("送出礼物", text(first, R.id.tv_title));
        assertEquals("-10", text(first, R.id.tv_count));
        // Rows are newest first, so the first is seeded row 12, whose difference of −10 is shown
        // as "-10".
        assertEquals("送出棒棒糖12", text(first, R.id.tv_description));

        activity.binding.refreshLayout.autoLoadMore();
        // 12 seeded rows plus the one Backend already held for user 1 make 13.
        Idle.until(() -> activity.adapter.getItemCount() == 13, 5000);
        // getChildAt(12) assumes all 13 rows are laid out as children, and the last of them is the
        // older charge of 100.
        View last = activity.binding.recyclerView.getChildAt(12);
        assertEquals("充值", text(last, R.id.tv_title));
        assertEquals("100", text(last, R.id.tv_count));
        assertEquals(View.GONE, activity.binding.emptyView.getVisibility());
    }

    @Test
    public void noRecordsShowsTheEmptyView() throws Exception {
        TestSupport.login("13800000002");
        WalletDetailActivity activity = TestSupport.open(WalletDetailActivity.class);
        Idle.until(() -> activity.binding.emptyView.getVisibility() == View.VISIBLE, 5000);
        // User 2 has no records, so the empty view replaces the list.
        assertEquals(View.GONE, activity.binding.recyclerView.getVisibility());
    }
}
