/*
 * Server calls of the game rooms: a room's detail, its onlookers, its current player, its latest
 * barrage and sending a chat message, whether its player shut out onlookers, and the push-coin
 * challenge check. Each answers the whole JSON body to its callback on the main thread, and only
 * when the server reports success.
 */
package caltetra.com.coinparty.modular.grabdoll.api;

import android.content.Context;

import java.util.Map;

import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.config.ApiConfig;

import okhttp3.ResponseBody;
import rx.Observable;

public class GrabDollApi {

    public interface GrabDollCallback {
        void onSuccess(String data);
    }

    public interface GrabDollCallback2 {
        void onFailed(String data);

        void onSuccess(String data);
    }

    /**
     * Takes roomId as text, unlike the int-based calls below, so it reaches the parameter map
     * unchanged; only roomType is converted with String.valueOf.
     */
    public static void roomDetail(Context context, String roomId, int roomType, GrabDollCallback callback) {
        call(HttpFactory.getHttpApi().roomDetail(ApiConfig.getCommParamAuthMap(context,
                "roomId", roomId, "roomType", String.valueOf(roomType))), callback);
    }

    /**
     * Onlooker count and avatars for the room; the parameters come from roomParams, the same map
     * that getPlayingUserInfo uses.
     */
    public static void getRoomHumens(Context context, int roomId, int roomType, String mac, GrabDollCallback callback) {
        call(HttpFactory.getHttpApi().roomHumens(roomParams(context, roomId, roomType, mac)), callback);
    }

    public static void getPlayingUserInfo(Context context, int roomId, int roomType, String mac, GrabDollCallback callback) {
        call(HttpFactory.getHttpApi().playingUserInfo(roomParams(context, roomId, roomType, mac)), callback);
    }

    /**
     * Takes no mac, so "0" fills the mac parameter and the request keeps the same three keys as
     * the other room queries.
     */
    public static void getLastBarrage(Context context, int roomId, int roomType, GrabDollCallback callback) {
        call(HttpFactory.getHttpApi().lastBarrage(roomParams(context, roomId, roomType, "0")), callback);
    }

    /**
     * Builds its map inline rather than through roomParams because it needs a fourth pair,
     * content, after mac.
     */
    public static void sendBarrage(Context context, int roomId, int roomType, String mac, String content, GrabDollCallback callback) {
        call(HttpFactory.getHttpApi().sendBarrage(ApiConfig.getCommParamAuthMap(context, "roomId", String.valueOf(roomId),
                "roomType", String.valueOf(roomType), "mac", mac, "content", content)), callback);
    }

    /**
     * Sends gameType where the other calls send roomType, and subscribes by itself instead of
     * going through call() so that failures reach the two-method callback too.
     */
    public static void onlookerStatus(Context context, int gameType, String roomId, GrabDollCallback2 callback) {
        HttpFactory.getHttpApi().onlookerStatus(ApiConfig.getCommParamAuthMap(context,
                "roomId", roomId, "gameType", String.valueOf(gameType)))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String s) {
                        callback.onSuccess(s);
                    }

                    @Override
                    public void onFailed(String s) {
                        callback.onFailed(s);
                    }

                    // A thrown error becomes text via String.valueOf, which gives "null" rather
                    // than throwing if e is null.
                    @Override
                    public void onError(Throwable e) {
                        callback.onFailed(String.valueOf(e));
                    }
                });
    }

    /**
     * Sends only the common auth parameters; the caller's own subscriber decides what success,
     * failure and errors do.
     */
    public static void pushCoinCheckChallenge(Context context, BaseSubscriber<ResponseBody> subscriber) {
        HttpFactory.getHttpApi().pushCoinCheckChallenge(ApiConfig.getCommParamAuthMap(context))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(subscriber);
    }

    /**
     * Pairs go in as alternating key and value: roomId 12, roomType 5, mac "A1" give roomId="12",
     * roomType="5", mac="A1".
     */
    private static Map<String, String> roomParams(Context context, int roomId, int roomType, String mac) {
        return ApiConfig.getCommParamAuthMap(context, "roomId", String.valueOf(roomId),
                "roomType", String.valueOf(roomType), "mac", mac);
    }

    /**
     * Shared path for the one-method callback: requests run on the IO schedulers, and only onDone
     * is overridden, so failures are left to BaseSubscriber's own handling.
     */
    private static void call(Observable<ResponseBody> request, GrabDollCallback callback) {
        request.compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String s) {
                        callback.onSuccess(s);
                    }
                });
    }
}
