// Stand-in for DanmakuFlameMaster's text cache stuffer (obfuscated d.a.a.b.a.r.j_2).
package d.a.a.b.a.r;

import android.graphics.Canvas;
import android.text.TextPaint;

import d.a.a.b.a.d_2;

/**
 * Measures and draws one danmaku: {@link #d} measures it, {@link #h} draws its background and
 * {@link #j} its text, on a canvas whose origin is the danmaku's top left corner.
 */
public class j_2 {

    /** measure: sets the danmaku's width and height from its text and padding. */
    public void d(d_2 danmaku, TextPaint paint, boolean fromWorkerThread) {
        String text = danmaku.c == null ? "" : danmaku.c.toString();
        danmaku.o = paint.measureText(text) + 2 * danmaku.m;
        danmaku.p = paint.descent() - paint.ascent() + 2 * danmaku.m;
    }

    /** drawBackground: none. */
    public void h(d_2 danmaku, Canvas canvas, float left, float top) {
    }

    /** drawText: one line with its top at top. */
    public void j(d_2 danmaku, String lineText, Canvas canvas, float left, float top, TextPaint paint,
                  boolean fromWorkerThread) {
        canvas.drawText(lineText, left, top - paint.ascent(), paint);
    }
}
