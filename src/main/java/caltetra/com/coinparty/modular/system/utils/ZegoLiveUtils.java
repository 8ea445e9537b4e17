/*
 * Plays machine streams of the Zego live room into a SurfaceView and passes its events on: the
 * first frame (state 0) reaches the stream's PlayerListener as onCompleted, any other state as
 * onError; a size change updates mWidth/mHeight and tells the size listener whether it changed;
 * quality readings go to the quality callback.
 */
package caltetra.com.coinparty.modular.system.utils;

import android.view.SurfaceView;

import com.zego.zegoliveroom.ZegoLiveRoom;

import java.util.HashMap;
import java.util.Map;

public class ZegoLiveUtils {

    public interface PlayerListener {
        void onCompleted(int state, int extra);

        void onError(int state, String streamId);
    }

    public interface VideoQualityCallback {
        void videoQuality(String streamId, int quality);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(boolean changed);
    }

    public static int mWidth;
    public static int mHeight;
    private static VideoQualityCallback sQualityCallback;
    private static OnVideoSizeChangedListener sSizeListener;
    private static final Map<String, PlayerListener> sListeners = new HashMap<>();

    static final ZegoLiveRoom.IZegoLivePlayerCallback PLAYER_CALLBACK = new ZegoLiveRoom.IZegoLivePlayerCallback() {
        @Override
        public void onPlayStateUpdate(int state, String streamId) {
            PlayerListener listener = sListeners.get(streamId);
            if (listener == null) {
                return;
            }
            if (state == 0) {
                listener.onCompleted(state, 0);
            } else {
                listener.onError(state, streamId);
            }
        }

        @Override
        public void onPlayQualityUpdate(String streamId, int quality) {
            if (sQualityCallback != null) {
                sQualityCallback.videoQuality(streamId, quality);
            }
        }

        @Override
        public void onVideoSizeChangedTo(String streamId, int width, int height) {
            boolean changed = width != mWidth || height != mHeight;
            mWidth = width;
            mHeight = height;
            if (sSizeListener != null) {
                sSizeListener.onVideoSizeChanged(changed);
            }
        }
    };

    public static ZegoLiveRoom getZegoLiveRoom() {
        return ZegoApiManager.getInstance().getZegoLiveRoom();
    }

    public static void setVideoQualityCallback(VideoQualityCallback callback) {
        sQualityCallback = callback;
    }

    public static void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        sSizeListener = listener;
    }

    /**
     * Plays streamId into view; a null listener keeps the stream's earlier one. withSound asks
     * for the stream's sound too.
     */
    public static void play(SurfaceView view, boolean withSound, String streamId, PlayerListener listener) {
        if (listener != null) {
            sListeners.put(streamId, listener);
        }
        getZegoLiveRoom().startPlayingStream(streamId, view);
        getZegoLiveRoom().activateAudioPlayStream(streamId, withSound);
    }
}
