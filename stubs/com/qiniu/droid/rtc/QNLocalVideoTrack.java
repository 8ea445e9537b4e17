/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): a local video track. */
package com.qiniu.droid.rtc;

public interface QNLocalVideoTrack {
    void play(QNRenderView renderView);

    void sendSEI(String payload, int repeatCount);

    void sendSEI(String uuid, byte[] payload, int repeatCount);

    void setVideoFrameListener(QNVideoFrameListener listener);
}
