/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): the quality layers of a remote video track. */
package com.qiniu.droid.rtc;

public enum QNTrackProfile {
    HIGH, MEDIUM, LOW
}
