/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): routing of decoded frames to a view and a raw-frame listener. */
package com.qiniu.droid.rtc.renderer;

import com.qiniu.droid.rtc.QNVideoFrameListener;
import com.qiniu.droid.rtc.QNVideoFrameType;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public class VideoSinkRegistry {

    /**
     * Hands each frame to the current view and, as NV21 bytes, to the current listener.
     */
    public static class FrameDispatcher {
        private volatile VideoSink mVideoSink;
        private volatile QNVideoFrameListener mListener;

        public void setVideoSink(VideoSink videoSink) {
            mVideoSink = videoSink;
        }

        public void setVideoFrameListener(QNVideoFrameListener listener) {
            mListener = listener;
        }

        public void onFrame(VideoFrame frame) {
            VideoSink sink = mVideoSink;
            if (sink != null) {
                sink.onFrame(frame);
            }
            QNVideoFrameListener listener = mListener;
            if (listener != null) {
                listener.onYUVFrameAvailable(frame.getNv21(), QNVideoFrameType.YUV_NV21, frame.getWidth(),
                        frame.getHeight(), frame.getRotation(), frame.getTimestampNs());
            }
        }

        public void release() {
            mVideoSink = null;
            mListener = null;
        }
    }
}
