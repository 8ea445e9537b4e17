/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): base of the local tracks, holding the native track handle (0 = none). */
package com.qiniu.droid.rtc.track;

import com.qiniu.droid.rtc.utils.Logger;

public class LocalTrackImpl {
    private long mNativeTrack;

    public LocalTrackImpl(long nativeTrack) {
        mNativeTrack = nativeTrack;
    }

    public long getNativeTrack() {
        return mNativeTrack;
    }

    public boolean isNativeTrackValid() {
        return mNativeTrack != 0;
    }

    public void onInvalidTrack() {
        Logger.warn("LocalTrackImpl", "invalid native track");
    }

    public void destroy() {
        mNativeTrack = 0;
    }
}
