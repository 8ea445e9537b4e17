/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): a custom message sent inside a room. */
package com.qiniu.droid.rtc;

public class QNCustomMessage {
    public String content;
}
