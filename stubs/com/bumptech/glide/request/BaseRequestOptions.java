// Stands in for Glide's BaseRequestOptions: the chainable options shared by RequestOptions and RequestBuilder.
package com.bumptech.glide.request;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

@SuppressWarnings("unchecked")
public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> {

    /** Scales the bitmap to fit inside the target size, keeping its aspect ratio. */
    private static final Transformation<Bitmap> FIT_CENTER = new BitmapTransformation() {
        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            float scale = Math.min((float) outWidth / toTransform.getWidth(), (float) outHeight / toTransform.getHeight());
            int width = Math.max(1, Math.round(toTransform.getWidth() * scale));
            int height = Math.max(1, Math.round(toTransform.getHeight() * scale));
            if (width == toTransform.getWidth() && height == toTransform.getHeight()) return toTransform;
            return Bitmap.createScaledBitmap(toTransform, width, height, true);
        }
    };

    // null = not set here (apply() copies only what is set)
    protected Integer placeholderId;
    protected Integer errorId;
    protected DecodeFormat format;
    protected Transformation<Bitmap> transformation;

    /** Copies every option set on {@code o} over this one's; null is ignored. */
    public T apply(BaseRequestOptions<?> o) {
        if (o == null) return (T) this;
        if (o.placeholderId != null) placeholderId = o.placeholderId;
        if (o.errorId != null) errorId = o.errorId;
        if (o.format != null) format = o.format;
        if (o.transformation != null) transformation = o.transformation;
        return (T) this;
    }

    public T placeholder(int resourceId) {
        placeholderId = resourceId;
        return (T) this;
    }

    public T error(int resourceId) {
        errorId = resourceId;
        return (T) this;
    }

    public T fitCenter() {
        transformation = FIT_CENTER;
        return (T) this;
    }

    /** Kept for the caller's sake: the stand-in has no memory cache. */
    public T skipMemoryCache(boolean skip) {
        return (T) this;
    }

    /** Kept for the caller's sake: the stand-in has no disk cache. */
    public T diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (T) this;
    }

    public T format(@NonNull DecodeFormat decodeFormat) {
        format = decodeFormat;
        return (T) this;
    }

    public T transform(@NonNull Transformation<Bitmap> bitmapTransformation) {
        transformation = bitmapTransformation;
        return (T) this;
    }
}
