/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): one frame of application PCM. */
package com.qiniu.droid.rtc;

import java.nio.ByteBuffer;

public class QNAudioFrame {
    private final ByteBuffer mData;
    private final int mSize;
    private final int mBitsPerSample;
    private final int mSampleRate;
    private final int mNumberOfChannels;

    public QNAudioFrame(ByteBuffer data, int size, int bitsPerSample, int sampleRate, int numberOfChannels) {
        mData = data;
        mSize = size;
        mBitsPerSample = bitsPerSample;
        mSampleRate = sampleRate;
        mNumberOfChannels = numberOfChannels;
    }

    public ByteBuffer getData() {
        return mData;
    }

    public int getSize() {
        return mSize;
    }

    public int getBitsPerSample() {
        return mBitsPerSample;
    }

    public int getSampleRate() {
        return mSampleRate;
    }

    public int getNumberOfChannels() {
        return mNumberOfChannels;
    }
}
