/*
 * Feeds application-supplied PCM frames into a local audio track and counts them for usage
 * reporting. initialize must run first: it attaches the renderer, configures it for custom input
 * at the configured quality, and creates the resampler that pushAudioFrame needs. Each pushed
 * frame is copied out of its buffer, converted to the renderer's format when channels, sample rate
 * or bit depth differ, and handed to the renderer. A usage event reports how many frames arrived
 * in each minute. destroy frees the resampler, reports any partial count, then runs the inherited
 * teardown.
 */
package com.qiniu.droid.rtc.track;

import com.qiniu.droid.rtc.QNAudioFormat;
import com.qiniu.droid.rtc.QNAudioFrame;
import com.qiniu.droid.rtc.QNCustomAudioTrack;
import com.qiniu.droid.rtc.QNCustomAudioTrackConfig;
import com.qiniu.droid.rtc.core.QNRTCNative;
import com.qiniu.droid.rtc.qos.PlatformEvent;
import com.qiniu.droid.rtc.renderer.audio.AudioRenderer;
import com.qiniu.droid.rtc.renderer.audio.AudioResampler;
import com.qiniu.droid.rtc.utils.JsonUtils;

import java.nio.Buffer;

import org.json.JSONObject;
import org.webrtc.CalledByNative;

public class CustomAudioTrackImpl extends LocalAudioTrackImpl implements QNCustomAudioTrack {

    /**
     * Static, so every instance shares it; while it is false, frames go through the Java renderer
     * path and the frame statistics below are kept.
     */
    private static boolean nativeAudioPushEnabled = false;

    /**
     * Zero means no frame has been counted in the current reporting window.
     */
    private long firstFrameTime;
    private long lastFrameTime;
    private int frameCount;

    AudioResampler formatConverter;

    @CalledByNative
    public CustomAudioTrackImpl(long qnTrack) {
        super(qnTrack);
    }

    public void initialize(final AudioRenderer audioRenderer, QNCustomAudioTrackConfig config) {
        super.setAudioRenderer(audioRenderer);

        // Runs after the renderer is set because applyConfig skips all configuration when no
        // renderer is attached.
        applyConfig(config);

        formatConverter = new AudioResampler();
    }

    @Override
    public void pushAudioFrame(QNAudioFrame audioFrame) {
        // Copies exactly getSize bytes starting at index 0, since position and limit are reset
        // first, whatever the caller left them at.
        byte[] data = new byte[audioFrame.getSize()];
        ((Buffer) audioFrame.getData()).position(0);
        ((Buffer) audioFrame.getData()).limit(audioFrame.getSize());
        audioFrame.getData().get(data);

        if (nativeAudioPushEnabled) {
            nativePushAudioFrame(
                    getNativeTrack(),
                    data,
                    audioFrame.getSize(),
                    audioFrame.getBitsPerSample(),
                    audioFrame.getSampleRate(),
                    audioFrame.getNumberOfChannels());
        } else {
            QNAudioFormat currentFormat = new QNAudioFormat(
                    audioFrame.getNumberOfChannels(),
                    audioFrame.getSampleRate(),
                    audioFrame.getBitsPerSample());
            // Example: a 48000 Hz stereo 16-bit frame pushed to a renderer set to 48000 Hz mono is
            // resampled; a null result from the resampler drops the frame.
            if (!audioRenderer.getAudioFormat().equals(currentFormat)) {
                //need to convert
                if (formatConverter != null) {
                    byte[] newData = formatConverter.resample(data, currentFormat, audioRenderer.getAudioFormat());
                    if (newData != null) {
                        audioRenderer.pushAudioData(newData);
                    }
                }
            } else {
                audioRenderer.pushAudioData(data);
            }

            if (firstFrameTime == 0) {
                firstFrameTime = System.currentTimeMillis();
            }
            // The frame is counted even when resampling dropped it.
            frameCount++;
            // Example: with 10 ms frames, about 6000 are reported once a minute has passed since
            // the window's first frame, and the next push starts a new window.
            if (System.currentTimeMillis() - firstFrameTime >= 60000) { // trigger 1 min
                JSONObject jsonObject = new JSONObject();
                JsonUtils.put(jsonObject, "count", frameCount);
                JsonUtils.put(jsonObject, "duration_ms", System.currentTimeMillis() - firstFrameTime);
                QNRTCNative.reportPlatformEvent(PlatformEvent.PlatformEventType.APIFired, new PlatformEvent.EventAPIFired(PlatformEvent.EventAPIFired.API.PushAudioFrame, jsonObject.toString()));

                firstFrameTime = 0;
                lastFrameTime = 0;
                frameCount = 0;
            } else {
                lastFrameTime = System.currentTimeMillis();
            }
        }
    }

    private void applyConfig(QNCustomAudioTrackConfig config) {
        if (this.audioRenderer != null) {
            this.audioRenderer.setCustomAudioInput(true);
            this.audioRenderer.setAudioQuality(config.getAudioQuality().getSampleRate(),
                    config.getAudioQuality().getChannelCount());
        }
    }

    @Override
    public void destroy() {
        formatConverter.release();
        formatConverter = null;

        // Reports the partial window; its duration runs from the window's first frame to the last
        // frame that did not close a window.
        if (frameCount > 0) {
            JSONObject jsonObject = new JSONObject();
            JsonUtils.put(jsonObject, "count", frameCount);
            JsonUtils.put(jsonObject, "duration_ms", lastFrameTime - firstFrameTime);
            QNRTCNative.reportPlatformEvent(PlatformEvent.PlatformEventType.APIFired, new PlatformEvent.EventAPIFired(PlatformEvent.EventAPIFired.API.PushAudioFrame, jsonObject.toString()));

            firstFrameTime = 0;
            lastFrameTime = 0;
            frameCount = 0;
        }

        super.destroy();
    }

    private static native void nativePushAudioFrame(long trackHandle, byte[] data, int size, int bitsPerSample, int sampleRate, int numberOfChannels);
}
