package app.media.picture;

import android.content.Context;
import android.net.Uri;

import net.xk.douya.bean.work.PicBean;

/**
 * Per-media-type strategy picked by PicProcessorFactory. It uploads a picture and turns a Uri into a
 * local file path.
 */
public interface PicProcessor {
    /**
     * 处理图片
     * @param bean  图片对象
     * @param context
     */
    void process(PicBean bean, Context context);

    /**
     * @param context
     * @param uri
     * @return  返回将uri转换成本地文件的路径，数据处理出错返回null
     */
    String resolveUri(Context context, Uri uri);
}
