/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): a local audio track. */
package com.qiniu.droid.rtc;

public interface QNLocalAudioTrack {
    void setVolume(double scaleFactor);

    float getVolumeLevel();

    void setAudioFrameListener(QNAudioFrameListener listener);
}
