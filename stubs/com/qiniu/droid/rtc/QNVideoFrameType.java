/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): the kinds of video frame handed to a frame listener. */
package com.qiniu.droid.rtc;

public enum QNVideoFrameType {
    YUV_NV21, YUV_I420, TEXTURE_RGB, TEXTURE_OES
}
