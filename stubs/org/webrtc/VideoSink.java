/* Stand-in for WebRTC's VideoSink (not served by Maven Central): a receiver of decoded frames. */
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
