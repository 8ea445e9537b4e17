/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): the factory of file audio mixers; the stand-in has no audio output, so a mixer does nothing. */
package com.qiniu.droid.rtc;

public class QNInnerClassUtil {
    public static QNAudioMixer innerCreateAudioMixer(String filePath, QNAudioMixerListener listener) {
        return new QNAudioMixer() {
        };
    }
}
