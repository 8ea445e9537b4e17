/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): a effect mixer paired with its native mixer handle. */
package com.qiniu.droid.rtc.renderer.audio;

import com.qiniu.droid.rtc.QNAudioEffectMixer;
import com.qiniu.droid.rtc.QNAudioEffectMixerListener;

public class RTCAudioEffectMixer implements QNAudioEffectMixer, QNAudioEffectMixerListener {
    private QNAudioEffectMixerListener mListener;
    private long mNativeHandle;

    public RTCAudioEffectMixer(QNAudioEffectMixerListener listener) {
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
