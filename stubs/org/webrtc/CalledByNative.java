/* Stand-in for WebRTC's CalledByNative marker (not served by Maven Central). */
package org.webrtc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
public @interface CalledByNative {
}
