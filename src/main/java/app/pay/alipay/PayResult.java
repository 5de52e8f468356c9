/*
 * Pulls resultStatus out of the raw result map from Alipay's payV2. Other keys are ignored.
 */
package app.pay.alipay;

import java.util.Map;

/**
 * 支付宝 payV2 的返回结果，resultStatus 为 "9000" 表示支付成功
 */
public class PayResult {
    public String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        // A null map, or one without the key, leaves resultStatus null, which no status comparison
        // matches.
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
