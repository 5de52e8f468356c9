// Stands in for Glide's DecodeFormat: the bitmap config decoding prefers.
package com.bumptech.glide.load;

/**
 * Only RGB_565, unlike Glide, which also has PREFER_ARGB_8888 and DEFAULT.
 */
public enum DecodeFormat {
    PREFER_RGB_565
}
