// Stands in for Glide's entry point (com.bumptech.glide.Glide): one loader per JVM, decoding on background threads.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

public class Glide {

    private static volatile Glide glide;

    /** Options every request starts from (set by the app's module through GlideBuilder). */
    final RequestOptions defaultOptions;
    final OkHttpClient client = new OkHttpClient();
    /**
     * Two fixed daemon threads, unlike Glide, whose source executor sizes its thread count to the
     * CPU.
     */
    final ExecutorService executor = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "glide-source");
        t.setDaemon(true);
        return t;
    });
    /** The latest request per ImageView (main thread only); an older one finishing is dropped. */
    final Map<Object, Object> targets = new WeakHashMap<>();
    /** The model last loaded, or loading, into each view, and the drawable it showed. */
    final Map<Object, Object[]> shown = new WeakHashMap<>();

    Glide(RequestOptions defaultOptions) {
        this.defaultOptions = defaultOptions;
    }

    /**
     * Makes a new RequestManager on each call with no lifecycle tracking, unlike Glide, which
     * keeps one per Activity, Fragment or application.
     */
    public static RequestManager with(Context context) {
        return new RequestManager(get(context));
    }

    private static Glide get(Context context) {
        if (glide == null) {
            synchronized (Glide.class) {
                if (glide == null) {
                    Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                    GlideBuilder builder = new GlideBuilder();
                    new GeneratedAppGlideModuleImpl().applyOptions(app, builder);
                    glide = builder.build();
                }
            }
        }
        return glide;
    }
}
