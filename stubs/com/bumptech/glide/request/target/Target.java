// Stands in for Glide's Target: what a load is shown in (here always an ImageView).
package com.bumptech.glide.request.target;

/**
 * Empty, unlike Glide's Target, which has load and size callbacks.
 */
public interface Target<R> {
}
