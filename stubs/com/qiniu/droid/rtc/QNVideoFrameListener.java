/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): a receiver of raw decoded video frames. */
package com.qiniu.droid.rtc;

public interface QNVideoFrameListener {
    void onYUVFrameAvailable(byte[] data, QNVideoFrameType type, int width, int height, int rotation, long timestampNs);

    int onTextureFrameAvailable(int textureId, QNVideoFrameType type, int width, int height, int rotation, long timestampNs, float[] transformMatrix);
}
