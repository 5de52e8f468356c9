/*
 * Handles video by doing nothing: process leaves the bean unchanged and resolveUri always returns
 * null.
 */
package app.media.picture;

import android.content.Context;
import android.net.Uri;

import net.xk.douya.bean.work.PicBean;

public class VideoPicProcessor implements PicProcessor {

    @Override
    public void process(PicBean bean, Context context) {

    }

    @Override
    public String resolveUri(Context context, Uri uri) {
        return null;
    }
}
