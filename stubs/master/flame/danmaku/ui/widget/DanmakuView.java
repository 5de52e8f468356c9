// Stand-in for DanmakuFlameMaster's DanmakuView (master.flame.danmaku.ui.widget.DanmakuView).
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

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SimpleTextCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Shows the danmakus added to it, standing still: laid out left to right in rows (as many as the
 * context's maximum lines for the type allow, else as fit), each measured and drawn by the
 * context's cache stuffer. After {@link #prepare} the callback's prepared is called from the main
 * looper. A tap on a danmaku goes to the click listener's onDanmakuClick, a tap elsewhere to its
 * onViewClick.
 */
public class DanmakuView extends View implements IDanmakuView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final List<BaseDanmaku> danmakus = new ArrayList<>();
    private final Map<BaseDanmaku, RectF> bounds = new IdentityHashMap<>();
    private DrawHandler.Callback callback;
    private OnDanmakuClickListener clickListener;
    private DanmakuContext config;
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
                callback.prepared();
            }
        }
    };

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        clickListener = listener;
    }

    /** Not kept. */
    public void enableDanmakuDrawingCache(boolean enabled) {
    }

    /** Takes the parser's danmakus and the context; prepared is reported from the main looper. */
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        config = context;
        danmakus.clear();
        IDanmakus parsed = parser == null ? null : parser.parse();
        if (parsed instanceof Danmakus) {
            danmakus.addAll(((Danmakus) parsed).getItems());
        }
        handler.removeCallbacks(preparedTask);
        handler.post(preparedTask);
    }

    public boolean isPrepared() {
        return prepared;
    }

    /** The clock runs from the position, in ms. */
    public void start(long position) {
        started = true;
        paused = false;
        startBase = SystemClock.uptimeMillis() - position;
        invalidate();
    }

    /** From 0. */
    public void start() {
        start(0);
    }

    /** The clock stops. */
    public void pause() {
        if (started && !paused) {
            paused = true;
            pausedAt = SystemClock.uptimeMillis() - startBase;
        }
    }

    /** The clock goes on from where it stopped. */
    public void resume() {
        if (paused) {
            paused = false;
            startBase = SystemClock.uptimeMillis() - pausedAt;
            invalidate();
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public long getCurrentTime() {
        if (!started) {
            return 0;
        }
        return paused ? pausedAt : SystemClock.uptimeMillis() - startBase;
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        danmakus.add(danmaku);
        if (callback != null) {
            // Called as soon as a danmaku is added, before any drawing; DanmakuFlameMaster calls
            // danmakuShown only once the danmaku is first drawn.
            callback.danmakuShown(danmaku);
        }
        invalidate();
    }

    public void removeAllDanmakus(boolean isClearDanmakusOnScreen) {
        // The flag is ignored here and every danmaku goes at once, whereas in DanmakuFlameMaster
        // false leaves those already on screen to finish.
        danmakus.clear();
        bounds.clear();
        invalidate();
    }

    /** Stops, forgets the danmakus and is no longer prepared. */
    public void release() {
        handler.removeCallbacks(preparedTask);
        prepared = false;
        started = false;
        paused = false;
        danmakus.clear();
        bounds.clear();
        invalidate();
    }

    /** The danmakus shown now: all added since the last clear, once prepared. */
    public IDanmakus getCurrentVisibleDanmakus() {
        Danmakus visible = new Danmakus();
        if (prepared) {
            for (BaseDanmaku danmaku : danmakus) {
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
        SimpleTextCacheStuffer stuffer = config.getCacheStuffer();
        float gap = 12 * getResources().getDisplayMetrics().density;
        float rowHeight = 0;
        for (BaseDanmaku danmaku : danmakus) {
            preparePaint(danmaku);
            stuffer.measure(danmaku, textPaint, false);
            rowHeight = Math.max(rowHeight, danmaku.paintHeight);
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
            BaseDanmaku danmaku = danmakus.get(i);
            int row = i % rows;
            float left = rowEnds[row];
            float top = row * rowHeight;
            rowEnds[row] = left + danmaku.paintWidth + gap;
            bounds.put(danmaku, new RectF(left, top, left + danmaku.paintWidth, top + danmaku.paintHeight));
            canvas.save();
            canvas.translate(left, top);
            stuffer.drawBackground(danmaku, canvas, 0, 0);
            preparePaint(danmaku);
            String text = danmaku.text == null ? "" : danmaku.text.toString();
            stuffer.drawText(danmaku, text, canvas, danmaku.padding, danmaku.padding, textPaint, false);
            canvas.restore();
        }
    }

    private void preparePaint(BaseDanmaku danmaku) {
        textPaint.setTextAlign(TextPaint.Align.LEFT);
        textPaint.setTextSize(danmaku.textSize * config.getScaleTextSize());
        textPaint.setColor(danmaku.textColor);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickListener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Danmakus hits = new Danmakus();
            for (BaseDanmaku danmaku : danmakus) {
                RectF rect = bounds.get(danmaku);
                if (rect != null && rect.contains(event.getX(), event.getY())) {
                    hits.addItem(danmaku);
                }
            }
            if (hits.isEmpty()) {
                clickListener.onViewClick(this);
            } else {
                clickListener.onDanmakuClick(hits);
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
