/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): a view that a track plays into. */
package com.qiniu.droid.rtc;

public interface QNRenderView {
}
