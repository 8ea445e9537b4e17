/*
 * Local audio track fed by the microphone. initialize attaches and configures the renderer for
 * device capture, registers this object as the renderer's captured-frame listener, and starts an
 * AudioPlayer whose output comes from native mixing through OnMixedAudioFrameAvailable. Captured
 * frames reach native code only after native has supplied a frame-observer handle. Music and
 * effect mixers pair a Java object with a native mixer handle, plus a listener handle that native
 * reports back through the OnNative callbacks. destroy stops playback, releases the renderer and
 * both mixers, then runs the inherited teardown.
 */
package com.qiniu.droid.rtc.track;

import android.media.AudioFormat;

import com.qiniu.droid.rtc.QNAudioEffectMixer;
import com.qiniu.droid.rtc.QNAudioEffectMixerListener;
import com.qiniu.droid.rtc.QNAudioFrameListener;
import com.qiniu.droid.rtc.QNAudioMixer;
import com.qiniu.droid.rtc.QNAudioMixerListener;
import com.qiniu.droid.rtc.QNAudioMusicMixer;
import com.qiniu.droid.rtc.QNAudioMusicMixerListener;
import com.qiniu.droid.rtc.QNInnerClassUtil;
import com.qiniu.droid.rtc.QNMicrophoneAudioTrack;
import com.qiniu.droid.rtc.QNMicrophoneAudioTrackConfig;
import com.qiniu.droid.rtc.QNMicrophoneEventListener;
import com.qiniu.droid.rtc.core.QNRTCNative;
import com.qiniu.droid.rtc.qos.PlatformEvent;
import com.qiniu.droid.rtc.renderer.audio.AudioRenderer;
import com.qiniu.droid.rtc.renderer.audio.RTCAudioEffectMixer;
import com.qiniu.droid.rtc.renderer.audio.RTCAudioMusicMixer;
import com.qiniu.droid.rtc.utils.AudioPlayer;
import com.qiniu.droid.rtc.utils.JsonUtils;
import com.qiniu.droid.rtc.utils.Logger;

import java.nio.ByteBuffer;

import org.json.JSONObject;
import org.webrtc.CalledByNative;

public class MicrophoneAudioTrackImpl extends LocalAudioTrackImpl implements QNAudioFrameListener, QNMicrophoneAudioTrack {

    /**
     * Listener handles reported by native; zero means none has been reported, and the destroy
     * helpers reset them to zero.
     */
    private long effectMixerHandle = 0;
    private long musicMixerHandle = 0;
    /**
     * Target for captured frames; frames are not forwarded while it is zero.
     */
    private long frameObserverHandle = 0;

    private QNAudioEffectMixer effectMixer;
    private QNAudioMusicMixer musicMixer;

    private AudioPlayer audioPlayer;

    @CalledByNative
    public MicrophoneAudioTrackImpl(long qnTrack) {
        super(qnTrack);
    }

    @CalledByNative
    public void OnNativeAudioEffectMixerListenerSet(long effectMixerHandle) {
        // The handle stored here is later passed to nativeDestroyAudioEffectMixer along with the
        // mixer's own handle.
        Logger.info("MicrophoneAudioTrackImpl", "native_effect_listener : " + effectMixerHandle);
        this.effectMixerHandle = effectMixerHandle;
    }

    @CalledByNative
    public void OnNativeAudioMusicMixerListenerSet(long musicMixerHandle) {
        Logger.info("MicrophoneAudioTrackImpl", "native_music_listener : " + musicMixerHandle);
        this.musicMixerHandle = musicMixerHandle;
    }

    @CalledByNative
    public void setNativeFrameObserver(long nativeObserver) {
        this.frameObserverHandle = nativeObserver;
    }

