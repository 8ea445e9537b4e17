/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): a track fed with application PCM. */
package com.qiniu.droid.rtc;

public interface QNCustomAudioTrack extends QNLocalAudioTrack {
    void pushAudioFrame(QNAudioFrame frame);
}
