/*
 * Base behaviour for local audio tracks: volume control, volume level reading and raw-frame
 * listener registration, all forwarded to an AudioRenderer that subclasses attach through
 * setAudioRenderer. Setting the volume and reading the level each fire a usage event only the
 * first time per instance, while listener changes are reported on every call. getVolumeLevel and
 * setAudioFrameListener use the renderer without a null check, so it must be attached before they
 * are called. destroy detaches the listener before the inherited teardown.
 */
package com.qiniu.droid.rtc.track;

import com.qiniu.droid.rtc.QNAudioFrameListener;
import com.qiniu.droid.rtc.QNLocalAudioTrack;
import com.qiniu.droid.rtc.core.QNRTCNative;
import com.qiniu.droid.rtc.qos.PlatformEvent;
import com.qiniu.droid.rtc.renderer.audio.AudioRenderer;
import com.qiniu.droid.rtc.utils.JsonUtils;
import com.qiniu.droid.rtc.utils.Logger;

import org.json.JSONObject;

public class LocalAudioTrackImpl extends LocalTrackImpl implements QNLocalAudioTrack {

    /**
     * Package-visible so subclasses read and configure the same renderer.
     */
    AudioRenderer audioRenderer;

    private QNAudioFrameListener audioFrameListener;
    private boolean volumeReported;
    private boolean volumeLevelReported;

    public LocalAudioTrackImpl(long qnTrack) {
        super(qnTrack);
    }

    public void setAudioRenderer(AudioRenderer audioRenderer) {
        this.audioRenderer = audioRenderer;
    }

    /**
     * adjust local audio volume
     *
     * @param scaleFactor volume factor 0.0 - 10.0
     */
    @Override
    public void setVolume(double scaleFactor) {
        // Both bounds are inclusive; an out-of-range value only logs, touching neither the
        // renderer nor the one-time report.
        if (scaleFactor < 0 || scaleFactor > 10) {
            Logger.warn("LocalAudioTrackImpl", "Not support parameter");
        } else {
            if (audioRenderer != null) {
                audioRenderer.setVolume(scaleFactor);
            }

            if (!volumeReported) {
                QNRTCNative.reportPlatformEvent(PlatformEvent.PlatformEventType.APIFired, new PlatformEvent.EventAPIFired(PlatformEvent.EventAPIFired.API.SetVolume));
                volumeReported = true;
            }
        }
    }

    @Override
    public float getVolumeLevel() {
        if (!volumeLevelReported) {
            QNRTCNative.reportPlatformEvent(PlatformEvent.PlatformEventType.APIFired, new PlatformEvent.EventAPIFired(PlatformEvent.EventAPIFired.API.GetVolumeLevel));
            volumeLevelReported = true;
        }
        return audioRenderer.getVolumeLevel();
    }

    /**
     * set up callbacks for local audio track raw data
     *
     * @param listener1 raw data callback
     */
    @Override
    public void setAudioFrameListener(QNAudioFrameListener listener1) {
        boolean validate = (listener1 != null);

        JSONObject jsonObject = new JSONObject();
        JsonUtils.put(jsonObject, "valid_listener", validate);
        QNRTCNative.reportPlatformEvent(PlatformEvent.PlatformEventType.APIFired, new PlatformEvent.EventAPIFired(PlatformEvent.EventAPIFired.API.SetAudioFrameListener, jsonObject.toString()));

        if (listener1 == null) {
            audioRenderer.removeAudioFrameListener(audioFrameListener);
            audioFrameListener = null;
        } else {
            // Removes the previous listener first, so at most one listener from this track is
            // registered with the renderer at a time.
            if (audioFrameListener != null) {
                audioRenderer.removeAudioFrameListener(audioFrameListener);
            }
            audioFrameListener = listener1;
            audioRenderer.addAudioFrameListener(audioFrameListener);
        }
    }

    @Override
    public void destroy() {
        if (audioRenderer != null && audioFrameListener != null) {
            // Uses releaseAudioFrameListener rather than remove, and only when a listener is still
            // held.
            audioRenderer.releaseAudioFrameListener(audioFrameListener);
            audioFrameListener = null;
        }
        super.destroy();
    }
}
