/*
 * Static helpers for user actions. A follow toggle needs a login and is counted as an analytics
 * event before the FocusParam is posted, the balance is fetched with a plain request, and the user
 * center opens with the uid as an intent extra.
 */
package app.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tendcloud.tenddata.TCAgent;

import net.xk.douya.activity.UserCenterActivity;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.param.user.FocusParam;
import net.xk.douya.net.param.wallet.BalanceParam;

public class UserActions {


    public static void toggleFocus(Activity activity, int uid, boolean cancel, NetContract.Presenter presenter) {
        // When no one is logged in, checkLogin opens the login screen, and nothing is counted or
        // sent.
        if(UserSession.checkLogin(activity)) {
            //统计
            TCAgent.onEvent(activity, "focus_click");
            presenter.post(new FocusParam(uid, cancel));
        }
    }

    public static void loadBalance(NetContract.Presenter presenter) {
        presenter.request(new BalanceParam());
    }

    public static void openUserCenter(Context context, int userId) {
        Intent intent = new Intent(context, UserCenterActivity.class);
        // The id travels under the key KEY_UID, so the receiving screen must read that same
        // string.
        intent.putExtra("KEY_UID", userId);
        context.startActivity(intent);
    }


}
