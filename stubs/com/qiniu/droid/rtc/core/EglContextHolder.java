/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): holder of the shared EGL context and the registered render views; the stand-in renders no GL, so the context is null. */
package com.qiniu.droid.rtc.core;

import com.qiniu.droid.rtc.QNRenderView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class EglContextHolder {
    private static final Set<QNRenderView> sRenderViews = Collections.newSetFromMap(new WeakHashMap<>());

    public static Object getEglContext() {
        return null;
    }

    public static synchronized void registerRenderView(QNRenderView renderView) {
        sRenderViews.add(renderView);
    }
}
