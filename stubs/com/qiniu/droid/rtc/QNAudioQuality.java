/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): an audio quality preset. */
package com.qiniu.droid.rtc;

public class QNAudioQuality {
    private final int mSampleRate;
    private final int mChannelCount;

    public QNAudioQuality(int sampleRate, int channelCount) {
        mSampleRate = sampleRate;
        mChannelCount = channelCount;
    }

    public int getSampleRate() {
        return mSampleRate;
    }

    public int getChannelCount() {
        return mChannelCount;
    }
}
