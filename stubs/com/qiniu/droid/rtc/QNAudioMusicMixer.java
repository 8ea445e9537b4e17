/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): QNAudioMusicMixer (no members are called). */
package com.qiniu.droid.rtc;

public interface QNAudioMusicMixer {
}
