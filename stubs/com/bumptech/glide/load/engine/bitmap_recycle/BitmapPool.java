// Stands in for Glide's BitmapPool: hands out bitmaps for transformations (fresh ones here, no reuse).
package com.bumptech.glide.load.engine.bitmap_recycle;

import android.graphics.Bitmap;

/**
 * Only get, unlike Glide's pool, which also takes bitmaps back through put.
 */
public interface BitmapPool {

    Bitmap get(int width, int height, Bitmap.Config config);
}
