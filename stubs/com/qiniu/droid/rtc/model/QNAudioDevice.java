/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): the audio output routes. */
package com.qiniu.droid.rtc.model;

public enum QNAudioDevice {
    SPEAKER_PHONE, EARPIECE, WIRED_HEADSET, BLUETOOTH, NONE
}
