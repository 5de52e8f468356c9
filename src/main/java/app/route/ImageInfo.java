/*
 * Pairs an image URL with the ImageView meant to show it.
 */
package app.route;

import android.widget.ImageView;

public class ImageInfo {
    public String url;
    public ImageView imageView;

    public ImageInfo(String url, ImageView imageView) {
        this.url = url;
        this.imageView = imageView;
    }
}
