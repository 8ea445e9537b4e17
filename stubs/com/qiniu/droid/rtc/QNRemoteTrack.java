/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): a track published by another user of the room. */
package com.qiniu.droid.rtc;

public interface QNRemoteTrack {
    String getTag();
}
