/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): the source of a local video track, dispatching its frames. */
package com.qiniu.droid.rtc.media;

import com.qiniu.droid.rtc.QNVideoFrameListener;
import com.qiniu.droid.rtc.renderer.VideoSinkRegistry;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public class RTCVideoTrackSource {
    private final VideoSinkRegistry.FrameDispatcher mDispatcher = new VideoSinkRegistry.FrameDispatcher();
    private long mNativeFrameObserver;

    public void setVideoSink(VideoSink videoSink) {
        mDispatcher.setVideoSink(videoSink);
    }

    public void setVideoFrameListener(QNVideoFrameListener listener) {
        mDispatcher.setVideoFrameListener(listener);
    }

    public void setNativeFrameObserver(long nativeFrameObserver) {
        mNativeFrameObserver = nativeFrameObserver;
    }

    public void onFrame(VideoFrame frame) {
        mDispatcher.onFrame(frame);
    }

    public void release() {
        mDispatcher.release();
    }
}
