// Stands in for Glide's DiskCacheStrategy (the stand-in keeps no disk cache).
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {

    /**
     * Only ALL, with no behaviour, unlike Glide, which also has NONE, DATA, RESOURCE and
     * AUTOMATIC.
     */
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
