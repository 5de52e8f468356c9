package app.config;

import android.content.Context;

public class GifSizeValidator extends a.m.a.e.a_2 {

    @Override
    public a.m.a.f.a.c_2 a(Context context, a.m.a.f.a.d_2 image) {
        float size = a.m.a.f.d.d_2.d(image.d);//得到图片的大小（M）
        if (image.c() && size > 10.0F) {
            //如果是gif图且大于10M
            return new a.m.a.f.a.c_2("Gif图片不可超过10M");
        }
        return null;
    }

}
