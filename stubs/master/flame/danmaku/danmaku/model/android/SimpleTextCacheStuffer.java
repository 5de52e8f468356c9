// Stand-in for DanmakuFlameMaster's SimpleTextCacheStuffer (master.flame.danmaku.danmaku.model.android.SimpleTextCacheStuffer).
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * Measures and draws one danmaku: {@link #measure} measures it, {@link #drawBackground} draws its
 * background and {@link #drawText} its text, on a canvas whose origin is the danmaku's top left
 * corner.
 */
public class SimpleTextCacheStuffer {

    /** Sets the danmaku's width and height from its text and padding. */
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        // Multi-line text is measured as a single line here.
        String text = danmaku.text == null ? "" : danmaku.text.toString();
        danmaku.paintWidth = paint.measureText(text) + 2 * danmaku.padding;
        danmaku.paintHeight = paint.descent() - paint.ascent() + 2 * danmaku.padding;
    }

    /** None. */
    public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
    }

    /** One line with its top at top. */
    public void drawText(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, TextPaint paint,
                         boolean fromWorkerThread) {
        canvas.drawText(lineText, left, top - paint.ascent(), paint);
    }
}
