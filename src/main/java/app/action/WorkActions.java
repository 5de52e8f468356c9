/*
 * Static helpers for a work. Fun, favorite and like posts need a login and go through the caller's
 * presenter, while deletion goes through presenter.delete with no login check. The detail and edit
 * screens are opened by intent with the work id under KEY_WID, and network results reach the
 * listener of the presenter the caller supplies.
 */
package app.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import net.xk.douya.activity.PublishActivity;
import net.xk.douya.activity.PublishShuoShuoActivity;
import net.xk.douya.activity.WorkDetailActivity;
import net.xk.douya.bean.work.Work;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.param.work.DelWorkParam;
import net.xk.douya.net.param.work.FavParam;
import net.xk.douya.net.param.work.FunParam;
import net.xk.douya.net.param.work.LikeParam;

public class WorkActions {

    /**
     * funType is forwarded untouched; when logged out, checkLogin opens the login screen and
     * nothing is posted.
     */
    public static void funWork(Activity activity,int wid, int funType, NetContract.Presenter presenter) {
        if(UserSession.checkLogin(activity)) {
            presenter.post(new FunParam(wid, funType));
        }
    }

    public static void favoriteWork(Activity activity, int workId, boolean fav, NetContract.Presenter presenter) {
        if(UserSession.checkLogin(activity)) {
            presenter.post(new FavParam(workId, fav));
        }
    }

    public static void likeWork(Activity activity, int workId, boolean like, NetContract.Presenter presenter) {
        if(UserSession.checkLogin(activity)) {
            presenter.post(new LikeParam(workId, like));
        }
    }

    public static void openWorkDetail(Context context,  int workId) {
        Intent intent = new Intent(context, WorkDetailActivity.class);
        intent.putExtra("KEY_WID", workId);
        context.startActivity(intent);
    }

    public static void deleteWork(int workId, NetContract.Presenter presenter) {
        presenter.delete(new DelWorkParam(workId));
    }

    public static void openWorkDetailOf(Context context, Work work) {
        openWorkDetail(context, work.getId());
    }

    public static void editWork(Context context, Work work) {
        Intent intent = null;
        // Editing a TYPE_WORK passes only the id to PublishActivity, while editing a TYPE_SHUOSHUO
        // also passes the whole Work under KEY_WORK.
        if(work.getType() == Work.TYPE_WORK) {
            intent = new Intent(context, PublishActivity.class);
        }
        else if(Work.TYPE_SHUOSHUO ==work.getType()) {
            intent = new Intent(context, PublishShuoShuoActivity.class);
            intent.putExtra("KEY_WORK", work);
        }
        // Both branches put the id under KEY_WID, the same key openWorkDetail uses.
        intent.putExtra("KEY_WID", work.getId());
        context.startActivity(intent);
    }
}
