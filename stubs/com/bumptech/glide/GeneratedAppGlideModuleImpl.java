// Stands in for the class Glide's annotation processor generates from the app's AppGlideModule.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.module.AppGlideModule;

import net.xk.douya.common.GlideConfiguration;

final class GeneratedAppGlideModuleImpl extends AppGlideModule {

    private final GlideConfiguration appGlideModule = new GlideConfiguration();

    /**
     * Only applyOptions reaches GlideConfiguration. Glide's generated class also forwards
     * registerComponents to the app's module.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }
}
