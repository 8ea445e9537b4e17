/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): a music mixer paired with its native mixer handle. */
package com.qiniu.droid.rtc.renderer.audio;

import com.qiniu.droid.rtc.QNAudioMusicMixer;
import com.qiniu.droid.rtc.QNAudioMusicMixerListener;

public class RTCAudioMusicMixer implements QNAudioMusicMixer, QNAudioMusicMixerListener {
    private QNAudioMusicMixerListener mListener;
    private long mNativeHandle;

    public RTCAudioMusicMixer(QNAudioMusicMixerListener listener) {
        mListener = listener;
    }

    public void setNativeHandle(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public long getNativeHandle() {
        return mNativeHandle;
    }

    public void release() {
        mListener = null;
        mNativeHandle = 0;
    }
}
