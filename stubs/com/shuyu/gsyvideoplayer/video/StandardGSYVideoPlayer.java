/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served): a view showing the shared
 * GSYVideoManager's video on a SurfaceView. setUp keeps the URL, startPlayLogic opens and plays it,
 * the callback hears onPrepared, release stops it. The stand-in draws no controls.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final SurfaceView mSurfaceView;
    private String mUrl;
    private GSYSampleCallBack mCallBack;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceView = new SurfaceView(context);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                GSYVideoManager.instance().setDisplay(holder.getSurface());
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                GSYVideoManager.instance().setDisplay(null);
            }
        });
    }

    /**
     * cacheWithPlay and title are only accepted here, and setUp always returns true; the library's
     * player caches the video while it plays when cacheWithPlay is true and shows the title in its
     * top bar.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        return true;
    }

    /** Opens the URL; the callback set now or before preparation ends hears onPrepared. */
    public void startPlayLogic() {
        GSYVideoManager.instance().prepare(getContext(), mUrl, new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                if (mSurfaceView.getHolder().getSurface() != null && mSurfaceView.getHolder().getSurface().isValid()) {
                    GSYVideoManager.instance().setDisplay(mSurfaceView.getHolder().getSurface());
                }
                if (mCallBack != null) {
                    mCallBack.onPrepared(url, objects);
                }
            }
        });
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        mCallBack = callBack;
    }

    public GSYVideoViewBridge getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public void release() {
        GSYVideoManager.instance().release();
    }
}
