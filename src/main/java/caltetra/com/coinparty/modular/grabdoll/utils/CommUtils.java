/*
 * Shared state and entry points of the claw and coin-pusher rooms: the intents that open
 * GrabDollDetailActivity from a room-list row or a room detail, the push-room jump (the server
 * picks a room of a level), jumping into a room by id, and the switches that the home screen
 * reads from the server (comment switch, push levels, challenge state).
 */
package caltetra.com.coinparty.modular.grabdoll.utils;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

import java.util.TreeMap;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.modular.grabdoll.api.GrabDollApi;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;
import caltetra.com.coinparty.modular.grabdoll.ui.GrabDollDetailActivity;
import caltetra.com.coinparty.modular.user.bean.CommSimpleBean;

import okhttp3.ResponseBody;

import rx.Observable;

public class CommUtils {
    /**
     * Push-room level that a jump without a chosen level goes to.
     */
    public static int comPushJumpLevel;
    /**
     * 1 once the user entered the push challenge.
     */
    public static int pushChallengeState;
    /**
     * Push levels the user has played, as the server lists them (e.g. "0,1").
     */
    public static String pushPlayLevel;
    public static int commentSwitch;
    public static String showGameTypeStr;
    /**
     * Room the user is playing in, 0 when none; cleared once the claw is sent down.
     */
    public static int userPlayRoomId;

    public static void clearUserPlayState() {
        userPlayRoomId = 0;
    }

    /**
     * Opens a room from its room-list row; roomType tells the claw (3) from the pusher (5).
     */
    public static Intent grabDollIntent(Context context, RoomListEntity.DataBean entity, boolean jumpTip) {
        Intent intent = new Intent(context, GrabDollDetailActivity.class);
        intent.putExtra(GrabDollDetailActivity.EXTRA_ROOM_ID, entity.roomId);
        intent.putExtra(GrabDollDetailActivity.EXTRA_ROOM_TYPE, entity.roomType);
        intent.putExtra(GrabDollDetailActivity.EXTRA_ROOM_AMOUNT, NumberUtils.getIntValue(entity.amount));
        intent.putExtra("jumpTip", jumpTip);
        return intent;
    }

    /**
     * Opens a room from its loaded detail, which the room then uses without loading it again;
     * null when there is no detail.
     */
    public static Intent grabDollDetailIntent(Context context, RoomDetailEntity.DataBean data) {
        if (data == null) {
            return null;
        }
        Intent intent = new Intent(context, GrabDollDetailActivity.class);
        intent.putExtra(GrabDollDetailActivity.EXTRA_ROOM_ID, data.roomId);
        intent.putExtra(GrabDollDetailActivity.EXTRA_ROOM_TYPE, data.roomType);
        intent.putExtra(GrabDollDetailActivity.EXTRA_ROOM_AMOUNT, NumberUtils.getIntValue(data.amount));
        intent.putExtra(GrabDollDetailActivity.EXTRA_ROOM_DETAIL, new Gson().toJson(data));
        return intent;
    }

    /**
     * Asks the server for a push room of roomLevel, then loads that room's detail; the callback
     * gets the detail's JSON, or a failure when no room was named.
     */
    public static void pushRoomJump(Context context, int roomLevel, GrabDollApi.GrabDollCallback2 callback) {
        TreeMap<String, String> params = ApiConfig.getCommParamAuthMap(ApplicationEntrance.getInstance(),
                "roomLevel", String.valueOf(roomLevel), "useType", "0", "excludeLink", "0", "count", "1");
        HttpFactory.getHttpApi().pushRoomJump(params)
                .flatMap(body -> {
                    try {
                        CommonResponse<CommSimpleBean> response = CommonResponse.fromJson(body.string(), CommSimpleBean.class);
                        if (response != null && response.success && response.getData() != null) {
                            return HttpFactory.getHttpApi().roomInfo(ApiConfig.getCommParamAuthMap(ApplicationEntrance.getInstance(),
                                    "roomId", response.getData().roomId, "gameType", "5"));
                        }
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }
                    return Observable.<ResponseBody>error(new IllegalStateException("no push room"));
                })
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String json) {
                        callback.onSuccess(json);
                    }

                    @Override
                    public void onFailed(String msg) {
                        callback.onFailed(msg);
                    }

                    /** No room named, or the request broke: the caller is told the jump failed. */
                    @Override
                    public void onError(Throwable e) {
                        callback.onFailed(String.valueOf(e.getMessage()));
                    }
                });
    }

    public static void jumpToRoom(BaseActivity activity, int roomType, int roomId, Runnable onOpened) {
        jumpToRoom(activity, roomType, roomId, false, onOpened);
    }

    /**
     * Loads the room's detail and opens it; finishCurrent closes the calling screen, and onOpened
     * runs once the room was started.
     */
    public static void jumpToRoom(BaseActivity activity, int roomType, int roomId, boolean finishCurrent, Runnable onOpened) {
        GrabDollApi.roomDetail(activity, String.valueOf(roomId), roomType, new GrabDollApi.GrabDollCallback() {
            @Override
            public void onSuccess(String data) {
                Intent intent = grabDollDetailIntent(activity, new Gson().fromJson(data, RoomDetailEntity.class).data);
                if (intent == null) {
                    return;
                }
                activity.startActivity(intent);
                if (finishCurrent) {
                    activity.finish();
                }
                if (onOpened != null) {
                    onOpened.run();
                }
            }
        });
    }
}
