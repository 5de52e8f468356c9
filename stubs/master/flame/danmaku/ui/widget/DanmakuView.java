// Stand-in for DanmakuFlameMaster's DanmakuView (master.flame.danmaku.ui.widget.DanmakuView), obfuscated members kept.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import d.a.a.a.c_2;
import d.a.a.a.f_2;
import d.a.a.b.a.d_2;
import d.a.a.b.a.l;

/**
 * Shows the danmakus added to it, standing still: laid out left to right in rows (as many as the
 * context's maximum lines for the type allow, else as fit), each measured and drawn by the
 * context's cache stuffer (d measures, h draws the background, j the text). After prepare
 * ({@link #w}) the callback's prepared (b) is called from the main looper. A tap on a danmaku goes
 * to the click listener's a, a tap elsewhere to its b.
 */
public class DanmakuView extends View implements f_2 {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final List<d_2> danmakus = new ArrayList<>();
    private final Map<d_2, RectF> bounds = new IdentityHashMap<>();
    private c_2.d_2 callback;
    private f_2.a_2 clickListener;
    private d.a.a.b.a.r.d_2 config;
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private long startBase;
    private long pausedAt;

    private final Runnable preparedTask = new Runnable() {
        @Override
        public void run() {
            prepared = true;
            if (callback != null) {
                callback.b();
            }
        }
    };

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(c_2.d_2 callback) {
        this.callback = callback;
    }

    public void setOnDanmakuClickListener(f_2.a_2 listener) {
        clickListener = listener;
    }

    /** enableDanmakuDrawingCache; not kept. */
    public void l(boolean enabled) {
    }

    /** prepare: takes the parser's danmakus and the context; prepared is reported from the main looper. */
    public void w(d.a.a.b.b.a_2 parser, d.a.a.b.a.r.d_2 context) {
        config = context;
        danmakus.clear();
        l parsed = parser == null ? null : parser.e();
        if (parsed instanceof d.a.a.b.a.r.f_2) {
            danmakus.addAll(((d.a.a.b.a.r.f_2) parsed).getItems());
        }
        handler.removeCallbacks(preparedTask);
        handler.post(preparedTask);
    }

    /** isPrepared. */
    public boolean q() {
        return prepared;
    }

    /** start(position): the clock runs from the position, in ms. */
    public void B(long position) {
        started = true;
        paused = false;
        startBase = SystemClock.uptimeMillis() - position;
        invalidate();
    }

    /** start: from 0. */
    public void C() {
        B(0);
    }

    /** pause: the clock stops. */
    public void t() {
        if (started && !paused) {
            paused = true;
            pausedAt = SystemClock.uptimeMillis() - startBase;
        }
    }

    /** resume: the clock goes on from where it stopped. */
    public void A() {
        if (paused) {
            paused = false;
            startBase = SystemClock.uptimeMillis() - pausedAt;
            invalidate();
        }
    }

    /** isPaused. */
    public boolean p() {
        return paused;
    }

    public long getCurrentTime() {
        if (!started) {
            return 0;
        }
        return paused ? pausedAt : SystemClock.uptimeMillis() - startBase;
    }

    /** addDanmaku. */
    public void k(d_2 danmaku) {
        danmakus.add(danmaku);
        if (callback != null) {
            callback.e(danmaku);
        }
        invalidate();
    }

    /** removeAllDanmakus(isClearDanmakusOnScreen). */
    public void y(boolean clearOnScreen) {
        danmakus.clear();
        bounds.clear();
        invalidate();
    }

    /** release: stops, forgets the danmakus and is no longer prepared. */
    public void x() {
        handler.removeCallbacks(preparedTask);
        prepared = false;
        started = false;
        paused = false;
        danmakus.clear();
        bounds.clear();
        invalidate();
    }

    /** The danmakus shown now: all added since the last clear, once prepared. */
    public l getCurrentVisibleDanmakus() {
        d.a.a.b.a.r.f_2 visible = new d.a.a.b.a.r.f_2();
        if (prepared) {
            for (d_2 danmaku : danmakus) {
                visible.addItem(danmaku);
            }
        }
        return visible;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!prepared || config == null || danmakus.isEmpty()) {
            return;
        }
        d.a.a.b.a.r.j_2 stuffer = config.getCacheStuffer();
        float gap = 12 * getResources().getDisplayMetrics().density;
        float rowHeight = 0;
        for (d_2 danmaku : danmakus) {
            preparePaint(danmaku);
            stuffer.d(danmaku, textPaint, false);
            rowHeight = Math.max(rowHeight, danmaku.p);
        }
        rowHeight += gap / 2;
        int rows = Math.max(1, (int) (getHeight() / rowHeight));
        int maxLines = config.getMaximumLines(danmakus.get(0).getType());
        if (maxLines > 0) {
            rows = Math.min(rows, maxLines);
        }
        float[] rowEnds = new float[rows];
        bounds.clear();
        for (int i = 0; i < danmakus.size(); i++) {
            d_2 danmaku = danmakus.get(i);
            int row = i % rows;
            float left = rowEnds[row];
            float top = row * rowHeight;
            rowEnds[row] = left + danmaku.o + gap;
            bounds.put(danmaku, new RectF(left, top, left + danmaku.o, top + danmaku.p));
            canvas.save();
            canvas.translate(left, top);
            stuffer.h(danmaku, canvas, 0, 0);
            preparePaint(danmaku);
            String text = danmaku.c == null ? "" : danmaku.c.toString();
            stuffer.j(danmaku, text, canvas, danmaku.m, danmaku.m, textPaint, false);
            canvas.restore();
        }
    }

    private void preparePaint(d_2 danmaku) {
        textPaint.setTextAlign(TextPaint.Align.LEFT);
        textPaint.setTextSize(danmaku.k * config.getScaleTextSize());
        textPaint.setColor(danmaku.f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickListener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            d.a.a.b.a.r.f_2 hits = new d.a.a.b.a.r.f_2();
            for (d_2 danmaku : danmakus) {
                RectF rect = bounds.get(danmaku);
                if (rect != null && rect.contains(event.getX(), event.getY())) {
                    hits.addItem(danmaku);
                }
            }
            if (hits.isEmpty()) {
                clickListener.b(this);
            } else {
                clickListener.a(hits);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
