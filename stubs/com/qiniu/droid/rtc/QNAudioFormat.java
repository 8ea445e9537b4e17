/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): an audio format (channels, sample rate, bits per sample), equal by value. */
package com.qiniu.droid.rtc;

public class QNAudioFormat {
    private final int mChannels;
    private final int mSampleRate;
    private final int mBitsPerSample;

    public QNAudioFormat(int channels, int sampleRate, int bitsPerSample) {
        mChannels = channels;
        mSampleRate = sampleRate;
        mBitsPerSample = bitsPerSample;
    }

    public int getChannels() {
        return mChannels;
    }

    public int getSampleRate() {
        return mSampleRate;
    }

    public int getBitsPerSample() {
        return mBitsPerSample;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof QNAudioFormat)) {
            return false;
        }
        QNAudioFormat f = (QNAudioFormat) o;
        return f.mChannels == mChannels && f.mSampleRate == mSampleRate && f.mBitsPerSample == mBitsPerSample;
    }

    @Override
    public int hashCode() {
        return (mChannels * 31 + mSampleRate) * 31 + mBitsPerSample;
    }
}
