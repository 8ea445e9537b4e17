/*
 * Local video track that shows its frames in a surface or texture view, forwards raw frames to a
 * listener and sends SEI messages through native code. play initialises the view with the shared
 * EGL context and aspect-fill scaling, registers it, and makes it the video source's sink; a null
 * view just clears the sink. The videoSource field is used without a null check everywhere, so a
 * subclass must assign it before any method here runs. destroy clears the sink before releasing
 * the source.
 */
package com.qiniu.droid.rtc.track;

import com.qiniu.droid.rtc.QNLocalVideoTrack;
import com.qiniu.droid.rtc.QNRenderView;
import com.qiniu.droid.rtc.QNSurfaceView;
import com.qiniu.droid.rtc.QNTextureView;
import com.qiniu.droid.rtc.QNVideoFrameListener;
import com.qiniu.droid.rtc.core.EglContextHolder;
import com.qiniu.droid.rtc.core.QNRTCNative;
import com.qiniu.droid.rtc.media.RTCVideoTrackSource;
import com.qiniu.droid.rtc.qos.PlatformEvent;
import com.qiniu.droid.rtc.utils.JsonUtils;

import org.json.JSONObject;
import org.webrtc.CalledByNative;
import org.webrtc.RendererCommon;
import org.webrtc.VideoSink;

public class LocalVideoTrackImpl extends LocalTrackImpl implements QNLocalVideoTrack {
    protected RTCVideoTrackSource videoSource;

    public LocalVideoTrackImpl(long qnTrack) {
        super(qnTrack);
    }

    @Override
    public void play(QNRenderView renderView) {
        VideoSink videoSink = null;
        if (renderView == null) {
            videoSource.setVideoSink(videoSink);
            return;
        }
        // A view of any other type leaves the sink null, yet the view is still registered and the
        // Play event still fires.
        if (renderView instanceof QNSurfaceView) {
            videoSink = ((QNSurfaceView) renderView);
            ((QNSurfaceView) renderView).init(EglContextHolder.getEglContext(), null);
            ((QNSurfaceView) renderView).setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        } else if (renderView instanceof QNTextureView) {
            videoSink = ((QNTextureView) renderView);
            ((QNTextureView) renderView).init(EglContextHolder.getEglContext(), null);
            ((QNTextureView) renderView).setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        }

        EglContextHolder.registerRenderView(renderView);
        videoSource.setVideoSink(videoSink);

        QNRTCNative.reportPlatformEvent(PlatformEvent.PlatformEventType.APIFired, new PlatformEvent.EventAPIFired(PlatformEvent.EventAPIFired.API.Play));
    }

    @CalledByNative
    public void setNativeFrameObserver(long nativeObserver) {
        this.videoSource.setNativeFrameObserver(nativeObserver);
    }

    @Override
    public void sendSEI(String payload, int repeatCount) {
        // The string goes into the uuid slot, with a null byte payload.
        sendSEI(payload, null, repeatCount);
    }

    @Override
    public void sendSEI(String uuid, byte[] payload, int repeatCount) {
        // An invalid native track is handed to onInvalidTrack and nothing is sent.
        if (!isNativeTrackValid()) {
            onInvalidTrack();
            return;
        }
        nativeSendSEI(getNativeTrack(), uuid, payload, repeatCount);
    }

    /**
     * set local video callback raw data
     *
     * @param listener1 object interface
     */
    @Override
    public void setVideoFrameListener(QNVideoFrameListener listener1) {
        videoSource.setVideoFrameListener(listener1);

        // Reported on every call, including clears with null.
        boolean validate = (listener1 != null);

        JSONObject jsonObject = new JSONObject();
        JsonUtils.put(jsonObject, "valid_listener", validate);
        QNRTCNative.reportPlatformEvent(PlatformEvent.PlatformEventType.APIFired, new PlatformEvent.EventAPIFired(PlatformEvent.EventAPIFired.API.SetVideoFrameListener, jsonObject.toString()));
    }

    @Override
    public void destroy() {
        // Detaching first leaves the view with no link to the source that is about to be released.
        videoSource.setVideoSink((VideoSink) null);
        videoSource.release();
        super.destroy();
    }

    private static native void nativeSendSEI(long trackHandle, String uuid, byte[] payload, int repeatCount);
}
