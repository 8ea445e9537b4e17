/*
 * Stand-in for the Zego LiveRoom SDK (not served by Maven Central): a live room of machine
 * streams. loginRoom answers on the main thread with the room's streams; startPlayingStream
 * reports the stream's size and, after its first frame (FIRST_FRAME_MS), state 0 (playing), then
 * a quality reading every second until stopPlayingStream or logoutRoom. takeSnapshot hands back
 * a generated picture of a playing stream (null otherwise). Its streams carry no sound, so
 * activateAudioPlayStream only answers whether the stream plays.
 */
package com.zego.zegoliveroom;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class ZegoLiveRoom {
    public static final int WIDTH = 640;
    public static final int HEIGHT = 480;
    public static final long FIRST_FRAME_MS = 300;

    public static class ZegoStreamInfo {
        public String streamID;
    }

    public interface IZegoLoginCompletionCallback {
        void onLoginCompletion(int errorCode, ZegoStreamInfo[] streams);
    }

    public interface IZegoLivePlayerCallback {
        void onPlayStateUpdate(int state, String streamId);

        /** quality: 0 excellent, 1 good, 2 poor, 3 bad. */
        void onPlayQualityUpdate(String streamId, int quality);

        void onVideoSizeChangedTo(String streamId, int width, int height);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Set<String> mPlaying = new HashSet<>();
    private IZegoLivePlayerCallback mPlayerCallback;

    public void setZegoLivePlayerCallback(IZegoLivePlayerCallback callback) {
        mPlayerCallback = callback;
    }

    public boolean loginRoom(String roomId, int role, IZegoLoginCompletionCallback callback) {
        mHandler.post(() -> callback.onLoginCompletion(0, new ZegoStreamInfo[0]));
        return true;
    }

    public boolean startPlayingStream(String streamId, Object view) {
        mPlaying.add(streamId);
        mHandler.post(() -> notifySize(streamId));
        mHandler.postDelayed(() -> {
            if (mPlaying.contains(streamId) && mPlayerCallback != null) {
                mPlayerCallback.onPlayStateUpdate(0, streamId);
                reportQuality(streamId);
            }
        }, FIRST_FRAME_MS);
        return true;
    }

    private void notifySize(String streamId) {
        if (mPlaying.contains(streamId) && mPlayerCallback != null) {
            mPlayerCallback.onVideoSizeChangedTo(streamId, WIDTH, HEIGHT);
        }
    }

    private void reportQuality(String streamId) {
        if (mPlaying.contains(streamId) && mPlayerCallback != null) {
            mPlayerCallback.onPlayQualityUpdate(streamId, 1);
            mHandler.postDelayed(() -> reportQuality(streamId), 1000);
        }
    }

    public boolean activateAudioPlayStream(String streamId, boolean active) {
        return mPlaying.contains(streamId);
    }

    public Bitmap takeSnapshot(String streamId) {
        if (!mPlaying.contains(streamId)) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        return bitmap;
    }

    public boolean stopPlayingStream(String streamId) {
        return mPlaying.remove(streamId);
    }

    public boolean logoutRoom() {
        mPlaying.clear();
        return true;
    }
}
