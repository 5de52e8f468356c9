// Stands in for Alipay's PayTask: pays nothing; answers "cancelled" (6001).
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers resultStatus, result and memo like the real SDK. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // Any orderInfo gets 6001 back at once. Alipay's payV2 blocks until the payment ends and
        // is meant to run off the main thread.
        Log.i("PayTask", "payV2 " + orderInfo + " -> 6001");
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
