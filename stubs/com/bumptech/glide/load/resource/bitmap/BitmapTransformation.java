// Stands in for Glide's BitmapTransformation: base class of bitmap transformations.
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public abstract class BitmapTransformation implements Transformation<Bitmap> {

    /**
     * Every get makes a new bitmap, unlike Glide's pool, which reuses recycled ones.
     */
    private static final BitmapPool POOL =
            (width, height, config) -> Bitmap.createBitmap(width, height, config != null ? config : Bitmap.Config.ARGB_8888);

    @Override
    public final Bitmap transform(Context context, Bitmap resource, int outWidth, int outHeight) {
        return transform(POOL, resource, outWidth, outHeight);
    }

    protected abstract Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight);
}
