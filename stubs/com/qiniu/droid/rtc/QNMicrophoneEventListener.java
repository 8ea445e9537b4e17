/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): QNMicrophoneEventListener (no members are called). */
package com.qiniu.droid.rtc;

public interface QNMicrophoneEventListener {
}
