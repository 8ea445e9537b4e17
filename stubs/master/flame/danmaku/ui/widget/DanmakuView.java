/*
 * Stand-in for DanmakuFlameMaster (not served by Maven Central): a view that scrolls bullet
 * comments from right to left, each for DURATION ms from its time, drawn as plain text lines.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuView extends View {
    public static final long DURATION = 4000;

    private final List<BaseDanmaku> mDanmakus = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long mStartTime = -1;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        mStartTime = SystemClock.uptimeMillis();
    }

    /**
     * This turns true only once start has run; the library's view has a separate prepare(parser,
     * context) step, reports prepared once that finishes, and then needs start to begin.
     */
    public boolean isPrepared() {
        return mStartTime >= 0;
    }

    public long getCurrentTime() {
        return SystemClock.uptimeMillis() - mStartTime;
    }

    public synchronized void addDanmaku(BaseDanmaku danmaku) {
        mDanmakus.add(danmaku);
        postInvalidate();
    }

    public synchronized List<BaseDanmaku> getVisibleDanmakus() {
        removeFinished();
        return new ArrayList<>(mDanmakus);
    }

    public synchronized void release() {
        mDanmakus.clear();
        mStartTime = -1;
    }

    private void removeFinished() {
        long now = getCurrentTime();
        for (Iterator<BaseDanmaku> it = mDanmakus.iterator(); it.hasNext(); ) {
            if (now - it.next().time > DURATION) {
                it.remove();
            }
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        if (!isPrepared()) {
            return;
        }
        removeFinished();
        long now = getCurrentTime();
        float y = 0;
        for (BaseDanmaku d : mDanmakus) {
            mPaint.setColor(d.textColor);
            mPaint.setTextSize(d.textSize);
            y += d.textSize * 1.5f;
            float x = getWidth() - (getWidth() + mPaint.measureText(d.text.toString())) * Math.max(0, now - d.time) / DURATION;
            canvas.drawText(d.text.toString(), x, y, mPaint);
        }
        if (!mDanmakus.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}
