/*
 * Stand-in for WebRTC's VideoFrame (not served by Maven Central): one decoded picture, held here
 * as an NV21 byte array with its size, rotation and timestamp in nanoseconds.
 */
package org.webrtc;

public class VideoFrame {
    private final byte[] mNv21;
    private final int mWidth;
    private final int mHeight;
    private final int mRotation;
    private final long mTimestampNs;

    public VideoFrame(byte[] nv21, int width, int height, int rotation, long timestampNs) {
        mNv21 = nv21;
        mWidth = width;
        mHeight = height;
        mRotation = rotation;
        mTimestampNs = timestampNs;
    }

    public byte[] getNv21() {
        return mNv21;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getRotation() {
        return mRotation;
    }

    public long getTimestampNs() {
        return mTimestampNs;
    }
}
