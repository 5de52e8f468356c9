/*
 * Picker filter that rejects any GIF larger than 10 MB with a message, and lets every other item
 * through by returning null.
 */
package app.config;

import android.content.Context;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

public class GifSizeValidator extends Filter {

    @Override
    public IncapableCause filter(Context context, Item image) {
        float size = PhotoMetadataUtils.getSizeInMB(image.size);//得到图片的大小（M）
        // Non-GIF images pass at any size, and a GIF of exactly 10 MB still passes.
        if (image.isGif() && size > 10.0F) {
            //如果是gif图且大于10M
            return new IncapableCause("Gif图片不可超过10M");
        }
        return null;
    }

}
