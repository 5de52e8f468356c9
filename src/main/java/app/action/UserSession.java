/*
 * Keeps the in-memory logged-in user in AppGlobals in step with the server. refreshUserInfo sends
 * a user lookup through this session's own NetPresenter, and onSuccess copies the returned HHUser
 * fields into AppGlobals.loginUser, stores it through UserDao and posts a UserInfoChangeEvent. The
 * presenter is built with this session as its listener, so results for every request it sends
 * arrive here. Static helpers also handle login gating and map error codes to messages.
 */
package app.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.config.AppGlobals;
import app.db.UserDao;
import app.event.UserInfoChangeEvent;
import app.media.DateUtils;
import app.net.ResultListener;
import app.net.error.ApiException;

import net.xk.douya.R;
import net.xk.douya.activity.LoginActivity;
import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.user.HHUser;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.user.GetHHUserParam;

import org.greenrobot.eventbus.EventBus;

public class UserSession implements ResultListener<ResultBase> {

    ////////////////静态部分//////////////
    public static UserSession instance;

    public static UserSession getInstance() {
        if(instance == null) {
            synchronized (UserSession.class) {
                if(instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return  instance;
    }

    /**
     * When no one is logged in, this starts LoginActivity for a result with request code 100 and
     * returns false, and callers simply skip their action.
     */
    public static boolean checkLogin(Activity activity) {
        if (!AppGlobals.loginUser.hasLogin()) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivityForResult(intent, 100);
            return false;
        }
        return true;
    }

    //////////////非静态/////////////////////

    public NetContract.Presenter presenter = new NetPresenter(this);

    /**
     * Does nothing when logged out; the reply comes back later through onSuccess or onError.
     */
    public void refreshUserInfo() {
        if(AppGlobals.loginUser.hasLogin()) {
            GetHHUserParam param = new GetHHUserParam(AppGlobals.loginUser.getId());
            presenter.request(param);
        }
    }

    @Override
    public void onSuccess(IParam param, ResultBase result) {
        int code = param.code();
        // Only results whose param code is 1004 are applied; any other code is ignored.
        if(1004 == code) {
            HHUser updateUser = (HHUser) result.getData();
            //设置登录用户信息
            AppGlobals.loginUser.setId(updateUser.getId());
            AppGlobals.loginUser.setNick(updateUser.getNick());
            AppGlobals.loginUser.setAvatar(updateUser.getAvatar());
            AppGlobals.loginUser.setSex(updateUser.getSex());
            // A birthday of 0 is replaced by 1985-01-01, parsed with the pattern yyyy-MM-dd and
            // written back into updateUser before it is copied.
            if(updateUser.getBirthday() == 0L) {
                updateUser.setBirthday(DateUtils.parse("1985-01-01", "yyyy-MM-dd"));
            }
            AppGlobals.loginUser.setBirthday(updateUser.getBirthday());
            AppGlobals.loginUser.setFansCount(updateUser.getFansCount());
            AppGlobals.loginUser.setFocusCount(updateUser.getFocusCount());
            AppGlobals.loginUser.setWorkCount(updateUser.getWorkCount());
            AppGlobals.loginUser.setGiftCount(updateUser.getGiftCount());
            AppGlobals.loginUser.setFavCount(updateUser.getFavCount());
            AppGlobals.loginUser.setAddress(updateUser.getAddress());
            AppGlobals.loginUser.setIntroduction(updateUser.getIntroduction());
            //更新已登录用户
            UserDao.getInstance().saveUser(AppGlobals.loginUser, 0);
            EventBus.getDefault().post(new UserInfoChangeEvent());//用户资料改变
        }
    }

    /**
     * Failures are dropped, and loginUser keeps its previous values.
     */
    @Override
    public void onError(IParam param, ApiException e) {

    }

    /**
     * For example, 467 yields sms_frequent, 466 and 468 share sms_error, and every other code,
     * including 0, yields unknown_error.
     */
    public static String getErrorMessage(Context context, int code) {
        String msg;
        switch (code) {
            case 466:
            case 468:
                msg = context.getString(R.string.sms_error);
                break;
            case 467:
                msg = context.getString(R.string.sms_frequent);
                break;
            default:
                msg = context.getString(R.string.unknown_error);
                break;
        }
        return msg;
    }
}
