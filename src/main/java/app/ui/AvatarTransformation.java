/*
 * Crops the largest centred square from a Glide bitmap and draws it as an anti-aliased circle on a
 * bitmap from the pool. The result takes the square's size, not the requested outWidth and
 * outHeight.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 圆形头像：取图片中间的正方形，裁成圆。
 */
public class AvatarTransformation extends BitmapTransformation {

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        // For a 300 by 200 image, size is 200, x is 50 and y is 0, so 50 columns are cut from each
        // side.
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        // The bitmap comes from Glide's pool rather than a fresh allocation, and the pixels
        // outside the circle are not drawn by this method.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // The shader is shifted left and up by the offsets so that the centred square lines up
        // with the canvas origin. A square input needs no shift.
        if (x != 0 || y != 0) {
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        float r = size / 2f;
        // The circle is centred in the square with a radius of half its side, touching all four
        // edges.
        canvas.drawCircle(r, r, r, paint);
        return result;
    }
}
