// Stands in for the WeChat OpenSDK's WXAPIFactory: WeChat is never installed here, so every call logs and fails.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXAPIFactory {

    private static final String TAG = "WXAPI";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    /**
     * The checkSignature flag is ignored, and the API returned never contacts WeChat: every method
     * only logs and returns false.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        Log.i(TAG, "createWXAPI " + appId);
        return new IWXAPI() {
            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                Log.i(TAG, "handleIntent " + intent + ": WeChat not installed, nothing to handle");
                return false;
            }

            @Override
            public boolean registerApp(String id) {
                Log.i(TAG, "registerApp " + id + ": WeChat not installed");
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Log.i(TAG, "sendReq " + req.getClass().getSimpleName() + ": WeChat not installed, not sent");
                return false;
            }
        };
    }
}
