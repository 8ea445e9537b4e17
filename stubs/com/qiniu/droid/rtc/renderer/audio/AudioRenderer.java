/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): the audio capture/render engine of a local track: 16-bit PCM pushed in is handed to the listeners, scaled by the volume. */
package com.qiniu.droid.rtc.renderer.audio;

import com.qiniu.droid.rtc.QNAudioFormat;
import com.qiniu.droid.rtc.QNAudioFrameListener;
import com.qiniu.droid.rtc.QNMicrophoneEventListener;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AudioRenderer {
    private final List<QNAudioFrameListener> mListeners = new CopyOnWriteArrayList<>();
    private QNAudioFrameListener mCapturedFrameListener;
    private QNMicrophoneEventListener mMicrophoneEventListener;
    private QNAudioFormat mAudioFormat = new QNAudioFormat(1, 48000, 16);
    private double mVolume = 1;
    private float mVolumeLevel;
    private boolean mCustomAudioInput;
    private boolean mCommunicationModeOn;

    public void setVolume(double volume) {
        mVolume = volume;
    }

    public float getVolumeLevel() {
        return mVolumeLevel;
    }

    public void addAudioFrameListener(QNAudioFrameListener listener) {
        mListeners.add(listener);
    }

    public void removeAudioFrameListener(QNAudioFrameListener listener) {
        mListeners.remove(listener);
    }

    public void releaseAudioFrameListener(QNAudioFrameListener listener) {
        mListeners.remove(listener);
    }

    public void setCapturedFrameListener(QNAudioFrameListener listener) {
        mCapturedFrameListener = listener;
    }

    public void setMicrophoneEventListener(QNMicrophoneEventListener listener) {
        mMicrophoneEventListener = listener;
    }

    public QNAudioFormat getAudioFormat() {
        return mAudioFormat;
    }

    public void setCustomAudioInput(boolean customAudioInput) {
        mCustomAudioInput = customAudioInput;
    }

    public void setAudioQuality(int sampleRate, int channelCount) {
        mAudioFormat = new QNAudioFormat(channelCount, sampleRate, 16);
    }

    public void setCommunicationModeOn(boolean on) {
        mCommunicationModeOn = on;
    }

    /**
     * Scales the 16-bit samples by the volume, keeps the peak as the volume level and hands the
     * frame to the captured-frame listener and the raw-frame listeners.
     */
    public void pushAudioData(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        int peak = 0;
        for (int i = 0; i + 1 < data.length; i += 2) {
            int v = (int) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, buffer.getShort(i) * mVolume));
            buffer.putShort(i, (short) v);
            peak = Math.max(peak, Math.abs(v));
        }
        mVolumeLevel = peak / (float) Short.MAX_VALUE;
        int channels = mAudioFormat.getChannels();
        int rate = mAudioFormat.getSampleRate();
        if (mCapturedFrameListener != null) {
            mCapturedFrameListener.onAudioFrameAvailable(ByteBuffer.wrap(data), data.length, 16, rate, channels);
        }
        for (QNAudioFrameListener listener : mListeners) {
            listener.onAudioFrameAvailable(ByteBuffer.wrap(data), data.length, 16, rate, channels);
        }
    }

    public void release() {
        mListeners.clear();
        mCapturedFrameListener = null;
        mMicrophoneEventListener = null;
    }
}
