/*
 * Issues the HTTP requests behind the game room list and reports each outcome to the attached
 * RoomListView. queryGameList fetches rooms for a game type and level, while pushPrizePoolInfo and
 * queryList load the prize-pool banner data and the level list. Banner configuration is forwarded
 * to an owned BannerPresenter. pushRoomJump chains two requests: first it asks the server for a
 * room, then it loads that room's details. It keeps queryCount and status as fields, so
 * consecutive jumps alternate their count parameter. Responses arrive as raw ResponseBody strings
 * and are parsed here with Gson or CommonResponse.fromJson.
 */
package caltetra.com.coinparty.main.game.list;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.bean.banner.BannerPresenter;
import caltetra.com.coinparty.bean.room.RoomListPushCoinEntity;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.main.game.levelroom.LevelRoomEntity;
import caltetra.com.coinparty.main.game.levelroom.PushPoolBannerBean;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;
import caltetra.com.coinparty.modular.user.bean.CommSimpleBean;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class RoomListPresenter extends WrapMvpBasePresenter<RoomListContract.RoomListView>
        implements RoomListContract.IGameList {

    private BannerPresenter mBannerPresenter;

    public RoomListPresenter() {
        // The banner presenter is registered with addRequestPresenter so that it lives alongside
        // this presenter, and queryBannerConfig delegates to it.
        mBannerPresenter = new BannerPresenter();
        addRequestPresenter(mBannerPresenter);
    }

    @Override
    public void queryGameList(final int type, int roomLevel) {
        // Arcade (7) is sent to the server as gem (9). The original type still decides which
        // endpoint is called and which list field is read.
        int gameType = type;
        if (type == TYPE_MODE_ARCADE) {
            gameType = TYPE_MODE_GEM;
        }
        TreeMap<String, String> map = ApiConfig.getCommParamMap(mApplication);
        // A single request asks for page 1 with up to 300 rooms, so the screen gets every room in
        // one list rather than paging.
        map.put("pageSize", "300");
        map.put("pageNum", "1");
        map.put("gameType", String.valueOf(gameType));
        map.put("roomLevel", String.valueOf(roomLevel));

        // The map returned here, not the one built above, is what goes into the request.
        TreeMap<String, String> treeMap = ApiConfig.setCommParamAuth(map);

        Observable<ResponseBody> getGrabAllList;
        // Type 6 and arcade use the Halloween list endpoint. Since TYPE_MODE_DEVIL and
        // TYPE_MODE_SHAKE_EGG are both 6, a shake-egg type takes this path too.
        if (type == TYPE_MODE_DEVIL || type == TYPE_MODE_ARCADE) {
            getGrabAllList = HttpFactory.getHttpApi().getHalloweenList(treeMap);
        } else {
            getGrabAllList = HttpFactory.getHttpApi().getGrabAllList(treeMap);
        }

        addSubscribe(getGrabAllList
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            Gson gson = new Gson();
                            RoomListPushCoinEntity response = gson.fromJson(result, RoomListPushCoinEntity.class);
                            List<RoomListEntity.DataBean> list;
                            // The two endpoints return their rooms under different fields:
                            // appSportsRoomModels for the Halloween list and appRoomModelList for
                            // the others. The same type test as the request chooses between them.
                            if (type == TYPE_MODE_DEVIL || type == TYPE_MODE_ARCADE) {
                                list = response.data.appSportsRoomModels;
                            } else {
                                list = response.data.appRoomModelList;
                            }
                            fillListDataEntity(list);
                        } else {
                            // An empty body still completes as a success with an empty list, so
                            // the view can show an empty state instead of an error.
                            fillListDataEntity(new ArrayList<RoomListEntity.DataBean>());
                        }
                    }


                    private void fillListDataEntity(final List<RoomListEntity.DataBean> list) {
                        // Results are delivered through ifViewAttached, so the view callback runs
                        // only while a view is attached.
                        ifViewAttached((RoomListContract.RoomListView view) -> {
                            view.fillGameListSuccess(list);
                        });
                    }

                    @Override
                    public void onFailed(String result) {
                        // Both a failed response and a thrown error end in fillGameListError, so
                        // the view has one error path for either.
                        super.onFailed(result);
                        ifViewAttached((RoomListContract.RoomListView view)->{
                            view.fillGameListError();
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ifViewAttached((RoomListContract.RoomListView view)->{
                            view.fillGameListError();
                        });
                    }
                }));
    }

    @Override
    public void queryBannerConfig(int gameType, int queryType) {
        mBannerPresenter.queryBannerConfig(gameType, queryType);
    }

    @Override
    public void pushPrizePoolInfo() {
        addSubscribe(mApi.pushPrizePoolInfo(ApiConfig.getCommParamAuthMap(ApplicationEntrance.getInstance(), ""))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String object) {
                        // The payload is wrapped in CommonResponse, and only its data object is
                        // passed to pushPrizePoolSuc.
                        CommonResponse<PushPoolBannerBean> response =
                                CommonResponse.fromJson(object, PushPoolBannerBean.class);
                        PushPoolBannerBean bean = response.getData();
                       RoomListPresenter.this.ifViewAttached((RoomListContract.RoomListView view)->{
                            view.pushPrizePoolSuc(bean);
                        });
                    }

                    @Override
                    public void onFailed(final String result) {
                       // Failure only notifies the view, and no banner data is passed.
                       RoomListPresenter.this.ifViewAttached((RoomListContract.RoomListView view)->{
                            view.pushPrizePoolFail();
                        });
                    }
                }));
    }

    @Override
    public void queryList(int type) {
        TreeMap<String, String> treeMap = ApiConfig.getCommParamAuthMap(ApplicationEntrance.getInstance(), "");
        addSubscribe(mApi.pushLevelList(treeMap)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String object) {
                        // The LevelRoomEntity inside the common response wrapper goes to
                        // fillLevelListSuccess as is.
                        CommonResponse<LevelRoomEntity> response =
                                CommonResponse.fromJson(object, LevelRoomEntity.class);
                        ifViewAttached((RoomListContract.RoomListView view)->{
                            view.fillLevelListSuccess(response.getData());
                        });
                    }
                }));
    }

    public static final int COUNT_RANK_USER = 5;
    private int status;
    /**
     * Alternates between 1 and 2 on every successful jump. It is sent as the count parameter and
     * also decides whether the server's status is passed on.
     */
    private int queryCount = 1;

    @Override
    public void pushRoomJump(int roomLevel) {
        TreeMap<String, String> params = ApiConfig.getCommParamAuthMap(ApplicationEntrance.getInstance(),
                "roomLevel", String.valueOf(roomLevel),
                "useType", "0",
                "excludeLink", "0",
                "count", String.valueOf(queryCount));
        // Reset before each jump, so an earlier jump's status is never reported for this one.
        status = 0;

        addSubscribe(
                mApi.pushRoomJump(params)
                        .flatMap(new Func1<ResponseBody, Observable<ResponseBody>>() {
                            @Override
                            public Observable<ResponseBody> call(ResponseBody responseBody) {
                                try {
                                    // The first response is read fully into a string here. The
                                    // next request can only be built once the server has named a
                                    // room.
                                    CommonResponse<CommSimpleBean> response = CommonResponse.fromJson(new String(responseBody.bytes()), CommSimpleBean.class);
                                    if (response != null && response.success) {
                                        CommSimpleBean bean = response.getData();
                                        // On the first query of a pair, status is forced to 0. On
                                        // the second, the server's status is used. For example, a
                                        // call with count 1 reports 0 and flips queryCount to 2.
                                        // The next call sends count 2, reports bean.status and
                                        // flips queryCount back to 1.
                                        status = queryCount == 1 ? 0 : bean.status;
                                        // The room chosen by the server is loaded with the
                                        // push-coin game type (5), whatever room level was asked
                                        // for.
                                        TreeMap<String, String> treeMap = ApiConfig.getCommParamAuthMap(ApplicationEntrance.getInstance(), "roomId", bean.roomId, "gameType", String.valueOf(TYPE_MODE_PUSH_COIN));
                                        return mApi.roomInfo(treeMap);
                                    } else {
                                        // When the server does not report success, the view is
                                        // told right away with pushRoomJumpFail, and no room
                                        // details are requested.
                                        ifViewAttached((RoomListContract.RoomListView view) -> {
                                            view.pushRoomJumpFail();
                                        });
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    ifViewAttached((RoomListContract.RoomListView view) -> {
                                        view.pushRoomJumpFail();
                                    });
                                }
                                return null;
                            }
                        })
                        .compose(processLoadAndCompleteAndThread())
                        .subscribe(new BaseSubscriber<ResponseBody>() {
                            @Override
                            protected void onDone(String s) {
                                // The toggle only happens when the room details arrive. A failed
                                // jump leaves queryCount unchanged, so the next attempt repeats
                                // the same count.
                                if (queryCount == 2) {
                                    queryCount = 1;
                                } else {
                                    queryCount = 2;
                                }
                                RoomDetailEntity response = new Gson().fromJson(s, RoomDetailEntity.class);
                                ifViewAttached((RoomListContract.RoomListView view) -> {
                                    // The view receives the room details together with the status
                                    // chosen in the first step.
                                    view.pushRoomJumpSuc(response, status);
                                });
                            }
                        })
        );
    }

    /**
     * Game type codes shared by the list requests and the views.
     */
    public static final int TYPE_MODE_WAWA = 3;
    public static final int TYPE_MODE_MAGIC_BALL = 8;
    public static final int TYPE_MODE_GEM = 9;
    public static final int TYPE_MODE_ARCADE = 7;
    public static final int TYPE_MODE_LIPSTICK = 4;
    public static final int TYPE_MODE_PUSH_COIN = 5;
    /**
     * This value is shared with TYPE_MODE_SHAKE_EGG, so a check against either constant matches
     * both types.
     */
    public static final int TYPE_MODE_DEVIL = 6;
    public static final int TYPE_MODE_SHAKE_EGG = 6;
    public static final int TYPE_MODE_COIN_COW = 10;
}