    //设置处理完音频数据后的rtc的回调
    @CalledByNative
    public void OnMixedAudioFrameAvailable(ByteBuffer audioData, int size, int bitsPerSample, int sampleRate, int channels) {
        // Frames arriving before initialize or after destroy are dropped. The copy reads size
        // bytes from the buffer's current position, advancing it.
        if (audioPlayer != null) {
            byte[] data = new byte[size];
            audioData.get(data);
            audioPlayer.write(data, 0, size);
        }
    }

    public void initialize(AudioRenderer audioRenderer, QNMicrophoneAudioTrackConfig config) {
        super.setAudioRenderer(audioRenderer);

        // Runs after the renderer is set because applyConfig does nothing without one.
        applyConfig(config);

        // captured frames are forwarded to the native frame observer
        this.audioRenderer.setCapturedFrameListener(this);

        audioPlayer = new AudioPlayer();
        // Always 16-bit PCM at the renderer's sample rate; a renderer with one channel gets a mono
        // player and any other channel count gets stereo.
        boolean success = audioPlayer.init(audioRenderer.getAudioFormat().getSampleRate(), audioRenderer.getAudioFormat().getChannels() == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT);
        // Playback starts only if the player initialised.
        if (success) {
            audioPlayer.start();
        }
    }

    @Override
    public QNAudioMixer createAudioMixer(String filePath, QNAudioMixerListener listener) {
        JSONObject jsonObject = new JSONObject();
        // A null path is reported as an empty string and then yields a null mixer instead of
        // reaching the factory.
        JsonUtils.put(jsonObject, "music_path", filePath == null ? "" : filePath);
        JsonUtils.put(jsonObject, "valid_listener", (listener != null));
        QNRTCNative.reportPlatformEvent(PlatformEvent.PlatformEventType.APIFired, new PlatformEvent.EventAPIFired(PlatformEvent.EventAPIFired.API.CreateAudioMixer, jsonObject.toString()));

        if (filePath == null) {
            return null;
        }

        return QNInnerClassUtil.innerCreateAudioMixer(filePath, listener);
    }

    @Override
    public QNAudioMusicMixer createAudioMusicMixer(String filePath, QNAudioMusicMixerListener listener) {
        //This method only supports setting up a single instance, setting up multiple, only the last one is valid
        destroyMusicMixer();
        // The Java mixer is passed to native as its listener, and the returned native handle is
        // stored on it so destroyMusicMixer can free the pair.
        musicMixer = new RTCAudioMusicMixer(listener);
        long handle = nativeCreateAudioMusicMixer(getNativeTrack(), filePath, ((RTCAudioMusicMixer) musicMixer));
        ((RTCAudioMusicMixer) musicMixer).setNativeHandle(handle);
        return musicMixer;
    }

    @Override
    public QNAudioEffectMixer createAudioEffectMixer(QNAudioEffectMixerListener listener) {
        // Same pairing as the music mixer: the Java object serves as the native listener and keeps
        // the returned handle.
        destroyEffectMixer();
        effectMixer = new RTCAudioEffectMixer(listener);
        long handle = nativeCreateAudioEffectMixer(getNativeTrack(), (RTCAudioEffectMixer) effectMixer);
        ((RTCAudioEffectMixer) effectMixer).setNativeHandle(handle);
        return effectMixer;
    }

    @Override
    public void setEarMonitorEnabled(boolean earMonitorEnabled) {
        // With an invalid native track the call does nothing, and isEarMonitorEnabled reports
        // false.
        if (!isNativeTrackValid()) {
            return;
        }
        nativeSetEarMonitorEnabled(getNativeTrack(), earMonitorEnabled);
    }

    @Override
    public boolean isEarMonitorEnabled() {
        if (!isNativeTrackValid()) {
            return false;
        }
        return nativeIsEarMonitorEnabled(getNativeTrack());
    }

