/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): a receiver of raw audio frames. */
package com.qiniu.droid.rtc;

import java.nio.ByteBuffer;

public interface QNAudioFrameListener {
    void onAudioFrameAvailable(ByteBuffer audioData, int size, int bitsPerSample, int sampleRate, int channels);
}
