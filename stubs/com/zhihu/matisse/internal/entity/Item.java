// Stands in for Matisse's Item (com.zhihu.matisse.internal.entity.Item): a media item offered by the picker.
package com.zhihu.matisse.internal.entity;

public class Item {

    /** Size in bytes. */
    public long size;
    /**
     * Never set in this stub, so isGif and isImage always return false.
     */
    private String mimeType;

    public boolean isGif() {
        return "image/gif".equals(mimeType);
    }

    public boolean isImage() {
        return mimeType != null && mimeType.startsWith("image/");
    }
}
