/*
 * Click listener that lets through one tap per interval (500 ms unless a subclass sets another):
 * a tap sooner than that after the last accepted tap on the same listener is dropped.
 */
package caltetra.com.coinparty.common.listener;

import android.os.SystemClock;
import android.view.View;

public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final int DEFAULT_INTERVAL = 500;

    private final int mInterval;
    private long mLastClickTime = -1;

    public OnSingleClickListener() {
        this(DEFAULT_INTERVAL);
    }

    protected OnSingleClickListener(int interval) {
        mInterval = interval;
    }

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (mLastClickTime >= 0 && now - mLastClickTime < mInterval) {
            return;
        }
        mLastClickTime = now;
        onSingleClick(v);
    }

    protected abstract void onSingleClick(View v);
}
