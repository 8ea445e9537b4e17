/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): the native bridge; the stand-in only logs the usage reports. */
package com.qiniu.droid.rtc.core;

import com.qiniu.droid.rtc.qos.PlatformEvent;
import com.qiniu.droid.rtc.utils.Logger;

public class QNRTCNative {
    public static void reportPlatformEvent(PlatformEvent.PlatformEventType type, PlatformEvent.EventAPIFired event) {
        Logger.info("QNRTCNative", type + " " + event);
    }
}
