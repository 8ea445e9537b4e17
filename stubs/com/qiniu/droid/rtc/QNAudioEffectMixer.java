/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): QNAudioEffectMixer (no members are called). */
package com.qiniu.droid.rtc;

public interface QNAudioEffectMixer {
}
