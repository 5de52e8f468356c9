package app.config;

import android.content.Context;

public class ImageSizeValidator extends a.m.a.e.a_2 {
    @Override
    public a.m.a.f.a.c_2 a(Context context, a.m.a.f.a.d_2 item) {
        float sizeInMB = a.m.a.f.d.d_2.d(item.d);
        // Only items where c() is false and d() is true are size-checked, and exactly 5 MB still
        // passes.
        if (!item.c() && item.d()) {
            if (sizeInMB > 5) {
                return new a.m.a.f.a.c_2("图片不可超过5M");
            }
        }

        return null;
    }
}
