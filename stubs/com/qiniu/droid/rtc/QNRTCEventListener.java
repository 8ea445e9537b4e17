/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): SDK-wide events. */
package com.qiniu.droid.rtc;

import com.qiniu.droid.rtc.model.QNAudioDevice;

public interface QNRTCEventListener {
    void onAudioRouteChanged(QNAudioDevice device);
}
