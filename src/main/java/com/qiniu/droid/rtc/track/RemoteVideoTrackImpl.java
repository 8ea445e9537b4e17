/*
 * Remote video track whose decoded frames arrive from native code through onFrame and are passed
 * to a FrameDispatcher, which feeds the current view and any raw-frame listener. play passes this
 * object to native as a play target and points the dispatcher at a surface or texture view set up
 * with the shared EGL context. Every method is synchronized on the instance, so native frame
 * delivery, view changes and destroy never overlap. The null checks on frameDispatcher make the
 * methods do nothing once destroy has cleared it.
 */
package com.qiniu.droid.rtc.track;

import com.qiniu.droid.rtc.QNRemoteVideoTrack;
import com.qiniu.droid.rtc.QNRenderView;
import com.qiniu.droid.rtc.QNSurfaceView;
import com.qiniu.droid.rtc.QNTextureView;
import com.qiniu.droid.rtc.QNTrackProfile;
import com.qiniu.droid.rtc.QNVideoFrameListener;
import com.qiniu.droid.rtc.core.EglContextHolder;
import com.qiniu.droid.rtc.renderer.VideoSinkRegistry.FrameDispatcher;

import org.webrtc.CalledByNative;
import org.webrtc.RendererCommon;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public class RemoteVideoTrackImpl extends RemoteTrackImpl implements QNRemoteVideoTrack {

    private FrameDispatcher frameDispatcher = new FrameDispatcher();

    @CalledByNative
    public RemoteVideoTrackImpl(long nativeTrack) {
        super(nativeTrack);
    }

    @Override
    public synchronized void play(QNRenderView renderView) {
        VideoSink videoSink = null;
        // Clearing the view is handled before the validity check, so it works even for an invalid
        // track.
        if (renderView == null && frameDispatcher != null) {
            frameDispatcher.setVideoSink((VideoSink) null);
            return;
        }
        if (!isNativeTrackValid()) {
            onInvalidTrack();
            return;
        }

        if (renderView instanceof QNSurfaceView) {
            videoSink = ((QNSurfaceView) renderView);
            ((QNSurfaceView) renderView).init(EglContextHolder.getEglContext(), null);
            ((QNSurfaceView) renderView).setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        } else if (renderView instanceof QNTextureView) {
            videoSink = ((QNTextureView) renderView);
            ((QNTextureView) renderView).init(EglContextHolder.getEglContext(), null);
            ((QNTextureView) renderView).setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        }

        // Passes this object to native as a play target on every call that has a view.
        nativeAddPlayTarget(getNativeTrack(), this);
        EglContextHolder.registerRenderView(renderView);
        if (frameDispatcher != null) {
            frameDispatcher.setVideoSink(videoSink);
        }
    }

    @Override
    public synchronized void setProfile(QNTrackProfile profile) {
        // Invalid tracks go to onInvalidTrack; isMultiProfileEnabled then also returns false.
        if (!isNativeTrackValid()) {
            onInvalidTrack();
            return;
        }
        nativeSetProfile(getNativeTrack(), profile);
    }

    @Override
    public synchronized boolean isMultiProfileEnabled() {
        if (!isNativeTrackValid()) {
            onInvalidTrack();
            return false;
        }
        return nativeIsMultiProfileEnabled(getNativeTrack());
    }

    /**
     * set remote track video callback raw data
     *
     * @param listener1 object interface
     */
    @Override
    public synchronized void setVideoFrameListener(QNVideoFrameListener listener1) {
        if (frameDispatcher != null) {
            frameDispatcher.setVideoFrameListener(listener1);
        }
    }

    @CalledByNative
    synchronized void onFrame(VideoFrame videoFrame) {
        if (frameDispatcher != null) {
            frameDispatcher.onFrame(videoFrame);
        }
    }

    @CalledByNative
    @Override
    public synchronized void destroy() {
        // The inherited teardown runs first; the dispatcher is then released and nulled, so later
        // frames and calls are ignored.
        super.destroy();
        if (frameDispatcher != null) {
            frameDispatcher.release();
        }
        frameDispatcher = null;
    }

    private static native void nativeAddPlayTarget(long trackHandle, QNRemoteVideoTrack localTrack);

    private static native boolean nativeIsMultiProfileEnabled(long trackHandle);

    private static native void nativeSetProfile(long trackHandle, QNTrackProfile profile);
}
