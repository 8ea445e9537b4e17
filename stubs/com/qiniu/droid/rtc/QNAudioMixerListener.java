/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): QNAudioMixerListener (no members are called). */
package com.qiniu.droid.rtc;

public interface QNAudioMixerListener {
}
