/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): the microphone track settings. */
package com.qiniu.droid.rtc;

public class QNMicrophoneAudioTrackConfig {
    private final QNAudioQuality mAudioQuality;
    private final boolean mCommunicationModeOn;

    public QNMicrophoneAudioTrackConfig(QNAudioQuality audioQuality, boolean communicationModeOn) {
        mAudioQuality = audioQuality;
        mCommunicationModeOn = communicationModeOn;
    }

    public QNAudioQuality getAudioQuality() {
        return mAudioQuality;
    }

    public boolean isCommunicationModeOn() {
        return mCommunicationModeOn;
    }
}
