// Stands in for Glide's GlideBuilder: holds the default request options an AppGlideModule sets.
package com.bumptech.glide;

import com.bumptech.glide.request.RequestOptions;

public final class GlideBuilder {

    private RequestOptions defaultRequestOptions = new RequestOptions();

    public GlideBuilder setDefaultRequestOptions(RequestOptions requestOptions) {
        defaultRequestOptions = requestOptions;
        return this;
    }

    Glide build() {
        return new Glide(defaultRequestOptions);
    }
}
