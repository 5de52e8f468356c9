/*
 * Receives results that the WeChat open SDK sends back to the app. onCreate and onNewIntent pass
 * the intent to the IWXAPI, which calls onResp. onResp turns the result code and type into a
 * toast, an EventBus post or a jump to WalletActivity, and then finishes the activity.
 */
package net.xk.douya.wxapi;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.config.AppGlobals;
import app.event.ShareEvent;
import app.event.WechatAuthEvent;
import app.media.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import net.xk.douya.R;
import net.xk.douya.activity.WalletActivity;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    public IWXAPI api;

    public final void lockPortrait() {
        try {
            // A failure here is printed, and creation continues without the lock.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lockPortrait();
        api = WXAPIFactory.createWXAPI(this.getApplicationContext(), "YOUR_WX_APP_ID", true);
        try {
            Intent intent = getIntent();
            // A failure here is printed. onResp is then never called, so nothing finishes the
            // activity.
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the result being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtil.showToast("授权失败");
                break;
            case BaseResp.ErrCode.ERR_OK:
                // On success the branch follows the command type, and each cast matches its type:
                // auth yields a code, a sent message a ShareEvent, a payment a jump to the wallet.
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    SendAuth.Resp response = (SendAuth.Resp) resp;
                    String code = response.code;
                    // The auth code is posted only when the login user's id is -1; otherwise it is
                    // dropped.
                    if (AppGlobals.loginUser.getId() == -1) {
                        EventBus.getDefault().post(new WechatAuthEvent(1, code));
                    }
                } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    EventBus.getDefault().post(new ShareEvent());
                } else if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    PayResp payResp = (PayResp) resp;
                    Intent intent = new Intent(this, WalletActivity.class);
                    intent.putExtra("charge_result", payResp.errCode);
                    // CLEAR_TOP with SINGLE_TOP reuses a WalletActivity already in the task, which
                    // then gets the result through onNewIntent.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtil.showToastRes(R.string.operation_cancel);
                break;
            default:
                ToastUtil.showToastRes(R.string.operation_fail);
                break;
        }
        // Every branch reaches this, so the activity closes after any response.
        finish();
    }
}
