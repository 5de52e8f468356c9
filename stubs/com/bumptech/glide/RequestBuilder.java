// Stands in for Glide's RequestBuilder: loads one model into an ImageView (fetch and decode off the main thread).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RequestBuilder<TranscodeType> extends BaseRequestOptions<RequestBuilder<TranscodeType>> {

    private final Glide glide;
    private final Object model;
    private RequestListener<TranscodeType> requestListener;

    RequestBuilder(Glide glide, Object model) {
        this.glide = glide;
        this.model = model;
    }

    public RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        requestListener = listener;
        return this;
    }

    /**
     * Shows the placeholder now; on a background thread fetches the model (http(s) through OkHttp,
     * else a file or a ContentResolver Uri), decodes and transforms it; then on the main thread
     * tells the listener and shows the bitmap, or on failure the error drawable (else the placeholder).
     */
    public void into(ImageView view) {
        // Like Glide, an equal request for the same view goes on (loading) or keeps what it showed (done).
        Object[] last = glide.shown.get(view);
        if (last != null && model != null && model.equals(last[0])
                && (glide.targets.containsKey(view) || (last[1] != null && view.getDrawable() == last[1]))) {
            return;
        }
        final Object token = new Object();
        glide.targets.put(view, token);
        glide.shown.put(view, new Object[] {model, null});
        final Context context = view.getContext();
        final Drawable placeholder = placeholderId != null ? context.getDrawable(placeholderId) : null;
        final Integer errorRes = errorId;
        final RequestListener<TranscodeType> listener = requestListener;
        final Transformation<Bitmap> transform = transformation;
        final Bitmap.Config config = format == DecodeFormat.PREFER_RGB_565 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
        // These are read once, now. A view not yet laid out gives 0, so the screen size is used
        // instead, unlike Glide, which waits for layout to measure the view.
        final int width = view.getWidth();
        final int height = view.getHeight();
        final Target<TranscodeType> target = new Target<TranscodeType>() {
        };
        view.setImageDrawable(placeholder);
        if (model == null) {
            glide.targets.remove(view);
            fail(view, context, new GlideException("Received null model", null), listener, target, errorRes, placeholder);
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        // Every load fetches and decodes again because nothing is cached in memory or on disk,
        // unlike Glide, which can serve a repeat load from its caches.
        glide.executor.execute(() -> {
            Bitmap bitmap = null;
            GlideException error = null;
            DataSource source = isRemote(model) ? DataSource.REMOTE : DataSource.LOCAL;
            try {
                bitmap = decode(fetch(context), config, context.getResources().getDisplayMetrics(), width, height);
                if (transform != null) {
                    bitmap = transform.transform(context, bitmap,
                            width > 0 ? width : bitmap.getWidth(), height > 0 ? height : bitmap.getHeight());
                }
            } catch (Exception e) {
                error = new GlideException("Failed to load resource " + model, e);
            }
            final Bitmap result = bitmap;
            final GlideException failure = error;
            main.post(() -> {
                // An older request for the view still runs to the end, and its result is only
                // dropped here. Glide instead clears the old request as soon as a new one starts
                // on the same view.
                if (glide.targets.get(view) != token) return;
                glide.targets.remove(view);
                if (failure != null) {
                    fail(view, context, failure, listener, target, errorRes, placeholder);
                    return;
                }
                // This is always a BitmapDrawable of the first decoded frame, so an animated GIF
                // stays still, unlike Glide, which gives a GifDrawable.
                Drawable drawable = new BitmapDrawable(context.getResources(), result);
                @SuppressWarnings("unchecked") TranscodeType resource = (TranscodeType) drawable;
                if (listener == null || !listener.onResourceReady(resource, model, target, source, true)) {
                    view.setImageDrawable(drawable);
                    glide.shown.put(view, new Object[] {model, drawable});
                }
            });
        });
    }

    private void fail(ImageView view, Context context, GlideException e, RequestListener<TranscodeType> listener,
                      Target<TranscodeType> target, Integer errorRes, Drawable placeholder) {
        if (listener == null || !listener.onLoadFailed(e, model, target, true)) {
            view.setImageDrawable(errorRes != null ? context.getDrawable(errorRes) : placeholder);
        }
    }

    private static boolean isRemote(Object model) {
        String scheme = Uri.parse(model.toString()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    private byte[] fetch(Context context) throws IOException {
        String string = model.toString();
        if (string.isEmpty()) throw new IOException("Empty model");
        Uri uri = model instanceof Uri ? (Uri) model : Uri.parse(string);
        if (isRemote(model)) {
            try (Response response = glide.client.newCall(new Request.Builder().url(string).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code() + " for " + string);
                return body.bytes();
            }
        }
        if (uri.getScheme() == null) return readAll(new FileInputStream(string));
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("No stream for " + uri);
        return readAll(in);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    /** Decodes, sampled down while it stays at least the target size (the view's, else the screen's). */
    private static Bitmap decode(byte[] data, Bitmap.Config config, DisplayMetrics metrics, int width, int height)
            throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) throw new IOException("Not an image");
        int targetWidth = width > 0 ? width : metrics.widthPixels;
        int targetHeight = height > 0 ? height : metrics.heightPixels;
        int sample = 1;
        while (targetWidth > 0 && targetHeight > 0
                && options.outWidth / (sample * 2) >= targetWidth && options.outHeight / (sample * 2) >= targetHeight) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        options.inPreferredConfig = config;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) throw new IOException("Cannot decode image");
        return bitmap;
    }
}
