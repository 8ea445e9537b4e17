/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): the microphone track. */
package com.qiniu.droid.rtc;

public interface QNMicrophoneAudioTrack extends QNLocalAudioTrack {
    QNAudioMixer createAudioMixer(String filePath, QNAudioMixerListener listener);

    QNAudioMusicMixer createAudioMusicMixer(String filePath, QNAudioMusicMixerListener listener);

    QNAudioEffectMixer createAudioEffectMixer(QNAudioEffectMixerListener listener);

    void setEarMonitorEnabled(boolean enabled);

    boolean isEarMonitorEnabled();

    void setMicrophoneEventListener(QNMicrophoneEventListener listener);

    void setPlayingVolume(float volume);
}
