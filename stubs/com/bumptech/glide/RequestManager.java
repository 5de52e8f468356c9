// Stands in for Glide's RequestManager: starts a request for a model.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public class RequestManager {

    private final Glide glide;

    RequestManager(Glide glide) {
        this.glide = glide;
    }

    /** An http(s) URL, a file path, or a file://, content:// or android.resource:// Uri string. */
    public RequestBuilder<Drawable> load(String string) {
        return asDrawable(string);
    }

    public RequestBuilder<Drawable> load(Uri uri) {
        return asDrawable(uri);
    }

    private RequestBuilder<Drawable> asDrawable(Object model) {
        return new RequestBuilder<Drawable>(glide, model).apply(glide.defaultOptions);
    }
}
