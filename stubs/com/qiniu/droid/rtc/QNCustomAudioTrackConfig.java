/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): the custom audio track settings. */
package com.qiniu.droid.rtc;

public class QNCustomAudioTrackConfig {
    private final QNAudioQuality mAudioQuality;

    public QNCustomAudioTrackConfig(QNAudioQuality audioQuality) {
        mAudioQuality = audioQuality;
    }

    public QNAudioQuality getAudioQuality() {
        return mAudioQuality;
    }
}
