/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): a SurfaceView that shows a track; here it keeps the last frame it was given. */
package com.qiniu.droid.rtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import org.webrtc.RendererCommon;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public class QNSurfaceView extends SurfaceView implements QNRenderView, VideoSink {
    private RendererCommon.ScalingType mScalingType;
    private volatile VideoFrame mLastFrame;

    public QNSurfaceView(Context context) {
        super(context);
    }

    public QNSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Object sharedContext, Object rendererEvents) {
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        mScalingType = scalingType;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        mLastFrame = frame;
        postInvalidate();
    }
}
