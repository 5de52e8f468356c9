/*
 * Starts an Alipay payment from an order's sign string on a new thread and reports the outcome
 * through EventBus as a RankedSlot event. A status of "9000" posts RankedSlot.count, while any
 * other status or an empty sign posts RankedSlot.baseId.
 */
package app.pay.alipay;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import app.event.RankedSlot;
import app.pay.Payment;

import java.util.Map;

import net.xk.douya.activity.WalletActivity;
import net.xk.douya.bean.wallet.OrderBean;

public class AlipayPayment extends Payment {
    public AlipayPayment(WalletActivity activity) {
        super(activity);
    }

    @Override
    public void pay(OrderBean order, String type) {
        startPay(order.getSign());
    }

    /**
     * Only the first argument is read, so at least one is required.
     */
    public void startPay(String... params) {
        sign = params[0];   // 订单信息
        // An empty or null sign posts the baseId event at once and starts no thread.
        if (TextUtils.isEmpty(sign)) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new RankedSlot(RankedSlot.baseId));
            return;
        }
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(sign, true);

                Log.i("msp", result.toString());
                PayResult payResult = new PayResult(result);
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new RankedSlot(RankedSlot.count));
                } else {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new RankedSlot(RankedSlot.baseId));
                }

            }
        };

        // The payment call and result handling run off the calling thread, so startPay returns
        // immediately.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
