/*
 * Glide bitmap transformation that copies the source image into a bitmap of the same size with
 * rounded corners. The corner radius is converted to pixels once, when the transform is built.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import app.media.DensityUtil;

/**
 * 圆角图片，圆角半径以 dp 给出。
 */
public class RoundedCornersTransform extends BitmapTransformation {

    public int radius;

    public RoundedCornersTransform(int radiusDp) {
        this.radius = DensityUtil.dp2px(radiusDp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The result keeps the source size, and outWidth and outHeight are not used. A pooled
        // ARGB_8888 bitmap starts fully transparent, so the corners outside the rounded rectangle
        // stay transparent. The CLAMP shader covers exactly the drawn rectangle, so the source
        // pixels map one to one.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }
}
