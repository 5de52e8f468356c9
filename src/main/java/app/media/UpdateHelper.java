/*
 * Checks for a new app version and drives the download and install of it. The first checkUpdate
 * builds one UpdateBuilder with a silent progress notification, a version-comparison checker, a
 * dialog, an install strategy, the request URL and, optionally, a result listener. Every call then
 * runs the check. The flags are fields set before checking: reportLatest only counts on the first
 * call, while allowIgnore is read again on each check.
 */
package app.media;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.tamsiree.rxkit.RxAppTool;
import com.tamsiree.rxkit.RxIntentTool;

import app.config.ApiConfig;
import app.net.header.HeaderInterceptor;

import java.io.File;

import net.xk.douya.R;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.base.InstallStrategy;
import org.lzh.framework.updatepluginlib.base.UpdateChecker;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.util.ActivityManager;
import org.lzh.framework.updatepluginlib.util.UpdatePreference;

/**
 * 版本升级
 */
public class UpdateHelper {

    /**
     * Built on the first checkUpdate only. Later calls rerun the check with the listeners
     * registered then.
     */
    public UpdateBuilder updateManager;
    /**
     * Used for string lookups and toasts inside the callbacks, so it has to stay valid for as long
     * as a download may report back.
     */
    public Context         context;
    /**
     * When true, the user also hears about "already newest" and lookup errors. This is read only
     * on the first checkUpdate.
     */
    public boolean         reportLatest = false;
    /**
     * When true, any higher version shows the dialog, even one on the ignored list.
     */
    public boolean         allowIgnore = true;

    public UpdateHelper(Context context) {
        this.context = context;
    }

    /**
     * The activity only supplies the notification service and the builder context on the first
     * call. Later calls reuse everything built then and only run check() again.
     */
    @SuppressLint("WrongConstant")
    public void checkUpdate(Activity activity) {
        // Everything inside this block, including the notification builder the callbacks capture,
        // is set up once.
        if (updateManager == null) {
            final NotificationCompat.Builder builder;
            // The manager and builder are captured by the download callback, so all notifications
            // go through this one manager and builder.
            NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            // From Android O notifications need a channel. It is created once with sound and
            // vibration off, then reused by id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String id = "my_package_channel_1";
                String name = "my_package_channel";
                String description = "my_package_first_channel";
                NotificationCompat.Builder notificationBuilder;
                NotificationChannel channel = manager.getNotificationChannel(id);
                if (channel == null) {
                    channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
                    channel.setDescription(description);
                    channel.enableVibration(false);
                    channel.setSound(null, null);
                    manager.createNotificationChannel(channel);
                }
                notificationBuilder = new NotificationCompat.Builder(activity, id);
                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(context.getString(R.string.downloading_new_version))
                        .setContentText(context.getString(R.string.new_version_update))
                        .setDefaults(8)
                        .setAutoCancel(true)
                        .setOngoing(true);
                builder = notificationBuilder;
            } else {
                // Before Android O the channel id is not used, so one builder serves both
                // branches.
                builder = new NotificationCompat.Builder(activity, "douya");
                builder.setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(context.getString(R.string.downloading_new_version))
                        .setContentText(context.getString(R.string.new_version_update))
                        .setDefaults(8)
                        .setOngoing(true)
                        .setAutoCancel(true);
            }

            // Each setter below configures this single builder. Because the null check above
            // guards the whole block, none of these setters runs a second time.
            updateManager = UpdateBuilder.create();
            //设置更新回调监听，该回调会携带下载过程中的信息让使用者自己处理。
            updateManager.setDownloadCallback( new DownloadCallback() {
                // The last percentage posted. The notification is rebuilt only when the whole
                // percent rises, so about 100 updates at most.
                private int lastProgress = 0;
                @Override
                public void onDownloadComplete(File file) {
                    // Uses the same id 1 as the progress updates, so this replaces the ongoing
                    // notification with a dismissible one that has no bar.
                    builder.setContentTitle(context.getString(R.string.download_new_version_complete))
                            .setProgress(0, 0, false)
                            .setOngoing(false);
                    Notification notification = builder.build();
                    // Sound and vibration are cleared on each built notification so repeated
                    // updates stay silent.
                    notification.sound = null;
                    notification.vibrate = null;
                    manager.notify(1, notification);
                }

                @Override
                public void onDownloadError(Throwable throwable) {
                    // Failure is reported twice, as a toast and as the final state of notification
                    // 1, which is no longer ongoing.
                    ToastUtil.showToast(context.getString(R.string.download_new_version_failed));
                    builder.setContentTitle(context.getString(R.string.download_new_version_failed))
                            .setProgress(0, 0, false)
                            .setOngoing(false);
                    Notification notification = builder.build();
                    notification.sound = null;
                    notification.vibrate = null;
                    manager.notify(1, notification);
                }

                @Override
                public void onDownloadProgress(long downloadedBytes, long totalBytes) {
                    // For example, 5242880 of 20971520 bytes gives 25. A total of 0 gives
                    // Infinity, which casts to Integer.MAX_VALUE, or NaN, which casts to 0.
                    int progress = (int) (downloadedBytes * 100.0f / totalBytes);
                    if (progress > lastProgress) {
                        // The maximum is fixed at 100 and progress is a whole percent, so the bar
                        // fills as the percent rises.
                        builder.setProgress(100, progress, false);
                        Notification notification = builder.build();
                        notification.sound = null;
                        notification.vibrate = null;
                        manager.notify(1, notification);
                        lastProgress = progress;
                    }
                }

                @Override
                public void onDownloadStart() {
                    // Only a toast marks the start. The notification first appears with the first
                    // progress step above 0.
                    ToastUtil.showToast(context.getString(R.string.start_download_new_version));
                }
            });
            //设置是否需要显示更新对话框：有更高版本，且为强制更新、不检查忽略列表或该版本未被忽略
            updateManager.setUpdateChecker(new UpdateChecker() {
                // Shows the dialog only for a strictly higher version code, and then only if that
                // version is forced, allowIgnore is set, or its code is not in the ignored set.
                @Override
                public boolean check(Update updateBean) throws PackageManager.NameNotFoundException {
                    // For example, a server code of 12 against an installed 11 passes the first
                    // test. It then shows the dialog unless allowIgnore is false, the update is
                    // not forced and "12" is in the ignored set.
                    int currentCode = getVersionCode(ActivityManager.get().getApplicationContext());
                    return updateBean.getVersionCode() > currentCode
                            && (updateBean.isForced() ||
                            isAllowIgnore(UpdateHelper.this) ||
                            !UpdatePreference.getIgnoreVersions().contains(String.valueOf(updateBean.getVersionCode())));
                }

                // Reads the int versionCode of the installed package.
                public int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
                    // A missing package throws NameNotFoundException, which is passed out of
                    // check() to the caller of this checker.
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    return packageInfo.versionCode;
                }
            });
            //设置更新对话框的提示UI，可自行设置对话框的样式
            updateManager.setCheckNotifier(new UpdateDialog(this));
            updateManager.setInstallStrategy(new InstallStrategy() {
                @Override
                public void install(Context context, String path, Update updateBean) {
                    // The path is the downloaded file handed over by the update library. The
                    // install intent is started from the context the library supplies.
                    Intent intent = RxIntentTool.getInstallAppIntent(context, path);
                    context.startActivity(intent);
                }
            });

