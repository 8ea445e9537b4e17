/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): a remote audio track. */
package com.qiniu.droid.rtc;

public interface QNRemoteAudioTrack extends QNRemoteTrack {
}
