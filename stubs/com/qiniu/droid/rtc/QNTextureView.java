/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): a TextureView that shows a track; here it keeps the last frame it was given. */
package com.qiniu.droid.rtc;

import android.content.Context;
import android.view.TextureView;

import org.webrtc.RendererCommon;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public class QNTextureView extends TextureView implements QNRenderView, VideoSink {
    private RendererCommon.ScalingType mScalingType;
    private volatile VideoFrame mLastFrame;

    public QNTextureView(Context context) {
        super(context);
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