            // Common request parameters are appended. If that yields null, an empty URL is passed
            // on.
            okhttp3.HttpUrl updateUrl = okhttp3.HttpUrl.get(ApiConfig.BASE_URL + "config/checkUpdate");
            // The base URL plus "config/checkUpdate" is parsed first and then passed through the
            // shared common-parameter step.
            updateUrl = HeaderInterceptor.addCommonParams(updateUrl);
            String updateUrlStr = updateUrl == null ? "" : updateUrl.toString();
            updateManager.setUrl(updateUrlStr);

            // This listener exists only if reportLatest was set before the first checkUpdate.
            if (reportLatest) {
                updateManager.setCheckCallback( new CheckCallback() {
                    @Override
                    public void onCheckStart() {

                    }

                    @Override
                    public void onUserCancel() {

                    }

                    @Override
                    public void hasUpdate(Update updateBean) {

                    }

                    @Override
                    public void noUpdate() {
                        // An up-to-date result also stores the running version code under
                        // LATEST_VERSION_CODE.
                        ToastUtil.showToast(context.getString(R.string.app_is_newest_version));

                        SharedPrefs.putInt("LATEST_VERSION_CODE", RxAppTool.getAppVersionCode(context));
                    }

                    @Override
                    public void onCheckIgnore(Update updateBean) {

                    }

                    @Override
                    public void onCheckError(Throwable throwable) {
                        ToastUtil.showToast(context.getString(R.string.get_version_info_error));
                    }
                });
            }

        }
        // The check runs on every call, including the first.
        updateManager.check();
    }

    /**
     * Static accessor for the helper's context, taking the helper as its argument.
     */
    public static Context getContext(UpdateHelper pm) {
        return pm.context;
    }

    /**
     * Read by the checker on every check, so a change through setAllowIgnore takes effect on the
     * next checkUpdate.
     */
    public static boolean isAllowIgnore(UpdateHelper pm) {
        return pm.allowIgnore;
    }

    /**
     * Has an effect only if called before the first checkUpdate, because the listener is attached
     * once inside the setup block.
     */
    public void setReportLatest(boolean reportLatest) {
        this.reportLatest = reportLatest;
    }

    public void setAllowIgnore(boolean allowIgnore) {
        this.allowIgnore = allowIgnore;
    }
}
