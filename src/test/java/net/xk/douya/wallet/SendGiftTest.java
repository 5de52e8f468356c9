/*
 * Sends gifts from a work detail's gift sheet and checks the payment path: a confirm dialog with
 * words, then a pay-password dialog, and the result in Backend's state. openGiftSheet opens
 * WorkDetailActivity for a work id, taps the gift button and waits until the sheet shows the
 * expected balance. confirm picks a gift, sends, checks the confirm text, enters words and returns
 * the dialog that follows. That dialog is the password entry, or for a user without a pay password
 * a prompt to set one. The dictionary is loaded before each test because the gift items come from
 * it.
 */
package net.xk.douya.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import net.xk.douya.App;
import net.xk.douya.Idle;
import net.xk.douya.R;
import net.xk.douya.TestSupport;
import net.xk.douya.activity.SMSActivity;
import net.xk.douya.activity.WorkDetailActivity;
import net.xk.douya.backend.Backend;
import net.xk.douya.backend.State;
import net.xk.douya.view.SendGiftView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 7: send a gift on a work from the work detail's gift sheet (gift/send), paid from the balance. */
@RunWith(RobolectricTestRunner.class)
public class SendGiftTest {

    @Rule
    public final TestSupport support = new TestSupport();

    @Before
    public void setUp() {
        // the gift items come from the dictionary, loaded at the start as the splash does
        TestSupport.loadDictionary();
    }

    /** The work's detail (as WorkActions.openWorkDetail opens it), its gift button tapped, the balance shown. */
    private static SendGiftView openGiftSheet(int workId, String balance) {
        Intent intent = new Intent(App.getInstance(), WorkDetailActivity.class);
        intent.putExtra("KEY_WID", workId);
        WorkDetailActivity activity = TestSupport.open(WorkDetailActivity.class, intent);
        // The gift button is tapped only after the work's detail has loaded.
        Idle.until(() -> activity.workDetail != null, 5000);
        TestSupport.tap(activity.binding.containerGift);
        // The wait covers three conditions in order: the sheet exists, its balance label is bound,
        // and the label shows the expected balance, which may be filled later than the sheet.
        Idle.until(() -> activity.giftView != null && activity.giftView.coinCountText != null
                && balance.equals(activity.giftView.coinCountText.getText().toString()), 5000);
        return activity.giftView;
    }

    /** Picks the gift at position, taps send and confirms with words; returns the dialog that follows. */
    private static Dialog confirm(SendGiftView sheet, int position, String words, String expectedText) {
        // position indexes the RecyclerView's laid-out children, so it works only while every gift
        // item is on screen; the sheet here holds three.
        sheet.giftRecyclerView.getChildAt(position).performClick();
        sheet.sendButton.performClick();
        // Right after send, the newest dialog is the confirm dialog, whose text names the price,
        // the recipient and the gift.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(expectedText, ((TextView) dialog.findViewById(R.id.gift_words_tv)).getText().toString());
        ((EditText) dialog.findViewById(R.id.gift_words_et)).setText(words);
        dialog.findViewById(R.id.tv_sure).performClick();
        Dialog next = ShadowDialog.getLatestDialog();
        // Proves that tv_sure opened a new dialog rather than leaving the confirm dialog as the
        // newest one.
        assertNotSame(dialog, next);
        return next;
    }

    @Test
    public void sendingAGiftPaysFromTheBalance() throws Exception {
        TestSupport.login("13800000001"); // user 1: balance 100, pay password 666666
        SendGiftView sheet = openGiftSheet(3, "100");
        assertEquals("3", sheet.freeFlowerCountText.getText().toString());
        assertEquals(3, sheet.giftRecyclerView.getChildCount());

        // Position 1 is the 10-coin gift, and the next dialog must ask for exactly that amount.
        Dialog pwd = confirm(sheet, 1, "做得真好", "确定花10币送给手作达人一个棒棒糖吗？");
        assertEquals("支付 10 币", ((TextView) pwd.findViewById(R.id.tv_pay_amount)).getText().toString());
        ((EditText) pwd.findViewById(R.id.et_code)).setText("666666");
        Idle.until(() -> "送礼成功".equals(ShadowToast.getTextOfLatestToast()), 5000);

        State s = Backend.state();
        // Worked numbers: 100 − 10 leaves 90, user 3 now holds one of gift 2, and the work's gift
        // count goes from 0 to 1.
        assertEquals(90, s.user(1).balance);
        assertEquals(Integer.valueOf(1), s.user(3).gifts.get(2));
        assertEquals(1, s.work(3).giftCount);
        // The newest message has type 5 and carries the words typed in the confirm dialog.
        State.Msg msg = s.messages.get(s.messages.size() - 1);
        assertEquals(5, msg.msgType);
        assertEquals("做得真好", msg.content);
        assertFalse(pwd.isShowing());
        // the sheet opened again shows the new balance
        assertEquals("90", openGiftSheet(3, "90").coinCountText.getText().toString());
    }

    @Test
    public void tooLittleBalanceShowsTheStandInsMessage() throws Exception {
        TestSupport.login("13800000001");
        SendGiftView sheet = openGiftSheet(3, "100");
        // The sheet still shows 100, so the 50-coin gift at position 2 passes the sheet and the
        // refusal comes from Backend's check against 30.
        Backend.state().user(1).balance = 30; // spent elsewhere since the sheet opened

        Dialog pwd = confirm(sheet, 2, "", "确定花50币送给手作达人一个小汽车吗？");
        ((EditText) pwd.findViewById(R.id.et_code)).setText("666666");
        Idle.until(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()), 5000);

        assertEquals(30, Backend.state().user(1).balance);
        assertEquals(0, Backend.state().work(3).giftCount);
        // After the refusal, sending is false again and the password dialog stays open, so the
        // user can retry.
        assertFalse(sheet.sending);
        assertTrue(pwd.isShowing());
    }

    @Test
    public void withoutPayPasswordItIsSetFirst() throws Exception {
        TestSupport.login("13800000003");
        SendGiftView sheet = openGiftSheet(1, "20");

        // User 3 has a balance of 20 and no pay password, so the dialog after confirming asks them
        // to set one.
        Dialog ask = confirm(sheet, 1, "", "确定花10币送给豆豆妈妈一个棒棒糖吗？");
        assertEquals("还没有设置支付密码，请先设置", ((TextView) ask.findViewById(R.id.msg_tv)).getText().toString());
        ask.findViewById(R.id.tv_sure).performClick();
        Intent next = shadowOf(sheet.activity).getNextStartedActivity();
        assertEquals(SMSActivity.class.getName(), next.getComponent().getClassName());
        // The intent's KEY_TYPE must be 2; the default of 1 in the read makes a missing extra fail
        // the check.
        assertEquals(2, next.getIntExtra("KEY_TYPE", 1));
        // Nothing was paid, so the balance stays at 20.
        assertEquals(20, Backend.state().user(3).balance);
    }
}
