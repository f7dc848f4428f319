// Stand-in for DanmakuFlameMaster's DanmakuView: the library is served by no registry; a view that scrolls added comment items right to left in free lines, per the DanmakuContext settings.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * All drawing happens in onDraw on the UI thread, unlike the library's DanmakuView, which draws
 * from a separate handler thread, and only right-to-left scrolling is done, while the library also
 * places top, bottom and left-to-right items.
 */
public class DanmakuView extends View {
    private static final long BASE_DURATION = 3800;
    private static final int TYPE_SCROLL_RL = 1;

    private static class Item {
        final BaseDanmaku danmaku;
        int line = -1;
        long enteredAt;

        Item(BaseDanmaku danmaku) {
            this.danmaku = danmaku;
        }
    }

    private final List<Item> items = new ArrayList<>();
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer timer = new DanmakuTimer();
    private DrawHandler.Callback callback;
    private DanmakuContext config = DanmakuContext.create();
    private boolean shown = true;
    private long startUptime = -1;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config;
        parser.setDisplayer(new IDisplayer() {
            @Override
            public float getDensity() {
                return getResources().getDisplayMetrics().density;
            }
        });
        for (BaseDanmaku danmaku : parser.getDanmakus().getCollection()) {
            addDanmaku(danmaku);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    public void start() {
        if (startUptime < 0) {
            startUptime = SystemClock.uptimeMillis();
        }
        invalidate();
    }

    public long getCurrentTime() {
        return startUptime < 0 ? 0 : SystemClock.uptimeMillis() - startUptime;
    }

    public void show() {
        shown = true;
        invalidate();
    }

    public void hide() {
        shown = false;
        invalidate();
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        items.add(new Item(danmaku));
        invalidate();
    }

    public void clear() {
        for (Item item : items) {
            releaseResource(item.danmaku);
        }
        items.clear();
        invalidate();
    }

    public void release() {
        clear();
        startUptime = -1;
    }

    private void releaseResource(BaseDanmaku danmaku) {
        if (danmaku.paintWidth >= 0 && config.cacheStufferProxy != null) {
            config.cacheStufferProxy.releaseResource(danmaku);
        }
    }

    private long duration() {
        return (long) (BASE_DURATION * config.scrollSpeedFactor);
    }

    private float x(Item item, long now) {
        return getWidth() - (getWidth() + item.danmaku.paintWidth) * (now - item.enteredAt) / duration();
    }

    /** The first line whose last item has fully entered the screen; -1 when every allowed line is busy. */
    private int freeLine(BaseDanmaku danmaku, long now) {
        float lineHeight = danmaku.paintHeight + config.margin;
        int lines = (int) (getHeight() / Math.max(lineHeight, 1));
        Integer max = config.maximumLines.get(TYPE_SCROLL_RL);
        if (max != null && max > 0) {
            lines = Math.min(lines, max);
        }
        for (int line = 0; line < lines; line++) {
            boolean free = true;
            for (Item other : items) {
                if (other.line == line && x(other, now) + other.danmaku.paintWidth > getWidth()) {
                    free = false;
                    break;
                }
            }
            if (free) {
                return line;
            }
        }
        return Boolean.TRUE.equals(config.preventOverlapping.get(TYPE_SCROLL_RL)) || lines <= 0 ? -1 : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (startUptime < 0) {
            return;
        }
        long now = getCurrentTime();
        timer.currMillisecond = now;
        if (callback != null) {
            callback.updateTimer(timer);
        }
        for (Iterator<Item> it = items.iterator(); it.hasNext(); ) {
            Item item = it.next();
            BaseDanmaku danmaku = item.danmaku;
            if (danmaku.getTime() > now) {
                continue;
            }
            // Only text size and color reach the paint, so the shadow and underline colors and the
            // priority, which the library applies, have no effect here.
            paint.setTextSize(danmaku.textSize * config.scaleTextSize);
            paint.setColor(danmaku.textColor);
            if (item.line < 0) {
                if (now - danmaku.getTime() > duration()) {
                    it.remove();
                    releaseResource(danmaku);
                    continue;
                }
                if (danmaku.paintWidth < 0) {
                    if (config.cacheStufferProxy != null) {
                        config.cacheStufferProxy.prepareDrawing(danmaku, false);
                    }
                    config.cacheStuffer.measure(danmaku, paint);
                }
                item.line = freeLine(danmaku, now);
                if (item.line < 0) {
                    continue;
                }
                item.enteredAt = now;
                if (callback != null) {
                    callback.danmakuShown(danmaku);
                }
            }
            float x = x(item, now);
            if (x + danmaku.paintWidth < 0) {
                it.remove();
                releaseResource(danmaku);
            } else if (shown) {
                float top = item.line * (danmaku.paintHeight + config.margin);
                config.cacheStuffer.drawDanmaku(danmaku, canvas, x, top, paint);
            }
        }
        if (!items.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}
