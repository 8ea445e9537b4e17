/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): a remote video track. */
package com.qiniu.droid.rtc;

public interface QNRemoteVideoTrack extends QNRemoteTrack {
    void play(QNRenderView renderView);

    void setProfile(QNTrackProfile profile);

    boolean isMultiProfileEnabled();

    void setVideoFrameListener(QNVideoFrameListener listener);
}
