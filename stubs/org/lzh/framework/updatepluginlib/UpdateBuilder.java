// Stands in for UpdatePlugin's builder (org.lzh.framework.updatepluginlib.UpdateBuilder): checks the URL, shows the check notifier, downloads, hands over to install.
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.base.CheckNotifier;
import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.base.InstallStrategy;
import org.lzh.framework.updatepluginlib.base.UpdateChecker;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.util.ActivityManager;

/**
 * Runs an update check and download through one shared OkHttp client, posting every result back to
 * the main looper. check() fetches the configured URL and parses the body with UpdateConfig's
 * parser on OkHttp's thread, and a URL OkHttp rejects goes to checkError with no request. On the
 * main thread the UpdateChecker decides whether to offer the update, and a missing checker means
 * yes. The update then goes straight to startDownload when the config strategy hides the dialog,
 * or else to the notifier's dialog over the top activity. The download writes
 * update_<versionCode>.apk into the cache folder and reports progress after each read, where total
 * is -1 when the length is unknown. It installs afterwards only if an install strategy is set and
 * the config strategy is absent or auto-installs.
 */
public final class UpdateBuilder {

    private static final String TAG = "UpdateBuilder";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler main = new Handler(Looper.getMainLooper());
    private String url;
    private CheckCallback checkCallback;
    private CheckNotifier checkNotifier;
    private DownloadCallback downloadCallback;
    private InstallStrategy installStrategy;
    private UpdateChecker updateChecker;

    private UpdateBuilder() {
    }

    /** A new builder. */
    public static UpdateBuilder create() {
        return new UpdateBuilder();
    }

    public UpdateBuilder setCheckCallback(CheckCallback callback) {
        checkCallback = callback;
        return this;
    }

    /** The dialog offering the update. */
    public UpdateBuilder setCheckNotifier(CheckNotifier notifier) {
        checkNotifier = notifier;
        return this;
    }

    public UpdateBuilder setDownloadCallback(DownloadCallback callback) {
        downloadCallback = callback;
        return this;
    }

    /** Called with the downloaded file's path. */
    public UpdateBuilder setInstallStrategy(InstallStrategy strategy) {
        installStrategy = strategy;
        return this;
    }

    /** Decides whether a parsed update is offered. */
    public UpdateBuilder setUpdateChecker(UpdateChecker checker) {
        updateChecker = checker;
        return this;
    }

    public UpdateBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Fetches the check URL (GET) off the main thread, parses it with the config's parser, then on
     * the main thread asks the checker; an offered update goes to the check notifier's dialog (or
     * straight to download when the strategy shows no dialog), otherwise the callback hears "no update".
     */
    public void check() {
        final UpdateConfig config = UpdateConfig.getConfig();
        if (checkCallback != null) checkCallback.onCheckStart();
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            checkError(e);
            return;
        }
        Log.i(TAG, "check " + url);
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> checkError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
                    Update update = config.parser.parse(body.string());
                    if (update == null) throw new IllegalArgumentException("The update parser returned null");
                    main.post(() -> checked(config, update));
                } catch (Exception e) {
                    main.post(() -> checkError(e));
                }
            }
        });
    }

    private void checked(UpdateConfig config, Update update) {
        boolean offered;
        try {
            offered = updateChecker != null ? updateChecker.check(update) : true;
        } catch (Exception e) {
            checkError(e);
            return;
        }
        if (!offered) {
            if (checkCallback != null) checkCallback.noUpdate();
            return;
        }
        if (checkCallback != null) checkCallback.hasUpdate(update);
        if (config.strategy != null && !config.strategy.isShowUpdateDialog(update)) {
            startDownload(update);
            return;
        }
        Activity activity = ActivityManager.get().topActivity();
        if (checkNotifier == null || activity == null) {
            Log.w(TAG, "no dialog shown for version " + update.getVersionCode() + ": no notifier or no activity");
            return;
        }
        checkNotifier.attach(this, update);
        Dialog dialog = checkNotifier.create(activity);
        if (dialog != null && !activity.isFinishing()) dialog.show();
    }

    private void checkError(Throwable t) {
        Log.w(TAG, "check failed", t);
        if (checkCallback != null) checkCallback.onCheckError(t);
    }

    /** The user cancelled the offered update. */
    public void cancel() {
        if (checkCallback != null) checkCallback.onUserCancel();
    }

    /**
     * Downloads the update's URL into the app's cache folder off the main thread, telling the
     * download callback (start, progress, file or error) on the main thread; with an auto-install
     * strategy the install strategy then gets the file's path.
     */
    public void startDownload(Update update) {
        final Context context = ActivityManager.get().getApplicationContext();
        final File file = new File(context.getCacheDir(), "update_" + update.getVersionCode() + ".apk");
        Log.i(TAG, "download " + update.getUpdateUrl() + " to " + file);
        if (downloadCallback != null) downloadCallback.onDownloadStart();
        Request request;
        try {
            request = new Request.Builder().url(update.getUpdateUrl()).build();
        } catch (RuntimeException e) {
            downloadError(e);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> downloadError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
                    long total = body.contentLength();
                    long done = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            final long current = done;
                            main.post(() -> {
                                if (downloadCallback != null) downloadCallback.onDownloadProgress(current, total);
                            });
                        }
                    }
                    main.post(() -> downloaded(context, file, update));
                } catch (Exception e) {
                    main.post(() -> downloadError(e));
                }
            }
        });
    }

    private void downloaded(Context context, File file, Update update) {
        if (downloadCallback != null) downloadCallback.onDownloadComplete(file);
        UpdateConfig config = UpdateConfig.getConfig();
        if (installStrategy != null && (config.strategy == null || config.strategy.isAutoInstall())) {
            Log.i(TAG, "install " + file);
            installStrategy.install(context, file.getAbsolutePath(), update);
        }
    }

    private void downloadError(Throwable t) {
        Log.w(TAG, "download failed", t);
        if (downloadCallback != null) downloadCallback.onDownloadError(t);
    }
}
