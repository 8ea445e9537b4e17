/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): the usage events reported to the SDK. */
package com.qiniu.droid.rtc.qos;

public class PlatformEvent {
    public enum PlatformEventType {APIFired}

    public static class EventAPIFired {
        public enum API {
            SetVolume, GetVolumeLevel, SetAudioFrameListener, Play, SetVideoFrameListener, CreateAudioMixer,
            SetMicrophoneEventListener, PushAudioFrame
        }

        private final API mApi;
        private final String mParams;

        public EventAPIFired(API api) {
            this(api, "");
        }

        public EventAPIFired(API api, String params) {
            mApi = api;
            mParams = params;
        }

        @Override
        public String toString() {
            return mApi + " " + mParams;
        }
    }
}
