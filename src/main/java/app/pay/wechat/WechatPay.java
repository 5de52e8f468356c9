/*
 * Sends WeChat Pay payments: it builds a PayReq from the server's prepay id, signs its fields with
 * an MD5 over them in sorted key order, and passes it to the WeChat SDK. init must run before pay
 * so that sendRequest has an API instance; otherwise pay only shows a failure toast. The single
 * payReq is reused and refilled for each payment.
 */
package app.pay.wechat;

import app.media.ToastUtil;
import app.pay.Payment;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.LinkedHashMap;

import net.xk.douya.R;
import net.xk.douya.activity.BaseActivity;
import net.xk.douya.bean.wallet.OrderBean;

public class WechatPay extends Payment {

    public PayReq            payReq;
    public IWXAPI            api; //微信支付api

    public WechatPay(BaseActivity activity) {
        super(activity);
    }

    /**
     * Returns the MD5 of the buffer as 32 lowercase hex characters, or null if MD5 is unavailable.
     */
    public static final String toMd5Hex(byte[] buffer) {
        final char DIGITS[] = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        };

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(buffer);
            byte[] bbytes = messageDigest.digest();

            final int l = bbytes.length;
            int outCount = 0;
            char[] out = new char[l << 1];

            // two characters form the hex value.
            for (int i = 0; i < l; i++) {
                // High nibble first, so byte 0xAB gives 'a' then 'b'; masking with 0xF0 before >>>
                // 4 keeps sign extension from making an index above 15.
                out[outCount++] = DIGITS[(0xF0 & bbytes[i]) >>> 4];
                out[outCount++] = DIGITS[0x0F & bbytes[i]];
            }

            return new String(out);
        } catch (Exception e) {
            // Ignored
        }

        return null;
    }

    @Override
    public void init() {
        // The app id passed here is null; it is registered later in sendRequest.
        api = WXAPIFactory.createWXAPI(activity, null);
    }

    @Override
    public void pay(OrderBean orderBean, String orderNo) {
        // The order number travels as the request's extData.
        fillRequest(orderBean.getPrepay_id(), orderNo);
        sendRequest();
    }

    /**
     * Builds "k1=v1&k2=v2&...&key=..." in the map's insertion order and returns the MD5 hex in
     * upper case; because order changes the hash, callers must insert keys already sorted.
     */
    public final String sign(LinkedHashMap<String, String> map) {
        StringBuilder o = new StringBuilder();
        for (String k : map.keySet()) {
            // A null value is written as the text "null".
            o.append(k).append('=').append(map.get(k)).append('&');
        }
        o.append("key=").append("YOUR_WECHAT_PAY_API_KEY");
        return toMd5Hex(o.toString().getBytes()).toUpperCase();
    }

    public final String createNonceStr() {
        // 16 random bytes, hashed into a 32-character hex nonce.
        byte[] seed = new byte[16];
        new SecureRandom().nextBytes(seed);
        return toMd5Hex(seed);
    }

    public final void fillRequest(String prepayId, String extData) {
        if (payReq == null) {
            payReq = new PayReq();
        }

        payReq.appId = "YOUR_WECHAT_APP_ID";
        payReq.partnerId = "";
        payReq.prepayId = prepayId;
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = createNonceStr();
        payReq.timeStamp = String.valueOf(getTimestamp());
        payReq.extData = extData;

        // The keys are inserted in ASCII order, so sign produces the sorted-key string without
        // sorting.
        LinkedHashMap<String, String> map = new LinkedHashMap<>(6);
        map.put("appid", payReq.appId);
        map.put("noncestr", payReq.nonceStr);
        map.put("package", payReq.packageValue);
        map.put("partnerid", payReq.partnerId);
        map.put("prepayid", payReq.prepayId);
        map.put("timestamp", payReq.timeStamp);
        payReq.sign = sign(map);
    }

    public final long getTimestamp() {
        // Seconds since the epoch, not milliseconds.
        return System.currentTimeMillis() / 1000;
    }

    public final void sendRequest() {
        // Covers pay being called before init.
        if (api == null) {
            ToastUtil.showToastRes(R.string.charge_fail);
            return;
        }
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.sendReq(payReq);
    }

}
