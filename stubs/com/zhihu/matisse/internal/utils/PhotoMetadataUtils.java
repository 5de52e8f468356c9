// Stands in for Matisse's photo metadata utils (com.zhihu.matisse.internal.utils.PhotoMetadataUtils): sizes in MB.
package com.zhihu.matisse.internal.utils;

public final class PhotoMetadataUtils {

    private PhotoMetadataUtils() {
    }

    /** Bytes as megabytes. */
    public static float getSizeInMB(long sizeInBytes) {
        // Not rounded, unlike Matisse, which rounds to one decimal.
        return sizeInBytes / 1024f / 1024f;
    }
}
