/*
 * Covers the charge flow of WalletActivity: the balance and the charge types loaded from Backend,
 * an Alipay order that stays unpaid, and a WeChat result that arrives as a new intent. The wallet
 * checks that result against the order's paid flag before crediting. setUp logs in user 1.
 * wallet() launches the activity and keeps its controller so newIntent can be delivered later.
 * openLoaded waits until the info panel is visible and both charge types are on screen as radio
 * buttons.
 */
package net.xk.douya.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import net.xk.douya.App;
import net.xk.douya.Idle;
import net.xk.douya.TestSupport;
import net.xk.douya.activity.WalletActivity;
import net.xk.douya.backend.Backend;
import net.xk.douya.backend.State;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Issue 7: the wallet shows balance and charge types; a charge makes an order that the payment stand-in leaves unpaid. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Rule
    public final TestSupport support = new TestSupport();

    @Before
    public void setUp() throws Exception {
        TestSupport.login("13800000001"); // user 1: balance 100
    }

    private static WalletActivity openLoaded(ActivityController<WalletActivity> controller) {
        WalletActivity activity = controller.get();
        // The screen counts as loaded only when the info panel is visible and there are exactly
        // two charge buttons.
        Idle.until(() -> activity.binding.walletInfo.getVisibility() == View.VISIBLE
                && activity.chargeTypeGroup.getChildCount() == 2, 5000);
        return activity;
    }

    private static ActivityController<WalletActivity> wallet() {
        return TestSupport.launch(WalletActivity.class, new Intent(App.getInstance(), WalletActivity.class));
    }

    @Test
    public void alipayChargeStaysUnpaid() {
        WalletActivity activity = openLoaded(wallet());
        assertEquals("100", activity.binding.balanceText.getText().toString());
        for (int i = 0; i < 2; i++) {
            State.ChargeType type = Backend.state().chargeTypes.get(i);
            // Each label is the name followed by the amount in full-width brackets; for example, a
            // type with amount 6 reads name + "（6元）".
            assertEquals(type.name + "（" + type.amount + "元）",
                    ((RadioButton) activity.chargeTypeGroup.getChildAt(i)).getText().toString());
        }
        assertEquals(2, activity.binding.payTypeList.getChildCount());
        // Pay type 2 is selected by default; tapping the first pay row selects type 1, as the
        // second test shows.
        assertEquals(2, activity.payTypeAdapter.getSelectedType());

        // Picking the second charge type makes the order's package id 2.
        activity.chargeTypeGroup.getChildAt(1).performClick();
        activity.binding.submitText.performClick();
        // The payment is never completed here, so the wallet reports a failed charge while the
        // order stays in Backend.
        Idle.until(() -> "充值失败".equals(ShadowToast.getTextOfLatestToast()), 5000);

        State.Order order = Backend.state().orders.get(0);
        assertEquals(1, order.userId);
        assertEquals(Backend.state().chargeTypes.get(1).amount, order.amount);
        assertEquals(2, order.chargeType);
        assertEquals(2, order.packageId);
        // The order exists but is unpaid, so the balance stays at 100 both in Backend's state and
        // on screen.
        assertFalse(order.paid);
        assertEquals(100, Backend.state().user(1).balance);
        assertEquals("100", activity.binding.balanceText.getText().toString());
    }

    /** What WXPayEntryActivity sends back to the wallet when WeChat reports the payment done. */
    private static Intent chargeResult(int errCode) {
        // These flags bring a running wallet back to the top, and controller.newIntent delivers
        // the intent to the existing activity instead of creating another.
        Intent intent = new Intent(App.getInstance(), WalletActivity.class);
        intent.putExtra("charge_result", errCode);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Test
    public void wechatResultIsCheckedWithTheOrderStatus() {
        ActivityController<WalletActivity> controller = wallet();
        WalletActivity activity = openLoaded(controller);
        activity.binding.payTypeList.getChildAt(0).performClick();
        assertEquals(1, activity.payTypeAdapter.getSelectedType());
        activity.binding.submitText.performClick();
        // orderId is set once the order reply arrives, so the results below have an order to
        // check.
        Idle.until(() -> activity.orderId != null, 5000);
        State.Order order = Backend.state().orders.get(0);
        assertEquals(1, order.chargeType);

        // not paid yet: the stand-in says so and the balance stays
        controller.newIntent(chargeResult(0));
        Idle.until(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(100, Backend.state().user(1).balance);
        assertEquals("100", activity.binding.balanceText.getText().toString());

        // paid: checked, credited and shown
        order.paid = true;
        controller.newIntent(chargeResult(0));
        // The expected balance is 100 plus the order's amount; an amount of 30, for example, would
        // give 130, both on screen and in Backend's state.
        int balance = 100 + order.amount;
        Idle.until(() -> String.valueOf(balance).equals(activity.binding.balanceText.getText().toString()), 5000);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertEquals(balance, Backend.state().user(1).balance);
    }
}
