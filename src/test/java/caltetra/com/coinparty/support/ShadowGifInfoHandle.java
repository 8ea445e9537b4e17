/*
 * Test support: the GIF decoder of android-gif-drawable is native Android code that does not load
 * on the JVM (its native calls answer 0 under Robolectric), so this shadow answers a small
 * animated GIF's facts: 1x1 px, two frames of 100 ms, one loop.
 */
package caltetra.com.coinparty.support;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    @Implementation
    protected int getWidth() {
        return 1;
    }

    @Implementation
    protected int getHeight() {
        return 1;
    }

    @Implementation
    protected int getNumberOfFrames() {
        return 2;
    }

    @Implementation
    protected int getDuration() {
        return 200;
    }

    @Implementation
    protected int getFrameDuration(int index) {
        return 100;
    }

    @Implementation
    protected long renderFrame(android.graphics.Bitmap bitmap) {
        return 100;
    }
}
