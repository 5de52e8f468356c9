/*
 * Danmaku cache stuffer that paints each bar as a filled rounded rectangle in the next color of a
 * fixed five-color cycle. It then draws the bar's text white, at 12sp, centered over that
 * rectangle. Sizes are converted to pixels once, when the renderer is created. colorIndex and
 * paint are shared by every bar this renderer draws.
 */
package app.ui.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.SimpleTextCacheStuffer;

import app.media.DensityUtil;

/**
 * 圆角背景渲染器（依次变色 + 圆角）
 */
public class DanmuBackgroundRenderer extends SimpleTextCacheStuffer {

    /**
     * Parsed with Color.parseColor on every draw, so each entry must be a valid color string.
     */
    public String[] colors = {
            "#3396fe", "#ff5266", "#46d8a9", "#c280ff", "#ffab24"
    };
    public int radius = DensityUtil.dp2px(16.0F);
    public int textSize = DensityUtil.sp2px(12.0F);

    /**
     * Never reset, so the color a bar gets depends only on how many backgrounds this renderer has
     * drawn before it.
     */
    public int colorIndex = 0;
    /**
     * A single Paint is reused for every background, and only its color changes per call.
     */
    public Paint paint;

    public DanmuBackgroundRenderer() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }


    @Override
    public void measure(BaseDanmaku barItem, TextPaint textPaint, boolean fromWorkerThread) {
        super.measure(barItem, textPaint, fromWorkerThread);
    }

    @Override
    public void drawBackground(BaseDanmaku barItem, Canvas canvas, float posX, float posY) {
        // Each call advances colorIndex, so bars cycle through the five colors in order, e.g. the
        // sixth bar reuses #3396fe.
        paint.setColor(Color.parseColor(colors[(colorIndex++) % colors.length]));
        // Drawn from 0,0 rather than posX/posY, so position depends on the canvas state when
        // drawBackground is called.
        RectF rect = new RectF(0, 0, barItem.paintWidth, barItem.paintHeight);

        canvas.drawRoundRect(rect, radius, radius, paint);
    }


    @Override
    public void drawText(BaseDanmaku barItem, String value, Canvas canvas, float posX, float posY, TextPaint textPaint, boolean fromWorkerThread) {
        // Overrides any alignment, color and size already set on the shared textPaint.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSize);

        // Center alignment plus x = barItem.paintWidth / 2 centers the text on the rectangle drawn in
        // drawBackground.
        super.drawText(barItem, value, canvas, barItem.paintWidth / 2.0F, posY, textPaint, fromWorkerThread);
    }
}
