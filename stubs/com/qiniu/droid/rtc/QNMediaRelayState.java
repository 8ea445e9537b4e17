/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): media relay states. */
package com.qiniu.droid.rtc;

public enum QNMediaRelayState {
    NONE, SUCCESS, STOPPED
}
