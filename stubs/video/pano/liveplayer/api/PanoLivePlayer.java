/*
 * Stand-in for the Pano live player SDK (not served by Maven Central): a player of a pull URL.
 * startPlay reports Playing and the stream's size (640x480) on the main thread, then stats once a
 * second (15 fps) while video is not paused; snapshot hands back a generated frame. An empty URL
 * reports an error instead.
 */
package video.pano.liveplayer.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import video.pano.liveplayer.api.model.PlayerStats;

public class PanoLivePlayer {
    public static final int WIDTH = 640;
    public static final int HEIGHT = 480;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private LivePlayerCallback mCallback = new LivePlayerCallback() {
    };
    private PanoVideoView mRenderView;
    private boolean mPlaying;
    private boolean mVideoPaused;
    private boolean mAudioPaused;

    public static PanoLivePlayer create(Context context) {
        return new PanoLivePlayer();
    }

    public void setRenderView(PanoVideoView view) {
        mRenderView = view;
    }

    public void setCallback(LivePlayerCallback callback) {
        mCallback = callback;
    }

    public void startPlay(String url) {
        if (TextUtils.isEmpty(url)) {
            mHandler.post(() -> mCallback.onError(this, Constants.QResult.InvalidArgs, "empty url", null));
            return;
        }
        mPlaying = true;
        mHandler.post(() -> {
            mCallback.onVideoPlayStatusUpdate(this, Constants.PlayStatus.Playing, Constants.StatusChangeReason.StartPlay, null);
            mCallback.onVideoSizeChanged(WIDTH, HEIGHT);
        });
        mHandler.postDelayed(mStatsTick, 1000);
    }

    private final Runnable mStatsTick = new Runnable() {
        @Override
        public void run() {
            if (!mPlaying) {
                return;
            }
            PlayerStats stats = new PlayerStats();
            stats.fps = mVideoPaused ? 0 : 15;
            stats.width = WIDTH;
            stats.height = HEIGHT;
            stats.videoBitrate = mVideoPaused ? 0 : 800;
            mCallback.onStatsUpdate(PanoLivePlayer.this, stats);
            mHandler.postDelayed(this, 1000);
        }
    };

    public void stopPlay() {
        mPlaying = false;
        mHandler.removeCallbacksAndMessages(null);
        mCallback.onVideoPlayStatusUpdate(this, Constants.PlayStatus.Stopped, Constants.StatusChangeReason.Stop, null);
    }

    public void pauseVideo() {
        mVideoPaused = true;
    }

    public void resumeVideo() {
        mVideoPaused = false;
    }

    public void pauseAudio() {
        mAudioPaused = true;
    }

    public void resumeAudio() {
        mAudioPaused = false;
    }

    public void snapshot() {
        Bitmap bmp = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.DKGRAY);
        mHandler.post(() -> mCallback.onSnapshotComplete(this, bmp));
    }
}
