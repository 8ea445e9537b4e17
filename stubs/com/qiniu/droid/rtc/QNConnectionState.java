/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): a room connection's states. */
package com.qiniu.droid.rtc;

public enum QNConnectionState {
    DISCONNECTED, CONNECTING, CONNECTED, RECONNECTING, RECONNECTED
}
