/*
 * Checks the coin taps of a non-admin player: when an accessibility service was on at the start
 * (PushAccessibilityUtils) and the last taps came at machine-even intervals, the taps are taken
 * as automated and the player is warned.
 */
package caltetra.com.coinparty.modular.grabdoll.utils;

import android.os.SystemClock;

import java.util.ArrayDeque;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.toast.Toaster;

public class PushCheckClickUtils {
    private static final int CHECK_COUNT = 6;
    private static final long EVEN_TOLERANCE_MS = 15;
    private final ArrayDeque<Long> mTapTimes = new ArrayDeque<>();

    /**
     * Records this tap; returns true (and warns) when the taps look automated.
     */
    public boolean checkPushCoinClick() {
        mTapTimes.addLast(SystemClock.elapsedRealtime());
        if (mTapTimes.size() > CHECK_COUNT) {
            mTapTimes.removeFirst();
        }
        if (!PushAccessibilityUtils.sAccessibilityOn || mTapTimes.size() < CHECK_COUNT) {
            return false;
        }
        Long[] times = mTapTimes.toArray(new Long[0]);
        long first = times[1] - times[0];
        for (int i = 2; i < times.length; i++) {
            if (Math.abs(times[i] - times[i - 1] - first) > EVEN_TOLERANCE_MS) {
                return false;
            }
        }
        Toaster.toast(R.string.claw_push_auto_click_tip);
        return true;
    }
}
