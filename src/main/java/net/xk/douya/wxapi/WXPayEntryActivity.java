/*
 * Handles payment results from the WeChat open SDK. onCreate and onNewIntent pass the intent to
 * the IWXAPI, and onResp reports the outcome. Responses that are not payments only close the
 * activity.
 */
package net.xk.douya.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.media.ToastUtil;

import net.xk.douya.R;
import net.xk.douya.activity.WalletActivity;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Success shows no toast, while cancel and any other code show a message; all of them
            // still go on to the wallet.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtil.showToastRes(R.string.charge_cancel);
                    break;
                default:
                    ToastUtil.showToastRes(R.string.charge_fail);
                    break;
            }
            Intent intent = new Intent(this, WalletActivity.class);
            // The raw errCode is passed, so the wallet receives cancel and failure codes as well
            // as success.
            intent.putExtra("charge_result", resp.errCode);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        // Runs for every response type.
        finish();
    }
}
