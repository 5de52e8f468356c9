/*
 * Wraps one picture processor, chosen from the picture by the factory, and delegates to it; a null
 * processor makes resolveUri return null and upload throw.
 */
package app.media;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.media.picture.PicProcessor;
import app.media.picture.PicProcessorFactory;

import net.xk.douya.bean.work.PicBean;

/**
 * 发布作品时处理一张本地图片，按图片类型交给 app.media.picture 的处理器（图片、GIF、视频）。
 * 先 resolveUri：把选中的 Uri 转成待上传的本地文件（大图先压缩）；再 upload：把该文件传到对象存储，
 * 图片的 picUrl 换成文件的网址。
 */
public class MediaHandler {

    public PicProcessor processor;

    public MediaHandler(PicProcessor processor) {
        this.processor = processor;
    }

    public static MediaHandler create(PicBean pic) {
        return new MediaHandler(PicProcessorFactory.getProcessor(pic));
    }

    /**
     * 返回待上传的本地文件路径，出错时返回 null
     */
    public String resolveUri(Context context, Uri uri) {
        return processor == null ? null : processor.resolveUri(context, uri);
    }

    /**
     * 上传 pic.getPicUrl() 指向的本地文件，成功后 picUrl 为文件的网址；上传失败时抛出异常
     */
    public void upload(PicBean pic, Context context) {
        // Capture the path before processing, since success is judged only by whether process
        // replaced picUrl.
        String path = pic.getPicUrl();
        if (processor != null) {
            processor.process(pic, context);
        }
        // An unchanged picUrl counts as failure, e.g. "/sdcard/a.jpg" before and after;
        // TextUtils.equals also treats two nulls as equal.
        if (TextUtils.equals(path, pic.getPicUrl())) {
            throw new IllegalStateException("图片上传失败");
        }
    }

    /**
     * 释放各类型的处理器
     */
    public static void release() {
        PicProcessorFactory.reset();
    }
}