    @Override
    public void setMicrophoneEventListener(final QNMicrophoneEventListener listener) {
        // The listener goes to the renderer when one is attached, but the usage event fires either
        // way.
        if (this.audioRenderer != null) {
            this.audioRenderer.setMicrophoneEventListener(listener);
        }

        boolean validate = (listener != null);

        JSONObject jsonObject = new JSONObject();
        JsonUtils.put(jsonObject, "valid_listener", validate);
        QNRTCNative.reportPlatformEvent(PlatformEvent.PlatformEventType.APIFired, new PlatformEvent.EventAPIFired(PlatformEvent.EventAPIFired.API.SetMicrophoneEventListener, jsonObject.toString()));
    }

    /**
     * Set the external sound play volume
     *
     * @param volume the volume
     */
    @Override
    public void setPlayingVolume(float volume) {
        if (audioPlayer != null) {
            audioPlayer.setVolume(volume);
        }
    }

    @Override
    public void onAudioFrameAvailable(ByteBuffer audioData, int size, int bitsPerSample, int sampleRate, int channels) {
        // Runs for every captured frame from the renderer; native receives nothing until
        // setNativeFrameObserver has supplied a non-zero handle.
        if (this.frameObserverHandle != 0) {
            nativeOnAudioFrameCaptured(this.frameObserverHandle, audioData, size, bitsPerSample, sampleRate, channels);
        }
    }

    @Override
    public void destroy() {

        // Playback is released first and nulled, so later mixed-audio callbacks skip writing.
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }

        if (audioRenderer != null) {
            audioRenderer.release();
        }
        destroyEffectMixer();
        destroyMusicMixer();
        super.destroy();
    }

    private void applyConfig(QNMicrophoneAudioTrackConfig config) {
        if (this.audioRenderer != null) {
            // False marks device capture, the opposite of the custom track; communication mode
            // comes from the config.
            this.audioRenderer.setCustomAudioInput(false);
            this.audioRenderer.setAudioQuality(config.getAudioQuality().getSampleRate(),
                    config.getAudioQuality().getChannelCount());
            this.audioRenderer.setCommunicationModeOn(config.isCommunicationModeOn());
        }
    }

    private void destroyMusicMixer() {
        // The instanceof test doubles as a null check, so a second call does nothing. The native
        // mixer and its listener handle are destroyed before the Java object is released.
        if (musicMixer instanceof RTCAudioMusicMixer) {
            long handle = ((RTCAudioMusicMixer) musicMixer).getNativeHandle();
            nativeDestroyAudioMusicMixer(getNativeTrack(), handle, musicMixerHandle);
            musicMixerHandle = 0;
            ((RTCAudioMusicMixer) musicMixer).release();
            musicMixer = null;
        }
    }

    private void destroyEffectMixer() {
        if (effectMixer instanceof RTCAudioEffectMixer) {
            // Unlike the music mixer, the Java object is released before the native mixer is
            // destroyed.
            long handle = ((RTCAudioEffectMixer) effectMixer).getNativeHandle();
            ((RTCAudioEffectMixer) effectMixer).release();
            effectMixer = null;
            nativeDestroyAudioEffectMixer(getNativeTrack(), handle, effectMixerHandle);
            effectMixerHandle = 0;
        }
    }

    private static native long nativeCreateAudioEffectMixer(long trackHandle, QNAudioEffectMixerListener audioEffectMixer);

    private static native long nativeCreateAudioMusicMixer(long trackHandle, String filePath, QNAudioMusicMixerListener rtcAudioMusicMixer);

    private static native void nativeDestroyAudioEffectMixer(long trackHandle, long handle, long listenerHandle);

    private static native void nativeDestroyAudioMusicMixer(long trackHandle, long handle, long listenerHandle);

    private static native boolean nativeIsEarMonitorEnabled(long trackHandle);

    private static native void nativeOnAudioFrameCaptured(long frameObserverHandle, ByteBuffer data, int size, int bitsPerSample, int sampleRate, int channels);

    private static native void nativeSetEarMonitorEnabled(long trackHandle, boolean enabled);
}
