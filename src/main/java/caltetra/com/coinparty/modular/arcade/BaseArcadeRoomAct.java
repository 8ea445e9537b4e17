/*
 * What the magic ball, coin cow and devil castle rooms share, done the way GemGameAct does it for
 * the gem room: the room taken from the Intent extras that the room list puts (roomId,
 * roomAmount, macId, videoType, videoPullUrl), the live video (a Zego stream for videoType 1, a
 * Pano pull stream for 3 and 4), the room login over the machine channel once the first frame
 * shows and again after the channel reconnects, room details, the onlooker ban, the picture
 * names of a game, the balance, the recharge offer and the exit. The machine channel's room,
 * option and barrage results for this room are handed to the subclass hooks.
 */
package caltetra.com.coinparty.modular.arcade;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.gson.Gson;

import java.util.TreeMap;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.bean.user.UserBalanceBean;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.OSSUploadPicUtils;
import caltetra.com.coinparty.common.utils.OnLookersUtils;
import caltetra.com.coinparty.common.utils.PayUtils;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.widget.CommRoomHeaderLayout;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.gameDevilCastle.utils.DevilDialogUtils;
import caltetra.com.coinparty.modular.gemGame.act.GemGameAct;
import caltetra.com.coinparty.modular.gemGame.event.GemGameBarrageEvent;
import caltetra.com.coinparty.modular.gemGame.event.GemGameOptionResultEvent;
import caltetra.com.coinparty.modular.gemGame.event.GemGameRoomResultEvent;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;
import caltetra.com.coinparty.modular.grabdoll.event.CommonEvent;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.magicBall.bean.MagicBallRoomBean;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.mpush.coreoption.RoomOptionEnum;
import caltetra.com.coinparty.modular.mpush.message.custom.GemGameIORoomMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.GemGameOperateMessage;
import caltetra.com.coinparty.modular.recharge.RechargeDlgUtils;
import caltetra.com.coinparty.modular.recharge.RechargePresenter;
import caltetra.com.coinparty.modular.system.utils.ZegoApiManager;
import caltetra.com.coinparty.modular.system.utils.ZegoLiveUtils;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

import video.pano.liveplayer.api.Constants;
import video.pano.liveplayer.api.LivePlayerCallback;
import video.pano.liveplayer.api.PanoLivePlayer;
import video.pano.liveplayer.api.PanoVideoView;
import video.pano.liveplayer.api.model.PlayerStats;

public abstract class BaseArcadeRoomAct extends BaseActivity implements PayUtils.RechargeListenerWithSourceListener, OnLookersUtils.SupportBanOnlookers {
    /** Zego room that holds the arcade machines' streams; each stream is the lowercased macId. */
    private static final String ZEGO_ROOM_ID = "zegoArcadeRoom";

    public int roomId;
    public int roomAmount;
    public String macId;
    public String ruleUrl;
    public int videoType = 1;
    protected String videoPullUrl;
    /** 0 free, 1 playing, 2 another player holds the machine. */
    public int playState;
    public boolean isSelfGaming;
    public int userAmount;
    /** Game length in seconds; room details replace it when the server gives a positive one. */
    public int gameLimitTime = GemGameAct.COUNT_TIME_GAME_NORMAL;
    public Dialog amountChangeDlg;
    /** Set when the stream was stopped in the background; onResume plays it again. */
    public boolean stopPlayStream;
    protected boolean isVideoComplete;
    /** Room details are parsed into this class; a subclass may name one with more fields. */
    protected Class<? extends MagicBallRoomBean> mDetailClass = MagicBallRoomBean.class;
    /** Game type in the names of the pictures a game uploads (8 magic ball, 10 coin cow, 6 devil castle). */
    protected int mGameType;
    /** The Zego stream: the machine id, or the pull URL's last part for a room listed without one (devil castle). */
    private String mStreamId;
    private OnLookersUtils mOnLookersUtils;

    private SurfaceView mSurfaceView;
    private PanoVideoView mPanoVideoView;
    private PanoLivePlayer mPanoLivePlayer;
    private Dialog mRechargeDlg;
    private boolean isRequestRecharge;

