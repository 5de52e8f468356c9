package app.config;

import android.content.Context;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

public class ImageSizeValidator extends Filter {
    @Override
    public IncapableCause filter(Context context, Item item) {
        float sizeInMB = PhotoMetadataUtils.getSizeInMB(item.size);
        // Only items where isGif() is false and isImage() is true are size-checked, and exactly 5 MB
        // still passes.
        if (!item.isGif() && item.isImage()) {
            if (sizeInMB > 5) {
                return new IncapableCause("图片不可超过5M");
            }
        }

        return null;
    }
}
