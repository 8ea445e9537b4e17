/*
 * Breathing pace for looping scale animations: goes out and back within each cycle
 * (0 -> 1 -> 0) along a smooth sine curve, so a repeated animation pulses without a jump.
 */
package caltetra.com.coinparty.common.widget.anim;

import android.animation.TimeInterpolator;

public class BreatheInterpolator implements TimeInterpolator {
    @Override
    public float getInterpolation(float input) {
        return (float) Math.sin(Math.PI * input);
    }
}
