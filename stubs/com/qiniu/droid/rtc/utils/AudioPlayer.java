/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): PCM playback through an android AudioTrack. */
package com.qiniu.droid.rtc.utils;

import android.media.AudioManager;
import android.media.AudioTrack;

public class AudioPlayer {
    private AudioTrack mAudioTrack;

    public boolean init(int sampleRate, int channelConfig, int audioFormat) {
        int size = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig, audioFormat,
                Math.max(size, 1024), AudioTrack.MODE_STREAM);
        return mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED;
    }

    public void start() {
        mAudioTrack.play();
    }

    public void write(byte[] data, int offset, int size) {
        mAudioTrack.write(data, offset, size);
    }

    public void setVolume(float volume) {
        mAudioTrack.setVolume(volume);
    }

    public void release() {
        mAudioTrack.release();
    }
}
