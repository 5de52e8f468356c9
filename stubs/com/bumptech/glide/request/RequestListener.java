// Stands in for Glide's RequestListener: told when a load fails or its resource is ready.
package com.bumptech.glide.request;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

public interface RequestListener<R> {

    /** Returns true when the listener has shown something itself (the error drawable is then not set). */
    boolean onLoadFailed(@Nullable GlideException e, Object model, Target<R> target, boolean isFirstResource);

    /** Returns true when the listener has shown the resource itself (the view is then not set). */
    boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource);
}
