// Stands in for the update library's builder: checks the URL, shows the check notifier, downloads, hands over to install.
package h.b.a.a;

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

import h.b.a.a.c.d_2;
import h.b.a.a.c.j_2;
import h.b.a.a.c.l;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class a_2 {

    private static final String TAG = "UpdateBuilder";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler main = new Handler(Looper.getMainLooper());
    private String url;
    private h.b.a.a.c.a_2 checkCallback;
    private h.b.a.a.c.b_2 checkNotifier;
    private d_2 downloadCallback;
    private j_2 installNotifier;
    private l updateChecker;

    private a_2() {
    }

    /** A new builder. */
    public static a_2 b() {
        return new a_2();
    }

    /** Sets the check callback. */
    public a_2 t(h.b.a.a.c.a_2 callback) {
        checkCallback = callback;
        return this;
    }

    /** Sets the check notifier (the dialog offering the update). */
    public a_2 u(h.b.a.a.c.b_2 notifier) {
        checkNotifier = notifier;
        return this;
    }

    /** Sets the download callback. */
    public a_2 v(d_2 callback) {
        downloadCallback = callback;
        return this;
    }

    /** Sets the install notifier (called with the downloaded file's path). */
    public a_2 w(j_2 notifier) {
        installNotifier = notifier;
        return this;
    }

    /** Sets the checker that decides whether a parsed update is offered. */
    public a_2 x(l checker) {
        updateChecker = checker;
        return this;
    }

    /** Sets the check URL. */
    public a_2 z(String url) {
        this.url = url;
        return this;
    }

    /**
     * Fetches the check URL (GET) off the main thread, parses it with the config's parser, then on
     * the main thread asks the checker; an offered update goes to the check notifier's dialog (or
     * straight to download when the strategy shows no dialog), otherwise the callback hears "no update".
     */
    public void a() {
        final b_2 config = b_2.e();
        if (checkCallback != null) checkCallback.e();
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
                    h.b.a.a.f.b_2 update = config.parser.a(body.string());
                    if (update == null) throw new IllegalArgumentException("The update parser returned null");
                    main.post(() -> checked(config, update));
                } catch (Exception e) {
                    main.post(() -> checkError(e));
                }
            }
        });
    }

    private void checked(b_2 config, h.b.a.a.f.b_2 update) {
        boolean offered;
        try {
            offered = updateChecker != null ? updateChecker.a(update) : true;
        } catch (Exception e) {
            checkError(e);
            return;
        }
        if (!offered) {
            if (checkCallback != null) checkCallback.h();
            return;
        }
        if (checkCallback != null) checkCallback.g(update);
        if (config.strategy != null && !config.strategy.c(update)) {
            startDownload(update);
            return;
        }
        Activity activity = h.b.a.a.g.a_2.b().topActivity();
        if (checkNotifier == null || activity == null) {
            Log.w(TAG, "no dialog shown for version " + update.d() + ": no notifier or no activity");
            return;
        }
        checkNotifier.attach(this, update);
        Dialog dialog = checkNotifier.a(activity);
        if (dialog != null && !activity.isFinishing()) dialog.show();
    }

    private void checkError(Throwable t) {
        Log.w(TAG, "check failed", t);
        if (checkCallback != null) checkCallback.c(t);
    }

    /** The user cancelled the offered update. */
    public void cancel() {
        if (checkCallback != null) checkCallback.f();
    }

    /**
     * Downloads the update's URL into the app's cache folder off the main thread, telling the
     * download callback (start, progress, file or error) on the main thread; with an auto-install
     * strategy the install notifier then gets the file's path.
     */
    public void startDownload(h.b.a.a.f.b_2 update) {
        final Context context = h.b.a.a.g.a_2.b().c();
        final File file = new File(context.getCacheDir(), "update_" + update.d() + ".apk");
        Log.i(TAG, "download " + update.c() + " to " + file);
        if (downloadCallback != null) downloadCallback.i();
        Request request;
        try {
            request = new Request.Builder().url(update.c()).build();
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
                                if (downloadCallback != null) downloadCallback.d(current, total);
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

    private void downloaded(Context context, File file, h.b.a.a.f.b_2 update) {
        if (downloadCallback != null) downloadCallback.a(file);
        b_2 config = b_2.e();
        if (installNotifier != null && (config.strategy == null || config.strategy.a())) {
            Log.i(TAG, "install " + file);
            installNotifier.a(context, file.getAbsolutePath(), update);
        }
    }

    private void downloadError(Throwable t) {
        Log.w(TAG, "download failed", t);
        if (downloadCallback != null) downloadCallback.b(t);
    }
}
