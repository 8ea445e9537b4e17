/*
 * Holds the app's one Zego live room (the video service of the push-stream rooms). initSDK makes
 * it at start-up and routes its player events to ZegoLiveUtils; getZegoLiveRoom makes it on first
 * use if start-up did not.
 */
package caltetra.com.coinparty.modular.system.utils;

import android.app.Application;

import com.zego.zegoliveroom.ZegoLiveRoom;

public class ZegoApiManager {
    private static final ZegoApiManager sInstance = new ZegoApiManager();
    private ZegoLiveRoom mZegoLiveRoom;

    public static ZegoApiManager getInstance() {
        return sInstance;
    }

    public synchronized void initSDK(Application application) {
        if (mZegoLiveRoom == null) {
            mZegoLiveRoom = new ZegoLiveRoom();
            mZegoLiveRoom.setZegoLivePlayerCallback(ZegoLiveUtils.PLAYER_CALLBACK);
        }
    }

    public synchronized ZegoLiveRoom getZegoLiveRoom() {
        initSDK(null);
        return mZegoLiveRoom;
    }
}
