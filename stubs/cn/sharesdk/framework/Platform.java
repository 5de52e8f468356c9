// Stands in for ShareSDK's Platform: a share target; sharing only logs what was asked.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.util.Log;

public class Platform {

    public static final int SHARE_IMAGE = 2;

    private final String name;

    Platform(String name) {
        this.name = name;
    }

    /**
     * Nothing is sent and no result is ever reported. ShareSDK shares through the target app and
     * reports the outcome to a PlatformActionListener.
     */
    public void share(ShareParams params) {
        Log.i("ShareSDK", "share to " + name + ": type=" + params.shareType + " title=" + params.title
                + " text=" + params.text + " url=" + params.url + " imageUrl=" + params.imageUrl
                + " imageData=" + (params.imageData != null));
    }

    public static class ShareParams {

        String title;
        String text;
        Bitmap imageData;
        String imageUrl;
        String url;
        int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
