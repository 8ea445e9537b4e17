/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): the SDK log, written to android.util.Log. */
package com.qiniu.droid.rtc.utils;

import android.util.Log;

public class Logger {
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
