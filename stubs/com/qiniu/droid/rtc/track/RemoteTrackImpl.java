/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): base of the remote tracks: the native track handle (0 = none; the stand-in has no native layer) and the publisher's tag. */
package com.qiniu.droid.rtc.track;

import com.qiniu.droid.rtc.QNRemoteTrack;
import com.qiniu.droid.rtc.utils.Logger;

public class RemoteTrackImpl implements QNRemoteTrack {
    private long mNativeTrack;
    String mTag;

    public RemoteTrackImpl(long nativeTrack) {
        mNativeTrack = nativeTrack;
    }

    @Override
    public String getTag() {
        return mTag;
    }

    public long getNativeTrack() {
        return mNativeTrack;
    }

    public boolean isNativeTrackValid() {
        return mNativeTrack != 0;
    }

    public void onInvalidTrack() {
        Logger.warn("RemoteTrackImpl", "track " + mTag + " has no native track");
    }

    public void destroy() {
        mNativeTrack = 0;
    }
}
