/*
 * Presenter of the push level list: loads the banner config (through an owned BannerPresenter),
 * the levels and the prize pool, and jumps into a push room of a level (CommUtils.pushRoomJump:
 * the server picks a room, then its details are loaded). Each answer goes to the attached view.
 */
package caltetra.com.coinparty.main.game.levelroom;

import com.google.gson.Gson;

import org.json.JSONObject;

import caltetra.com.coinparty.bean.banner.BannerPresenter;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.modular.grabdoll.api.GrabDollApi;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;

import okhttp3.ResponseBody;

public class LevelRoomListPresenter extends WrapMvpBasePresenter<LevelRoomListContract.LevelRoomListView>
        implements LevelRoomListContract.ILevelRoomList {

    private final BannerPresenter mBannerPresenter = new BannerPresenter();

    public LevelRoomListPresenter() {
        addRequestPresenter(mBannerPresenter);
    }

    @Override
    public void queryBannerConfig(int type, int location) {
        mBannerPresenter.queryBannerConfig(type, location);
    }

    @Override
    public void queryList(int type) {
        addSubscribe(mApi.pushLevelList(ApiConfig.getCommParamAuthMap(mApplication))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String s) {
                        LevelRoomEntity entity = CommonResponse.fromJson(s, LevelRoomEntity.class).getData();
                        ifViewAttached(view -> view.fillLevelListSuccess(entity));
                    }

                    @Override
                    public void onFailed(String s) {
                        super.onFailed(s);
                        ifViewAttached(LevelRoomListContract.LevelRoomListView::fillLevelListError);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ifViewAttached(LevelRoomListContract.LevelRoomListView::fillLevelListError);
                    }
                }));
    }

    @Override
    public void pushPrizePoolInfo() {
        addSubscribe(mApi.pushPrizePoolInfo(ApiConfig.getCommParamAuthMap(mApplication))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String s) {
                        PushPoolBannerBean bean = CommonResponse.fromJson(s, PushPoolBannerBean.class).getData();
                        ifViewAttached(view -> view.pushPrizePoolSuc(bean));
                    }

                    @Override
                    public void onFailed(String s) {
                        ifViewAttached(LevelRoomListContract.LevelRoomListView::pushPrizePoolFail);
                    }
                }));
    }

    @Override
    public void pushRoomJump(int roomLevel) {
        CommUtils.pushRoomJump(mApplication, roomLevel, new GrabDollApi.GrabDollCallback2() {
            @Override
            public void onSuccess(String data) {
                RoomDetailEntity entity = new Gson().fromJson(data, RoomDetailEntity.class);
                ifViewAttached(view -> view.pushRoomJumpSuc(entity));
            }

            @Override
            public void onFailed(String data) {
                // The server's errorCode when the failure is a reply, else 0.
                int code;
                try {
                    code = new JSONObject(data).optInt("errorCode");
                } catch (Exception e) {
                    code = 0;
                }
                int errorCode = code;
                ifViewAttached(view -> view.pushRoomJumpFail(errorCode));
            }
        });
    }

    /**
     * A user who has never played a push room goes to the level the caller names (the new-user
     * level); the server picks the room as for any jump.
     */
    @Override
    public void pushRoomJumpNoPlay(int roomLevel) {
        pushRoomJump(roomLevel);
    }
}
