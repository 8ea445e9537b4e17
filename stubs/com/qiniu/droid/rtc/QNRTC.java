/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): the SDK entry point that creates room clients. */
package com.qiniu.droid.rtc;

import android.content.Context;

public class QNRTC {
    private static QNRTCEventListener sEventListener;

    public static void init(Context context, QNRTCEventListener listener) {
        sEventListener = listener;
    }

    public static QNRTCClient createClient(QNClientEventListener listener) {
        return new QNRTCClient(listener);
    }

    public static void deinit() {
        sEventListener = null;
    }
}
