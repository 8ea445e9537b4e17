/* Stand-in for WebRTC's RendererCommon (not served by Maven Central): the scaling types. */
package org.webrtc;

public class RendererCommon {
    public enum ScalingType {SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED}
}
