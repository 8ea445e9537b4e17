/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager (not served): the one shared player, a platform
 * MediaPlayer. prepare opens a URL (android.resource:// URLs play once enableRawPlay gave it a
 * context), starts it when prepared (muted if asked) and reports onPrepared; start, pause and
 * isPlaying control it; release frees it.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

public class GSYVideoManager implements GSYVideoViewBridge {
    private static GSYVideoManager sInstance;
    private Context mContext;
    private boolean mNeedMute;
    private MediaPlayer mMediaPlayer;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    public void enableRawPlay(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setNeedMute(boolean needMute) {
        mNeedMute = needMute;
        if (mMediaPlayer != null) {
            float volume = needMute ? 0f : 1f;
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    /** Opens url on a fresh player; the callback hears onPrepared once it plays. */
    public void prepare(Context context, String url, GSYSampleCallBack callBack) {
        release();
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(mContext != null ? mContext : context.getApplicationContext(), Uri.parse(url));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        mMediaPlayer.setOnPreparedListener(mp -> {
            setNeedMute(mNeedMute);
            mp.start();
            if (callBack != null) {
                callBack.onPrepared(url);
            }
        });
        mMediaPlayer.prepareAsync();
    }

    public void setDisplay(Surface surface) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(surface);
        }
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    @Override
    public void start() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
