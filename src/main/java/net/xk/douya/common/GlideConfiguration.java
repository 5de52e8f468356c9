/*
 * Sets app-wide Glide defaults: every request starts from options that prefer 16-bit RGB_565
 * bitmaps, and Glide is told not to read module declarations from the manifest.
 */
package net.xk.douya.common;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;

import androidx.annotation.NonNull;

public class GlideConfiguration extends AppGlideModule {

    // Prefer RGB_565 decoding for loaded images
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // RGB_565 stores 2 bytes per pixel against 4 for ARGB_8888, so a 1000x1000 image takes
        // about 2 MB instead of 4 MB; it has no alpha channel, and the format is a preference, not
        // a guarantee.
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_RGB_565));

        super.applyOptions(context, builder);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
