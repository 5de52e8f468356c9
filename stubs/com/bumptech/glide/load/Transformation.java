// Stands in for Glide's Transformation: changes a decoded resource before it is shown.
package com.bumptech.glide.load;

import android.content.Context;

/**
 * Takes and returns the bare resource, unlike Glide, which wraps it in a Resource.
 */
public interface Transformation<T> {

    /** Called on a background thread; outWidth/outHeight are the target's size. */
    T transform(Context context, T resource, int outWidth, int outHeight);
}