    /** Opens a room screen with the extras that readRoomExtras reads back. */
    protected static void startRoom(Context context, Class<?> roomAct, RoomListEntity.DataBean bean) {
        context.startActivity(new Intent(context, roomAct)
                .putExtra("roomId", bean.roomId)
                .putExtra("roomAmount", NumberUtils.getIntValue(bean.amount))
                .putExtra("macId", bean.mac)
                .putExtra("videoType", bean.videoType)
                .putExtra("videoPullUrl", bean.videoPullUrl));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected boolean usingTheEventBus() {
        return true;
    }

    /** Reads the extras under the keys that the room list's start methods write. */
    protected void readRoomExtras() {
        Intent intent = getIntent();
        roomId = intent.getIntExtra("roomId", 0);
        roomAmount = intent.getIntExtra("roomAmount", 0);
        macId = intent.getStringExtra("macId");
        videoType = intent.getIntExtra("videoType", 1);
        videoPullUrl = intent.getStringExtra("videoPullUrl");
        userAmount = UserUtils.getUserAmount(mContext);
        mStreamId = !StringUtil.isEmpty(macId) ? macId.toLowerCase()
                : StringUtil.isEmpty(videoPullUrl) ? null : videoPullUrl.substring(videoPullUrl.lastIndexOf('/') + 1);
        mOnLookersUtils = new OnLookersUtils(this, roomId);
    }

    /** Creates the video view for the room's video type inside container and starts the stream. */
    protected void startVideo(FrameLayout container) {
        SurfaceView view = videoType == 3 || videoType == 4 ? new PanoVideoView(mContext) : new SurfaceView(mContext);
        container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        startVideo(view instanceof PanoVideoView ? null : view, view instanceof PanoVideoView ? (PanoVideoView) view : null);
    }

    /**
     * Plays the stream into the view that fits the video type; the first frame (Zego) or the
     * Playing state (Pano) leads to onVideoCompletion.
     */
    protected void startVideo(SurfaceView surfaceView, PanoVideoView panoVideoView) {
        CoreOptionUtil.getInstance(mContext).checkMpush(mContext);
        if (videoType == 3 || videoType == 4) {
            if (StringUtil.isEmpty(videoPullUrl)) {
                Toaster.toast(R.string.devil_tip_url_empty);
                return;
            }
            mPanoVideoView = panoVideoView;
            mPanoLivePlayer = PanoLivePlayer.create(mContext.getApplicationContext());
            mPanoVideoView.setScalingType(Constants.ScalingType.FullFill);
            mPanoLivePlayer.setRenderView(mPanoVideoView);
            mPanoLivePlayer.setCallback(new LivePlayerCallback() {
                @Override
                public void onVideoPlayStatusUpdate(PanoLivePlayer player, Constants.PlayStatus status, Constants.StatusChangeReason reason, Bundle extraInfo) {
                    super.onVideoPlayStatusUpdate(player, status, reason, extraInfo);
                    if (Constants.PlayStatus.Playing == status) {
                        runOnUiThread(() -> onVideoCompletion());
                    }
                }

                @Override
                public void onStatsUpdate(PanoLivePlayer player, PlayerStats stats) {
                    // as in GemGameAct, once the video shows: the header weighs it into the network level
                    CommRoomHeaderLayout header = findViewById(R.id.head_layout);
                    if (isVideoComplete && header != null) {
                        header.setCurrentFps(stats.fps);
                    }
                }

                @Override
                public void onSnapshotComplete(PanoLivePlayer player, android.graphics.Bitmap bmp) {
                    OSSUploadPicUtils.getInstance(mContext).saveAndUploadPic(bmp);
                    if (mExitAfterSnapshot) {
                        exitRoom();
                    }
                }
            });
            mPanoLivePlayer.startPlay(videoPullUrl);
        } else if (!StringUtil.isEmpty(mStreamId)) {
            mSurfaceView = surfaceView;
            ZegoApiManager.getInstance().getZegoLiveRoom().loginRoom(ZEGO_ROOM_ID, 2, (errorCode, streams) -> playZego(true));
        } else {
            Toaster.toast(R.string.server_in_room_fail);
        }
    }

    private void playZego(boolean withListener) {
        if (mSurfaceView == null) {
            return;
        }
        ZegoLiveUtils.play(mSurfaceView, true, mStreamId, !withListener ? null : new ZegoLiveUtils.PlayerListener() {
            @Override
            public void onCompleted(int state, int extra) {
                onVideoCompletion();
            }

            @Override
            public void onError(int state, String streamId) {
                Toaster.toast(getString(R.string.server_in_room_fail));
                UserServerAPI.pusherWarnUpload(mContext, String.valueOf(roomId), "playError==arcade==" + state + "==streamId==" + streamId);
            }
        });
    }

    /** Runs once: logs in to the room, then lets the subclass reveal its controls. */
    private void onVideoCompletion() {
        if (!isVideoComplete && ActivityUtils.checkNoFinish(mContext)) {
            isVideoComplete = true;
            inOrOutRoom(RoomOptionEnum.OPTION_LOGIN.cmd);
            onRoomVideoComplete();
            mOnLookersUtils.videoComplete();
        }
    }

    protected abstract void onRoomVideoComplete();

    public void inOrOutRoom(byte option) {
        if (CoreOptionUtil.getInstance(mContext).isClientEnable()) {
            CoreOptionUtil.getInstance(mContext).inOrOutGemRoom(option, roomId, "");
        } else {
            Toaster.toast(mContext.getString(R.string.net_server_broken));
        }
    }

    /** The room detail request of this game. */
    protected abstract Observable<ResponseBody> roomDetailCall(TreeMap<String, String> params);

    /** Called with fresh room details after roomAmount, gameLimitTime and ruleUrl are taken. */
    protected void onRoomDetail(MagicBallRoomBean data) {
    }

    /**
     * As in GemGameAct: the callback gets what 1 when the server's positive price differs from
     * roomAmount, what 0 otherwise or on failure.
     */
    public void getRoomDetail(final Handler.Callback callback) {
        TreeMap<String, String> params = ApiConfig.getCommParamAuthMap(mContext, "roomId", String.valueOf(roomId), "isPaypal", "0");
        addSubscribe(roomDetailCall(params).compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    public void onFailed(String error) {
                        if (callback != null) {
                            callback.handleMessage(Message.obtain());
                        }
                    }

                    @Override
                    protected void onDone(String json) {
                        if (!ActivityUtils.checkNoFinish(mContext)) {
                            return;
                        }
                        MagicBallRoomBean data = CommonResponse.fromJson(json, mDetailClass).getData();
                        if (data == null) {
                            return;
                        }
                        Message message = Message.obtain();
                        if (data.roomAmount > 0 && roomAmount != data.roomAmount) {
                            roomAmount = data.roomAmount;
                            message.what = 1;
                        }
                        if (data.gameLimitTime > 0) {
                            gameLimitTime = data.gameLimitTime;
                        }
                        ruleUrl = data.ruleUrl;
                        mOnLookersUtils.setStatus(data.onlookerSwitch);
                        onRoomDetail(data);
                        if (callback != null) {
                            callback.handleMessage(message);
                        }
                    }
                }));
    }

    /** Loads the recharge list and offers it in the room's recharge dialog. */
    public void showRechargeDlg(String notice, boolean hideCoin) {
        RechargeSourceBean.getInstance().onStateStart(27);
        if (isRequestRecharge) {
            return;
        }
        isRequestRecharge = true;
        showProgressDialog();
        addSubscribe(HttpFactory.getHttpApi().rechargeMoneyList(RechargePresenter.getRechargeParams(1))
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String json) {
                        if (ActivityUtils.checkNoFinish(mContext)) {
                            hideProgressDialog();
                            RechargeTypeListEntity entity = new Gson().fromJson(json, RechargeTypeListEntity.class);
                            mRechargeDlg = DevilDialogUtils.showRechargeDlg(mContext, notice, entity, hideCoin, BaseArcadeRoomAct.this);
                        }
                    }

                    @Override
                    public void onFinish() {
                        isRequestRecharge = false;
                        hideProgressDialog();
                    }
                }));
    }

    /** Fetches the balance, stores it and calls onBalanceChanged. */
    public void updateUserBalance() {
        UserServerAPI.getUserSimpleInfo(mContext, msg -> {
            if (!ActivityUtils.checkNoFinish(mContext) || msg.obj == null) {
                return false;
            }
            UserBalanceBean balance = CommonResponse.fromJson(msg.obj.toString(), UserBalanceBean.class).getData();
            if (balance != null) {
                userAmount = NumberUtils.getIntValue(balance.balance);
                UserServerAPI.updateUserInfoBalanceSP(mContext, balance);
                onBalanceChanged();
            }
            return false;
        });
    }

    protected abstract void onBalanceChanged();

    /** Uploads a picture of the machine: Zego rooms by machine id, Pano rooms by a snapshot. */
    public void uploadMachinePic() {
        if (mPanoLivePlayer != null) {
            mPanoLivePlayer.snapshot();
        } else if (!StringUtil.isEmpty(mStreamId)) {
            OSSUploadPicUtils.getInstance(mContext).upLoadDevilImg(mStreamId);
        }
    }

    /** Set while a Pano room waits for its snapshot before it leaves. */
    private boolean mExitAfterSnapshot;

    /**
     * Uploads a picture of the machine, then leaves the room: a Pano room once its snapshot has
     * arrived and been handed on for upload, since leaving stops the player.
     */
    public void uploadMachinePicAndExit() {
        mExitAfterSnapshot = mPanoLivePlayer != null;
        uploadMachinePic();
        if (!mExitAfterSnapshot) {
            exitRoom();
        }
    }

    /** Scene 4 hides and 5 shows the progress dialog; 6 (the channel reconnected) logs in to the room again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonEvent event) {
        if (isFinishing()) {
            return;
        }
        if (event.scence == 4) {
            hideProgressDialog();
        } else if (event.scence == 5) {
            showProgressDialog();
        } else if (event.scence == 6) {
            inOrOutRoom(RoomOptionEnum.OPTION_LOGIN.cmd);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GemGameRoomResultEvent event) {
        if (event.roomMessage.roomId == roomId && !isFinishing()) {
            onRoomResult(event.roomMessage);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GemGameOptionResultEvent event) {
        GemGameOperateMessage message = event.optionReMessage;
        if (message.roomId != roomId || isFinishing()) {
            return;
        }
        switch (message.result) {
            case 7:
                if (message.operate == 1) {
                    mOnLookersUtils.startPlayingStatus();
                    if (!StringUtil.isEmpty(message.expand)) {
                        setRecorderId(message.expand.split(Constans.BARRAGE_SPLITE_REGEX)[0]);
                    }
                }
                onOperateSuc(message);
                break;
            case 2:
                isSelfGaming = false;
                onPlayStateChange(2);
                Toaster.toast(mContext.getString(R.string.already_has_player));
                break;
            case 4:
                showRechargeDlg(mContext.getString(R.string.devil_charge_no_money_tip), false);
                break;
            case 5:
                Toaster.toast(getString(R.string.server_user_forbidden));
                break;
            case 6:
                Toaster.toast(R.string.room_user_level_less_tip);
                break;
            case 8:
                if (!StringUtil.isEmpty(message.expand)) {
                    Toaster.toast(message.expand);
                }
                break;
            default:
                Toaster.toast(mContext.getString(R.string.net_server_error));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GemGameBarrageEvent event) {
        if (event.barrageMessage.roomId == roomId && !isFinishing()
                && !mOnLookersUtils.processBanOnlookerMessage(event.barrageMessage.type, event.barrageMessage.message)) {
            onBarrage(event.barrageMessage.type, event.barrageMessage.message);
        }
    }

    /**
     * Results 1 (free), 2 (watching) and 6 (this user plays) set the state; 3 and 5 are errors.
     * On 6 the extend holds the ready flag and the game's recorder id; outside the ready stage
     * the countdown goes on from the server's countDown, as in GemGameAct.
     */
    protected void onRoomResult(GemGameIORoomMessage message) {
        switch (message.result) {
            case 1:
            case 2:
            case 6:
                isSelfGaming = message.result == 6;
                onPlayStateChange(message.result == 6 ? 1 : message.result == 2 ? 2 : 0);
                if (isSelfGaming) {
                    mOnLookersUtils.startPlayingStatus();
                    String[] split = StringUtil.isEmpty(message.extend) ? new String[]{""} : message.extend.split(Constans.BARRAGE_SPLITE_REGEX);
                    if (NumberUtils.getIntValue(split[0]) != 1) {
                        startCountDown(message.countDown);
                        setRecorderId(split.length > 1 ? split[1] : "");
                    }
                }
                break;
            default:
                Toaster.toast(getString(R.string.doll_mpush_system_error));
                break;
        }
    }

    private void setRecorderId(String recorderId) {
        OSSUploadPicUtils.getInstance(mContext).setRecorderId(recorderId, UserUtils.getUserId(mContext), mGameType);
    }

    /** Runs the game's countdown from seconds. */
    protected abstract void startCountDown(int seconds);

    /** Shows the play state on the room's controls; 0 free, 1 this user plays, 2 watching. */
    protected abstract void onPlayStateChange(int state);

    /** A successful operation: operate 1 a new game, 2 coins added, 3 anything else. */
    protected abstract void onOperateSuc(GemGameOperateMessage message);

    protected abstract void onBarrage(byte type, String message);

    /** Ends the game on the room's side after the machine's game-over broadcast. */
    protected void onGameOver() {
        isSelfGaming = false;
        mOnLookersUtils.gameOver();
        onPlayStateChange(0);
        DialogUtils.dismissDialog(amountChangeDlg);
        getRoomDetail(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (stopPlayStream && isVideoComplete) {
            if (mPanoLivePlayer != null) {
                mPanoLivePlayer.resumeVideo();
            } else {
                playZego(false);
            }
        }
        stopPlayStream = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isVideoComplete && !isFinishing()) {
            stopPlayStream = true;
            if (mPanoLivePlayer != null) {
                mPanoLivePlayer.pauseVideo();
            } else if (mSurfaceView != null) {
                ZegoApiManager.getInstance().getZegoLiveRoom().stopPlayingStream(mStreamId);
            }
        }
    }

    /** Logs out of the room, stops the video and finishes. */
    public void exitRoom() {
        inOrOutRoom(RoomOptionEnum.OPTION_LOGOUT.cmd);
        if (mPanoLivePlayer != null) {
            mPanoLivePlayer.stopPlay();
            mPanoVideoView.release();
            mPanoLivePlayer = null;
        } else if (mSurfaceView != null) {
            ZegoApiManager.getInstance().getZegoLiveRoom().stopPlayingStream(mStreamId);
            ZegoLiveUtils.getZegoLiveRoom().logoutRoom();
            mSurfaceView = null;
        }
        finish();
    }

    @Override
    public void rechargeSuccess(String factPrice, String tradeNo, String paytype, int amount, int giftAmount) {
        showPaidDlg(giftAmount, true);
    }

    @Override
    public void exchangeSuccess(int coin) {
        showPaidDlg(coin, false);
    }

    private void showPaidDlg(int amount, boolean isRecharge) {
        DialogUtils.dismissDialog(mRechargeDlg);
        RechargeDlgUtils.showRechargeSucDlg(mContext, amount, -1, isRecharge, true, null)
                .setOnDismissListener(dialog -> updateUserBalance());
    }

    @Override
    public void rechargeFail() {
    }

    @Override
    public boolean isVideoComplete() {
        return isVideoComplete;
    }

    @Override
    public boolean isSelfGaming() {
        return isSelfGaming;
    }

    /** The headers keep their onlookers up to date themselves, as the gem room's does. */
    @Override
    public void getRoomHumens() {
    }
}
