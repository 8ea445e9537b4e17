/*
 * Plays a live video of a gem machine and runs the game in its room. The video comes either from a
 * Zego stream (videoType 1) or from a Pano player (videoType 3 or 4). Once the video shows, the
 * activity logs into the room over the push channel and lets the replies drive play. Room,
 * operation and barrage results arrive as EventBus events and update isSelfGaming, the
 * GemOperationLayout state and the countdown, which MyHandler ticks each second from
 * mTimeStartCountDown and gameLimitTime. initViews starts the stream, and onVideoCompletion alone
 * logs in, fetches room details and starts the clock and ping loop. exitRoom logs out, releases
 * the video surface and finishes.
 */
package caltetra.com.coinparty.modular.gemGame.act;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.bean.user.UserBalanceBean;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.CoinUtils;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.FileUtil;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.OSSUploadPicUtils;
import caltetra.com.coinparty.common.utils.OnLookersUtils;
import caltetra.com.coinparty.common.utils.PayUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.widget.AssetsView;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.main.home.event.SystemNoticeChangeEvent;
import caltetra.com.coinparty.modular.gameDevilCastle.utils.DevilDialogUtils;
import caltetra.com.coinparty.modular.gemGame.event.GemGameBarrageEvent;
import caltetra.com.coinparty.modular.gemGame.event.GemGameOptionResultEvent;
import caltetra.com.coinparty.modular.gemGame.event.GemGameRoomResultEvent;
import caltetra.com.coinparty.modular.gemGame.view.GemOperationLayout;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;
import caltetra.com.coinparty.modular.grabdoll.event.CommonEvent;
import caltetra.com.coinparty.modular.grabdoll.utils.CountdownDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.PushCoinDlgUtils;
import caltetra.com.coinparty.modular.magicBall.bean.MagicBallRoomBean;
import caltetra.com.coinparty.modular.magicBall.utils.MagicBallDlgUtils;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.mpush.coreoption.RoomOptionEnum;
import caltetra.com.coinparty.modular.mpush.message.custom.GemGameBarrageMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.GemGameIORoomMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.GemGameOperateMessage;
import caltetra.com.coinparty.modular.recharge.RechargeDlgUtils;
import caltetra.com.coinparty.modular.recharge.RechargePresenter;
import caltetra.com.coinparty.modular.system.utils.SettingUtils;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.system.utils.TrafficUtil;
import caltetra.com.coinparty.modular.system.utils.ZegoApiManager;
import caltetra.com.coinparty.modular.system.utils.ZegoLiveUtils;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import video.pano.liveplayer.api.Constants;
import video.pano.liveplayer.api.LivePlayerCallback;
import video.pano.liveplayer.api.PanoLivePlayer;
import video.pano.liveplayer.api.PanoVideoView;
import video.pano.liveplayer.api.model.PlayerStats;

/**
 * 宝石
 */

public class GemGameAct extends BaseActivity implements PayUtils.RechargeListenerWithSourceListener, ZegoLiveUtils.VideoQualityCallback, OnLookersUtils.SupportBanOnlookers {
    private static final String TAG = "GemGameAct";
    /**
     * Fixed room name passed to the Zego loginRoom call; each machine's stream inside it is picked
     * by the lowercased macId.
     */
    public static final String GEM_ROOM_ID = "zegoGemRoom";

    /**
     * What-codes for MyHandler; each selects one branch of handleMessage, so they must stay
     * distinct.
     */
    public static final int MESSAGE_WHAT_GAME_LOADING = 4;
    public static final int MESSAGE_WHAT_CHECK_NET = 7;
    public static final int MESSAGE_WHAT_TIME_CLOCK = 9;
    public static final int MESSAGE_WHAT_PLAY_COUNT = 10;
    public static final int MESSAGE_WHAT_DEPLANE_PRESS = 11;

    /**
     * Default game length in seconds; getRoomDetail replaces gameLimitTime with the server value
     * whenever that value is positive.
     */
    public static final int COUNT_TIME_GAME_NORMAL = 180;//正常锁游戏倒数
    public static final int COUNT_TIME_GAME_DEPLANE_PRESS = 5;//准备弹框倒数

    /**
     * Copies the room fields into extras that initViews reads back under the same keys; the amount
     * is converted to an int here, which is why initViews reads it with getIntExtra.
     */
    public static void start(Context context, RoomListEntity.DataBean bean) {
        Intent starter = new Intent(context, GemGameAct.class);
        starter.putExtra("roomId", bean.roomId);
        starter.putExtra("roomAmount", NumberUtils.getIntValue(bean.amount));
        starter.putExtra("macId", bean.mac);
        starter.putExtra("videoType", bean.videoType);
        starter.putExtra("videoPullUrl", bean.videoPullUrl);
        context.startActivity(starter);
    }

    private TextView tv_time;
    private AssetsView tv_coin, tvIntegral;
    private View iv_close, iv_how_play, ll_loading;
    private ProgressBar progressBar_loading;
    private GemOperationLayout operationLayout;
    private FrameLayout fl_play_view;


    public int roomId = 0;// 房间ID
    public int roomAmount;
    public String ruleUrl;
    public int playState = 0;    //0：可游戏，1：游戏中，2：游戏占用
    public String macId;// 第一个玩偶机ID
    public int curZegoSteamSate = 1;//0表示播放质量很糟糕，1表示不差，2表示不好，3表示普通
    /**
     * Frame rate from the Pano stats callback, recorded only after isVideoComplete is set; 100 is
     * the value until then.
     */
    public int currentFps = 100;

    public boolean isSelfGaming;//是否自己在游戏中
    private int gameLimitTime = COUNT_TIME_GAME_NORMAL;//房间配置的时长
    private int playCountTime;//剩余的游戏时长
    public int deplanePressTime = COUNT_TIME_GAME_DEPLANE_PRESS;//准备弹框时长
    public int videoType = 1;//视频类型 1-用推流方式 3-用pano拉流方式 4-使用pano带鉴权拉流方式
    private String videoPullUrl;//拉流地址
    private int getStreamFailCount = 0;
    public boolean fullScreenMode;
    public Dialog playTipDlg;//规则弹框
    public int userAmount;
    private String userIdStr;

    /**
     * Elapsed-realtime mark taken when a game starts; MyHandler subtracts it from the current time
     * to get elapsed seconds, so the countdown stays correct even when ticks arrive late.
     */
    private long mTimeStartCountDown;
    public Dialog amountChangeDlg;//场上金币数变更提示
    public boolean isUiVisible;//界面是否可见
    /**
     * Lets only one recharge-list request run at a time; set in initRechargeData and cleared in
     * that request's onFinish.
     */
    private boolean isRequestRecharge;
    private Dialog rechargeDlg;

    /**
     * Set when the 60-second background timer has halted the stream; onResume reads it to restart
     * playback and then clears it.
     */
    public boolean stopPlayStream = false;
    /**
     * The pending background timer from startStreamTime; it is unsubscribed on resume and on exit.
     */
    private Subscription subscription;
    /**
     * Time of the last no-money recharge prompt, used to ignore repeats that arrive within one
     * second.
     */
    private long requestRechargeTime;
    private OnLookersUtils mOnLookersUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//常亮
        setContentView(R.layout.act_gem_game);
        getWindow().setBackgroundDrawable(null);
        // Pairs with the unregister in onDestroy; the @Subscribe handlers below receive events
        // only between the two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setStatusBar() {
        ImmersionBar.with(this).transparentStatusBar().init();
    }

    @Override
    protected void initViews() {
        // Reads back the extras written by start; when an extra is absent its default is used,
        // such as roomId 0 or videoType 1.
        Intent intent = getIntent();
        if (intent != null) {
            roomId = intent.getIntExtra("roomId", 0);
            roomAmount = intent.getIntExtra("roomAmount", 0);
            macId = intent.getStringExtra("macId");
            videoType = intent.getIntExtra("videoType", 1);
            videoPullUrl = intent.getStringExtra("videoPullUrl");
        }

        ll_loading = findViewById(R.id.ll_loading);
        progressBar_loading = findViewById(R.id.progressBar_loading);
        operationLayout = findViewById(R.id.operate_layout);

        tv_time = findViewById(R.id.tv_time);
        tv_coin = findViewById(R.id.tv_coin);
        tvIntegral = findViewById(R.id.assetsViewIntegral);
        iv_how_play = findViewById(R.id.iv_how_play);
        iv_close = findViewById(R.id.iv_close);
        fl_play_view = findViewById(R.id.fl_play_view);
        // The first coin figure comes from the locally stored balance; updateUserBalance replaces
        // it with the server value later.
        userAmount = UserUtils.getUserAmount(mContext);
        userIdStr = UserUtils.getUserId(mContext);
        tv_coin.setText(CoinUtils.getMaxShowCoin(userAmount));
        screenH = SystemUtil.getScreenH(mContext);
        // Screen mode is read once per visit from the per-user preference that getRoomDetail
        // writes, so a server change to displaySetting takes effect on the next entry.
        fullScreenMode = SPUtil.getBoolean(mContext, UserUtils.getKeyAppendUserID("gem_full_screen"), false);
        // Must run before onStartRoom, because it creates mHandler and the video view that the
        // stream start and its callbacks rely on.
        initListener();
        mOnLookersUtils = new OnLookersUtils(this, roomId);
        onStartRoom();
        startLoadingAnim();
    }


    private void initListener() {
        tv_coin.setOnClickListener(singleClickListener);
        tvIntegral.setOnClickListener(singleClickListener);
        iv_close.setOnClickListener(singleClickListener);
        iv_how_play.setOnClickListener(singleClickListener);

        // The handler is created before the early returns below, so the clock, countdown and ping
        // messages still have a target when video setup is skipped.
        mHandler = new MyHandler(this);

        // With no machine id or no pull URL, no video view is created and nothing is added to
        // fl_play_view.
        if (StringUtil.isEmpty(macId)){
            Toaster.toast(R.string.server_in_room_fail);
            return;
        }
        if (StringUtil.isEmpty(videoPullUrl)) {
            return;
        }
        if (videoType == 1) {//推流
            if (!StringUtil.isEmpty(videoPullUrl)) {
                // Push-stream rooms keep only the URL up to and including its last slash, so
                // "a/b/c" becomes "a/b/"; the value is stored only when such a slash exists past
                // index 0.
                int i = videoPullUrl.lastIndexOf("/");
                if (i > 0) {
                    videoPullUrl = videoPullUrl.substring(0, i + 1);
                    SPUtil.setString(mContext, "SP_DEVIL_GAME_URL_BASE_STREAM", videoPullUrl);
                }
            }
            // The Zego path needs only a bare SurfaceView here; onLoginRoomCompletion attaches the
            // stream to it later.
            surfaceView = new SurfaceView(mContext);
        } else {              //拉流 ： 3-用pano拉流方式 4-使用pano带鉴权拉流方式
            panoVideoView = new PanoVideoView(mContext);
            // The player is built on the application context and renders into panoVideoView, using
            // the scaling type of the current screen mode.
            panoLivePlayer = PanoLivePlayer.create(mContext.getApplicationContext());
            panoVideoView.setScalingType(fullScreenMode ? Constants.ScalingType.FullFill : Constants.ScalingType.Fit);
            panoLivePlayer.setRenderView(panoVideoView);
            panoLivePlayer.setCallback(new LivePlayerCallback() {
                @Override
                public void onError(PanoLivePlayer player, Constants.QResult result, String info, Bundle extraInfo) {
                    super.onError(player, result, info, extraInfo);
                    Toaster.toast(R.string.devil_tip_url_empty);
                }

                @Override
                public void onVideoPlayStatusUpdate(PanoLivePlayer player, Constants.PlayStatus status, Constants.StatusChangeReason reason, Bundle extraInfo) {
                    super.onVideoPlayStatusUpdate(player, status, reason, extraInfo);
                    // Pano does not call onVideoCompletion directly. Reaching Playing posts a
                    // delayed MESSAGE_WHAT_GAME_LOADING, which MyHandler turns into that call
                    // after 200 ms in full screen or 400 ms in fit mode.
                    if (Constants.PlayStatus.Playing == status) {
                        mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_GAME_LOADING, fullScreenMode ? 200 : 400);
                    }
                    Log.v(TAG, "onVideoPlayStatusUpdate===" + status + "====" + reason);
                }

                @Override
                public void onVideoSizeChanged(int width, int height) {
                    super.onVideoSizeChanged(width, height);
                    Log.v(TAG, "onVideoSizeChanged==width=" + width + "==height==" + height);
                    // Pano reports its own frame size changes; onPlaySizeChange resizes the
                    // fit-mode layout to the new aspect ratio.
                    onPlaySizeChange(width, height);
                }

                @Override
                public void onStatsUpdate(PanoLivePlayer player, PlayerStats stats) {
                    super.onStatsUpdate(player, stats);
                    Log.v(TAG, "onStatsUpdate===" + stats.videoBitrate + "====" + stats.fps + "====" + stats.width + "===" + stats.height + "====" + stats.appCpu + "===" + stats.systemCpu);
                    // Stats that arrive before the video is ready are ignored, so currentFps keeps
                    // its starting value until then.
                    if (isVideoComplete){
                        currentFps = stats.fps;
                    }
                }

                @Override
                public void onSnapshotComplete(PanoLivePlayer player, Bitmap bmp) {
                    // Snapshots requested by onUserUploadPic arrive here and are handed on to be
                    // saved and uploaded.
                    OSSUploadPicUtils.getInstance(mContext).saveAndUploadPic(bmp);
                }
            });
            //当设置关闭bgm时，这里关闭bgm音乐
            if (!SettingUtils.getMusicBgmSwitch(mContext)) {
                panoLivePlayer.pauseAudio();
            }
        }
        // Full screen stretches the video across fl_play_view. Fit mode makes it screenH tall and
        // 1.25 times as wide, so 1080 px tall gives 1350 px wide, centred horizontally, with
        // shadow images added at its sides.
        if (fullScreenMode) {
            panoFullParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            fl_play_view.addView(videoType == 1 ? surfaceView : panoVideoView, panoFullParams);
        } else {
            operationLayout.setScreenInitImg();
            int videoWidth = (int) (screenH * 1.25f);
            panoFitParams = new FrameLayout.LayoutParams(videoWidth, screenH);
            panoFitParams.gravity = Gravity.CENTER_HORIZONTAL;
            fl_play_view.addView(videoType == 1 ? surfaceView : panoVideoView, panoFitParams);
            addFitScreenView();
        }
    }

    /**
     * Every room login and logout goes through here; when the push client is not enabled the
     * command is dropped and only a toast is shown.
     */
    public void inOrOutRoom(byte option, String extend) {
        if (CoreOptionUtil.getInstance(mContext).isClientEnable()) {
            CoreOptionUtil.getInstance(mContext).inOrOutGemRoom(option, roomId, extend);
        } else {
            Toaster.toast(mContext.getString(R.string.net_server_broken));
        }
    }

    private void onStartRoom() {
        CoreOptionUtil.getInstance(mContext).checkMpush(mContext);
        // Pano rooms start playing the pull URL at once. Other video types log into the Zego room
        // first and start the stream from the login callback.
        if (videoType == 3 || videoType == 4){
            if (StringUtil.isEmpty(videoPullUrl)) {
                Toaster.toast(R.string.devil_tip_url_empty);
                return;
            }
            if (panoLivePlayer != null) {
                panoLivePlayer.startPlay(videoPullUrl);
            }
        }else {
            ZegoLiveUtils.setVideoQualityCallback(this);
            // Neither the login result code nor the stream list is inspected;
            // onLoginRoomCompletion runs whatever the outcome.
            ZegoApiManager.getInstance().getZegoLiveRoom().loginRoom(GEM_ROOM_ID, 2, (i, zegoStreamInfos) -> {
                onLoginRoomCompletion();
            });
        }
    }

    private void onLoginRoomCompletion() {
        // Plays only when initListener created the SurfaceView and a machine id exists; the stream
        // id is the lowercased macId, the same id stopPlayingStream uses elsewhere.
        if (surfaceView != null && !StringUtil.isEmpty(macId)) {
            ZegoLiveUtils.setOnVideoSizeChangedListener(changed -> {
                // Screen height is read again before resizing; the new frame size comes from
                // ZegoLiveUtils.mWidth and mHeight.
                screenH = SystemUtil.getAppScreenH(mContext);
                onPlaySizeChange(ZegoLiveUtils.mWidth, ZegoLiveUtils.mHeight);
            });
            ZegoLiveUtils.play(surfaceView, true, macId.toLowerCase(), new ZegoLiveUtils.PlayerListener() {
                @Override
                public void onCompleted(int state, int extra) {
                    onVideoCompletion();
                }

                @Override
                public void onError(int state, String streamId) {
                    Toaster.toast(getString(R.string.server_in_room_fail));
                    // Playback errors are reported to the server together with the room id, the
                    // error code and the message text.
                    UserServerAPI.pusherWarnUpload(mContext, String.valueOf(roomId), "playError==gem==" + state+"==streamId=="+streamId);
                }
            });
        }
    }

    /**
     * Runs once per visit because isVideoComplete guards it; both the Zego completion callback and
     * the delayed Pano loading message lead here. It reveals the HUD, starts the clock, logs into
     * the room, fetches room details and begins the ping loop.
     */
    private void onVideoCompletion() {
        if (!isVideoComplete) {
                isVideoComplete = true;
                ll_loading.setVisibility(View.GONE);
                iv_how_play.setVisibility(View.VISIBLE);
                tv_coin.setVisibility(View.VISIBLE);
                tvIntegral.setVisibility(View.VISIBLE);
                tv_time.setVisibility(View.VISIBLE);
                // Starts the self-reposting clock message in MyHandler, which rewrites tv_time
                // every 10 seconds.
                mHandler.sendEmptyMessage(MESSAGE_WHAT_TIME_CLOCK);
                // Room login waits until the video is visible; its reply comes back through the
                // GemGameRoomResultEvent handler.
                inOrOutRoom(RoomOptionEnum.OPTION_LOGIN.cmd, "");
                if (mOnLookersUtils != null){
                    mOnLookersUtils.videoComplete();
                }
                // The callback gets what 1 only when the server amount is positive and differs
                // from the intent's amount. If the user is then not playing and playState is 0, a
                // notice of the new amount appears, and its positive button sends operation 1
                // through the layout.
                getRoomDetail(new Handler.Callback() {
                   @Override
                   public boolean handleMessage(@NonNull Message msg) {
                       if (msg.what == 1) {
                           if (!isSelfGaming && playState == 0) {
                               amountChangeDlg = PushCoinDlgUtils.showRoomAmountChangeDlg(mContext, roomAmount, true, new DialogUtils.DialogNoticeCallbackWithView() {
                                   @Override
                                   public void positive(Dialog dialog, View view) {
                                       operationLayout.gemOptionMessage((byte) 1);
                                   }

                                   @Override
                                   public void negative(Dialog dialog, View view) {

                                   }
                               });
                           }
                       }
                       return false;
                   }
               });
                operationLayout.onComplete();
                // The ping loop starts only once the room is live, and it ends by itself when the
                // activity finishes.
                startPingThread();
            }
    }

    /**
     * Only one of surfaceView and panoVideoView is created, chosen by videoType; exitRoom releases
     * it and sets it to null.
     */
    private SurfaceView surfaceView;
    private PanoVideoView panoVideoView;
    private PanoLivePlayer panoLivePlayer;
    private int screenH;
    private FrameLayout.LayoutParams panoFitParams;
    private FrameLayout.LayoutParams panoFullParams;
    /**
     * Set once in onVideoCompletion; onResume, setScreenMode and the Pano stats callback do
     * nothing until it is true.
     */
    private boolean isVideoComplete;

    /**
     * Socket 连接状态监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonEvent event) {
        // Scene 4 hides and scene 5 shows the progress dialog, and scene 6 sends the room login
        // again. Other scenes are ignored, and so is every event once the activity is finishing.
        Log.v(TAG, "Socket 连接状态监听 onEvent: " + event.scence);
        if (isFinishing()) {
            return;
        }
        switch (event.scence) {
            case 4:
                hideProgressDialog();
                break;
            case 5:
                showProgressDialog();
                break;
            case 6:
                inOrOutRoom(RoomOptionEnum.OPTION_LOGIN.cmd, "");
                break;
        }
    }

    /**
     * 进出房间结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GemGameRoomResultEvent gemRoomResultEvent) {
        GemGameIORoomMessage roomMessage = gemRoomResultEvent.roomMessage;
        Log.v(TAG, "进出结果=======" + roomMessage);
        // Results for other rooms are ignored. Results 1 and 2 clear isSelfGaming and set layout
        // state 0 or 2. Result 6 marks this user as the player, and results 3 and 5 show an error
        // toast.
        if (roomId == roomMessage.roomId) {
            switch (roomMessage.result) {
                case 1:
                    isSelfGaming = false;
                    operationLayout.setPlayState(0);
                    break;
                case 6://进入房间自己远程遥控
                    isSelfGaming = true;
                    String extend = roomMessage.extend;
                    boolean isIntoReady = false;
                    String micId = "";
                    // extend holds the ready flag first and an optional recorder id second, split
                    // by Constans.BARRAGE_SPLITE_REGEX; "0", a separator and "abc" give
                    // isIntoReady false and micId "abc".
                    if (!StringUtil.isEmpty(extend)) {
                        String[] split = extend.split(Constans.BARRAGE_SPLITE_REGEX);
                        int intValue = NumberUtils.getIntValue(split[0]);
                        isIntoReady = intValue == 1;
                        if (split.length > 1) {
                            micId = split[1];
                        }
                    }
                    operationLayout.setPlayState(1);
                    if (mOnLookersUtils != null) {
                        mOnLookersUtils.startPlayingStatus();
                    }
                    // Outside the ready stage the countdown resumes from the server's countDown.
                    // Pending ticks are removed first so only one tick chain runs, and later ticks
                    // recompute the value from gameLimitTime and mTimeStartCountDown.
                    if (!isIntoReady) {
                        playCountTime = roomMessage.countDown;
                        mTimeStartCountDown = SystemClock.elapsedRealtime() - (gameLimitTime - playCountTime) * 1000L;
                        mHandler.removeMessages(MESSAGE_WHAT_PLAY_COUNT);
                        mHandler.sendEmptyMessage(MESSAGE_WHAT_PLAY_COUNT);
                        OSSUploadPicUtils.getInstance(mContext).setRecorderId(micId, userIdStr, 9);
                    }
                    break;
                case 2://进入围观
                    isSelfGaming = false;
                    operationLayout.setPlayState(2);
                    break;
                case 3:
                case 5:
                    Toaster.toast(getString(R.string.doll_mpush_system_error));
                    break;
            }
        }
    }

    /**
     * 操作结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GemGameOptionResultEvent event) {
        GemGameOperateMessage optionReMessage = event.optionReMessage;
        Log.v(TAG, "操作结果=======" + optionReMessage);
        // Operation results addressed to another room are dropped.
        if (roomId != optionReMessage.roomId) {
            return;
        }
        switch (optionReMessage.result) {
            case 7:
                onOperateSuc(optionReMessage);
                break;
            case 2:
                isSelfGaming = false;
                operationLayout.setPlayState(2);
                Toaster.toast(mContext.getString(R.string.already_has_player));
                break;
            case 4:
                // A no-money result opens the recharge dialog at most once per second; further
                // results inside that window are ignored.
                long time = System.currentTimeMillis();
                if (time - requestRechargeTime > 1 * 1000) {
                    requestRechargeTime = time;
                    showRechargeDlg(mContext.getString(R.string.devil_charge_no_money_tip));
                }
                break;
            case 1:
            case 3:
                Toaster.toast(mContext.getString(R.string.net_server_error));
                break;
            case 5:
                Toaster.toast(getString(R.string.server_user_forbidden));
                break;
            case 8://失败 需要停留当前页面 并toast提示语
                String expand = optionReMessage.expand;
                // An empty expand text changes nothing; a non-empty one is shown as a toast and
                // the progress dialog is hidden.
                if (!StringUtil.isEmpty(expand)) {
                    Toaster.toast(expand);
                    hideProgressDialog();
                }
                break;
            case 6:
                Toaster.toast(R.string.room_user_level_less_tip);
                break;
        }
    }

    /**
     * Operate 1 starts a fresh game: playing state, full countdown, onlooker status, a balance
     * refresh and the recorder id from the first field of expand. Operate 2 restarts the countdown
     * and refreshes the balance without touching the layout state. Operate 3 only restarts the
     * countdown.
     */
    private void onOperateSuc(GemGameOperateMessage optionReMessage) {
        switch (optionReMessage.operate) {
            case 1:
                isSelfGaming = true;
                operationLayout.setPlayState(1);
                playCountTime = gameLimitTime;
                // The start mark is taken before the first tick, so MyHandler measures from this
                // moment; with gameLimitTime 180 and 30.4 s elapsed the recomputed value is 150.
                resetTimeCountDown();
                // Pending ticks are removed before a new one is sent, so repeated starts do not
                // stack several one-second chains.
                mHandler.removeMessages(MESSAGE_WHAT_PLAY_COUNT);
                mHandler.sendEmptyMessage(MESSAGE_WHAT_PLAY_COUNT);
                if (mOnLookersUtils != null) {
                    mOnLookersUtils.startPlayingStatus();
                }
                updateUserBalance();
                String extend = optionReMessage.expand;
                if (!StringUtil.isEmpty(extend)) {
                    String[] split = extend.split(Constans.BARRAGE_SPLITE_REGEX);
                    String micId = split[0];
                    OSSUploadPicUtils.getInstance(mContext).setRecorderId(micId, userIdStr, 9);
                }
                break;
            case 2:
                isSelfGaming = true;
                playCountTime = gameLimitTime;
                resetTimeCountDown();
                mHandler.removeMessages(MESSAGE_WHAT_PLAY_COUNT);
                mHandler.sendEmptyMessage(MESSAGE_WHAT_PLAY_COUNT);
                updateUserBalance();
                break;
            case 3:
                isSelfGaming = true;//准备弹框可操作的状态也算做是游戏状态
                playCountTime = gameLimitTime;
                resetTimeCountDown();
                mHandler.removeMessages(MESSAGE_WHAT_PLAY_COUNT);
                mHandler.sendEmptyMessage(MESSAGE_WHAT_PLAY_COUNT);
                break;
        }
    }

    /**
     * elapsedRealtime ignores wall-clock changes, so editing the system time cannot make the
     * remaining time jump.
     */
    private void resetTimeCountDown() {
        mTimeStartCountDown = SystemClock.elapsedRealtime();
    }

    /**
     * 广播消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GemGameBarrageEvent event) {
        GemGameBarrageMessage barrageMessage = event.barrageMessage;
        Log.v(TAG, "广播======" + barrageMessage);
        // Barrages for other rooms are ignored, and mOnLookersUtils consumes onlooker-ban messages
        // before the switch below.
        if (roomId != barrageMessage.roomId) {
            return;
        }
        byte mplayState = barrageMessage.type;
        String message = barrageMessage.message;
        //禁止围观相关逻辑
        if (mOnLookersUtils.processBanOnlookerMessage(mplayState, message)) {//此消息已处理，不能继续往下走
            return;
        }
        switch (mplayState) {
            case 54://游戏时间自动锁定，游戏结束
                // Removing pending ticks and setting -1 stops the countdown and shows its end
                // value; a countdown that has already finished is left untouched.
                if (playCountTime > 0) {
                    mHandler.removeMessages(MESSAGE_WHAT_PLAY_COUNT);
                    playCountTime = -1;
                    operationLayout.setPlayCountTime(playCountTime);
                }
                isSelfGaming = false;
                operationLayout.setDeplanePressDlg(false);
                operationLayout.setPlayState(0);
                if (mOnLookersUtils != null) {
                    mOnLookersUtils.gameOver();
                }
                // gameOver closes any amount-change notice and reloads room details, which may
                // update roomAmount, gameLimitTime and ruleUrl for the next game.
                gameOver();
                break;
            case 53://游戏中 - 不可操作阶段
                if (!isSelfGaming) {
                    operationLayout.setPlayState(2);
                }
                break;
            case 7:
                // Only the player handles this message, and its first field is the gained amount.
                // A positive amount shows the reward dialog and refreshes the balance; otherwise
                // the room is left only if the user pressed back during the game.
                if (!StringUtil.isEmpty(message) && isSelfGaming) {
                    operationLayout.setDeplanePressDlg(false);
                    message = message.split(Constans.BARRAGE_SPLITE_REGEX)[0];
                    int gainedCoin = NumberUtils.getIntValue(message);
                    if (gainedCoin > 0) {
                        showRewardDlg(gainedCoin);
                        updateUserBalance();
                    }else if (operationLayout.mClickBack) {//没有获取到积分 - 退出房间
                        exitRoom();
                    }
                }
                break;
        }
    }

    /**
     * 系统消息通知更新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemNoticeChangeEvent(SystemNoticeChangeEvent event) {
        if (operationLayout != null) {
            operationLayout.changeSystemNotice();
        }
    }

    private void showRewardDlg(int gainedCoin) {
        // The third argument is false when the user pressed back. In that case both the confirm
        // click and the dismiss listener leave the room; the dismiss path does so only while the
        // activity is alive, and only after CountdownDlgUtils.reset().
        CountdownDlgUtils.showDevilDeplaneDlg(mContext, gainedCoin, !operationLayout.mClickBack, new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                UMStatisticsHelper.onEvent(mContext, "stone_account_yes");
                if (operationLayout.mClickBack) {//积分展示后退出房间
                    exitRoom();
                }
            }
        }, dialog -> {
            if (mContext != null && !mContext.isFinishing()) {//点过返回时积分展示后自动退出房间
                if (operationLayout.mClickBack){
                    CountdownDlgUtils.reset();
                    exitRoom();
                }
            }
        });
    }

    /**
     * Pings every 3 seconds on a plain thread until the activity finishes. Each result is handed
     * to mHandler as ping[1], so operationLayout.setNestState runs on the handler's looper rather
     * than on the ping thread.
     */
    private void startPingThread() {
        new Thread() {
            @Override
            public void run() {
                while (ActivityUtils.checkNoFinish(mContext)) {
                    String[] ping = TrafficUtil.startPing();
                    Message msg = new Message();
                    msg.what = MESSAGE_WHAT_CHECK_NET;
                    msg.obj = ping[1];
                    mHandler.sendMessage(msg);
                    try {
                        Thread.sleep(3 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    @Override
    public void rechargeSuccess(String factPrice, String tradeNo, String paytype, int amount, int giftAmount) {
        // Closes the recharge dialog if it is open, then shows the success dialog; the balance is
        // refreshed only when that dialog is dismissed.
        if (rechargeDlg != null && rechargeDlg.isShowing()) {
            rechargeDlg.dismiss();
        }
        Dialog sucDlg = RechargeDlgUtils.showRechargeSucDlg(mContext, giftAmount, -1, true, true, null);
        sucDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                updateUserBalance();
            }
        });
    }

    @Override
    public void exchangeSuccess(int coin) {
        // Works like rechargeSuccess, but the success dialog shows the exchanged coin amount with
        // its fourth flag false.
        if (rechargeDlg != null && rechargeDlg.isShowing()) {
            rechargeDlg.dismiss();
        }
        Dialog sucDlg = RechargeDlgUtils.showRechargeSucDlg(mContext, coin, -1, false, true, null);
        sucDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                updateUserBalance();
            }
        });
    }

    @Override
    public void videoQuality(String streamId, int quality) {
        // Zego quality callback, registered in onStartRoom; it keeps only the latest reported
        // value.
        curZegoSteamSate = quality;
    }

    /**
     * A player who presses back is routed to operationLayout.onUserDeplane(true) instead of
     * leaving at once. The actual exit happens later, through the reward or zero-gain paths that
     * check mClickBack.
     */
    @Override
    public void onBackPressed() {
        if (isSelfGaming) {
            operationLayout.onUserDeplane(true);
        } else {
            exitRoom();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // If the timer has already stopped the stream, pausing stops or pauses it again directly.
        // Otherwise only Pano audio pauses and a 60-second timer starts, so a short trip to the
        // background keeps the video running.
        if (stopPlayStream){
            if (videoType != 3 && videoType != 4) {
                if (surfaceView != null && !StringUtil.isEmpty(macId)) {
                    ZegoApiManager.getInstance().getZegoLiveRoom().stopPlayingStream(macId.toLowerCase());
                }
            }else{
                if (panoLivePlayer != null){
                    panoLivePlayer.pauseAudio();
                    panoLivePlayer.pauseVideo();
                }
            }
        }else{
            if (panoLivePlayer != null){
                panoLivePlayer.pauseAudio();
            }
            startStreamTime();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Acts only after the video has loaded once. A stream stopped by the timer is restarted:
        // Zego plays again without a listener and Pano resumes video. Pano audio returns only if
        // background music is on. Any pending timer is cancelled on every resume.
        if (isVideoComplete && !StringUtil.isEmpty(macId)) {
            if (stopPlayStream){
                if (videoType != 3 && videoType != 4) {
                    if (surfaceView != null) {
                        ZegoLiveUtils.play(surfaceView, true, macId.toLowerCase(), null);
                    }
                }else{
                    if (panoLivePlayer != null){
                        panoLivePlayer.resumeVideo();
                    }
                }
            }
            if (panoLivePlayer != null){
                if (SettingUtils.getMusicBgmSwitch(mContext)) {//如果有打开音乐开启，就再次开启
                    panoLivePlayer.resumeAudio();
                }
            }
            stopPlayStream = false;
        }
        if (subscription != null){
            subscription.unsubscribe();
        }
    }

    /**
     * Fires once after 60 seconds. Unless the activity is finishing or the stream is already
     * stopped, it stops the Zego stream or pauses Pano audio and video, and sets stopPlayStream so
     * onResume restarts playback.
     */
    private void startStreamTime() {
        subscription = Observable.interval(60, TimeUnit.SECONDS)
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        if (ActivityUtils.checkNoFinish(mContext) && !stopPlayStream) {
                            stopPlayStream = true;
                            if (videoType != 3 && videoType != 4) {
                                if (surfaceView != null && !StringUtil.isEmpty(macId)) {
                                    ZegoApiManager.getInstance().getZegoLiveRoom().stopPlayingStream(macId.toLowerCase());
                                }
                            }else{
                                if (panoLivePlayer != null){
                                    panoLivePlayer.pauseAudio();
                                    panoLivePlayer.pauseVideo();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                    }
                });
    }

    @Override
    public void exitRoom() {
        // After the logout command, the video is torn down. The Zego stream stops, its surface is
        // released and the Zego room is left, or the Pano player stops and its view is released.
        // The views are then set to null.
        inOrOutRoom(RoomOptionEnum.OPTION_LOGOUT.cmd, "");
        if (videoType != 3 && videoType != 4) {
            if (macId != null) {
                ZegoApiManager.getInstance().getZegoLiveRoom().stopPlayingStream(macId.toLowerCase());
            }
            if (surfaceView != null) {
                surfaceView.getHolder().getSurface().release();
                surfaceView = null;
                ZegoLiveUtils.getZegoLiveRoom().logoutRoom();
            }
        }else{
            if (panoLivePlayer != null){
                panoLivePlayer.stopPlay();
                if (panoVideoView != null){
                    panoVideoView.getHolder().getSurface().release();
                    panoVideoView.release();
                    panoVideoView = null;
                }
            }
        }
        // The background timer is cancelled so it does not act after finish.
        if (subscription != null){
            subscription.unsubscribe();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private OnSingleClickListener singleClickListener = new OnSingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            // tv_coin opens the recharge dialog with coins shown, and assetsViewIntegral opens it
            // with hideCoin true. The close button behaves like back, and the help button shows
            // the rule dialog.
            int vId = v.getId();
            if (vId == R.id.tv_coin) {
                showRechargeDlg(mContext.getString(R.string.charge_coin));
            }
            if (vId == R.id.assetsViewIntegral) {
                showRechargeDlg(mContext.getString(R.string.charge_coin), true);
            } else if (vId == R.id.iv_close) {
                if (isSelfGaming) {
                    operationLayout.onUserDeplane(true);
                } else {
                    exitRoom();
                }
            } else if (vId == R.id.iv_how_play) {
                UMStatisticsHelper.onEvent(mContext, "stone_room_gameplay");
                // The rule dialog is built on first click from whatever ruleUrl getRoomDetail has
                // loaded by then, and is shown again on later clicks.
                if (playTipDlg == null) {
                    playTipDlg = MagicBallDlgUtils.showArcadeHPlayDlg(mContext, ruleUrl,true);
                } else if (!playTipDlg.isShowing()) {
                    playTipDlg.show();
                }
            }
        }
    };


    public void showRechargeDlg(String notice) {
        showRechargeDlg(notice, false);
    }

    /**
     * Both overloads load the recharge list and then record the recharge source with code 27.
     */
    public void showRechargeDlg(String notice, boolean hideCoin) {
        initRechargeData(notice, hideCoin);
        RechargeSourceBean.getInstance().onStateStart(27);
    }

    private void initRechargeData(String notice, boolean hideCoin) {
        // While a request is in flight, further taps do nothing; the flag is cleared in onFinish.
        if (isRequestRecharge) {
            return;
        }
        showProgressDialog();
        isRequestRecharge = true;
        Observable<ResponseBody> caller = HttpFactory.getHttpApi().rechargeMoneyList(RechargePresenter.getRechargeParams(1));
        addSubscribe(caller.compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String json) {
                        // The response is dropped if the activity has finished; otherwise the
                        // parsed list fills the recharge dialog, with this activity as its payment
                        // listener.
                        if (ActivityUtils.checkNoFinish(mContext)) {
                            hideProgressDialog();
                            RechargeTypeListEntity dataBean = new Gson().fromJson(json, RechargeTypeListEntity.class);
                            rechargeDlg = DevilDialogUtils.showRechargeDlg(mContext, notice, dataBean, hideCoin, GemGameAct.this);
                        }
                    }

                    @Override
                    public void onFinish() {
                        isRequestRecharge = false;
                        hideProgressDialog();
                    }
                }));
    }

    /**
     * Fetches the balance, stores it in userAmount and the local user record, then refreshes both
     * asset views. A finishing activity, an empty response or missing data ends the callback
     * without changes.
     */
    public void updateUserBalance() {
        UserServerAPI.getUserSimpleInfo(mContext, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (mContext == null || mContext.isFinishing()) {
                    return false;
                }
                if (msg.obj == null) {
                    return false;
                }
                CommonResponse<UserBalanceBean> commonResponse = CommonResponse.fromJson(msg.obj.toString(), UserBalanceBean.class);
                UserBalanceBean userBalanceBean = commonResponse.getData();
                if (userBalanceBean == null) {
                    return false;
                }
                userAmount = NumberUtils.getIntValue(userBalanceBean.balance);
                UserServerAPI.updateUserInfoBalanceSP(mContext, userBalanceBean);
                tv_coin.refresh();
                tvIntegral.refresh();
                return false;
            }
        });
    }

    public void onUserUploadPic() {
        // Zego rooms upload an image for the lowercased machine id; Pano rooms request a snapshot,
        // which onSnapshotComplete then uploads.
        if (videoType != 3 && videoType != 4){
            if (!StringUtil.isEmpty(macId)) {
                OSSUploadPicUtils.getInstance(mContext).upLoadDevilImg(macId.toLowerCase());
            }
        }else{
            if (panoLivePlayer != null){
                panoLivePlayer.snapshot();
            }
        }
    }


    /**
     * Switches layout only after the video has loaded. Full screen uses MATCH_PARENT params
     * created on demand. Fit mode reuses panoFitParams, does nothing while they are unset, and
     * adds the side shadows.
     */
    public void setScreenMode(boolean fullScreen) {
        if (isVideoComplete) {
            if (fullScreen) {
                if (panoFullParams == null){
                    panoFullParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                }
                if (videoType != 3 && videoType != 4){
                    surfaceView.setLayoutParams(panoFullParams);
                }else{
                    panoVideoView.setLayoutParams(panoFullParams);
                    panoVideoView.setScalingType(Constants.ScalingType.FullFill);
                }
            } else {
                if (panoFitParams != null) {
                    if (videoType != 3 && videoType != 4){
                        surfaceView.setLayoutParams(panoFitParams);
                    }else{
                        panoVideoView.setLayoutParams(panoFitParams);
                        panoVideoView.setScalingType(Constants.ScalingType.Fit);
                    }
                    addFitScreenView();
                }
            }
        }
    }

    private void addFitScreenView() {
        // Shadows are added only while the video view is the only child, so repeated switches add
        // them once. Each is screenH tall and 1.27 times as wide (1080 gives 1371). Both go in at
        // index 0, beneath the video, with the right one aligned to the end.
        if (fl_play_view.getChildCount() == 1) {
            ImageView ivLeft = new ImageView(mContext);
            int imgWidth = (int) (screenH * 1.27f);
            FrameLayout.LayoutParams leftParams = new FrameLayout.LayoutParams(imgWidth, screenH);
            ivLeft.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.gem_shadow_left));
            ivLeft.setScaleType(ImageView.ScaleType.FIT_XY);
            fl_play_view.addView(ivLeft, 0, leftParams);

            ImageView ivRight = new ImageView(mContext);
            FrameLayout.LayoutParams rightParams = new FrameLayout.LayoutParams(imgWidth, screenH);
            rightParams.gravity = Gravity.END;
            ivRight.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.gem_shadow_right));
            ivRight.setScaleType(ImageView.ScaleType.FIT_XY);
            fl_play_view.addView(ivRight, 0, rightParams);
        }
    }

    /**
     * Static and holding the activity weakly, so queued messages do not keep a closed screen
     * alive; any message is ignored once the activity is gone or finishing.
     */
    public static class MyHandler extends Handler {
        private WeakReference<GemGameAct> mainActWeakReference;

        public MyHandler(GemGameAct act) {
            mainActWeakReference = new WeakReference<>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            GemGameAct act = mainActWeakReference.get();
            if (act == null || act.isFinishing()) {
                return;
            }
            if (msg.what == MESSAGE_WHAT_CHECK_NET) {
                if (msg.obj != null) {
                    act.operationLayout.setNestState(msg.obj.toString());
                }
            } else if (msg.what == MESSAGE_WHAT_TIME_CLOCK) {
                // Posts itself again every 10 seconds, so the HH:mm clock is at most that far
                // behind.
                String time_clock = DateUtils.getCurrentHHmmTime();
                act.tv_time.setText(time_clock);
                act.mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_TIME_CLOCK, 10000);
            } else if (msg.what == MESSAGE_WHAT_PLAY_COUNT) {
                Log.e("playCountTime", "playCountTime   " + act.playCountTime);
                // Each tick shows the current value, then recomputes it from elapsed time: 180
                // with 30 s gone gives 150. The first tick that finds 0 or less shows it, opens
                // the press dialog, uploads a picture and writes a log line, and the chain ends
                // there.
                if (act.playCountTime > 0) {
                    act.operationLayout.setPlayCountTime(act.playCountTime);
                    act.playCountTime = act.gameLimitTime - (int) ((SystemClock.elapsedRealtime() - act.mTimeStartCountDown) / 1000);
                    Log.e("playCountTime", "playCountTime after  " + act.playCountTime);
                    // A drop below -1 within one step means ticks came late; for example 1 with
                    // three seconds passing gives -2. The room is then left and rejoined 500 ms
                    // later instead of showing the dialog.
                    if (act.playCountTime < -1) {
                        act.inOrOutRoom(RoomOptionEnum.OPTION_LOGOUT.cmd, "");
                        new Handler(Looper.getMainLooper()).postDelayed(()->{
                            if (!ActivityUtils.checkNoFinish(act)) return;
                            act.inOrOutRoom(RoomOptionEnum.OPTION_LOGIN.cmd, "");
                        },500);
                        return;
                    }
                    act.mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_PLAY_COUNT, 1000);
                } else {
                    act.operationLayout.setPlayCountTime(act.playCountTime);
                    act.operationLayout.setDeplanePressDlg(true);
                    act.onUserUploadPic();
                    act.logTimeOut();
                }
            } else if (msg.what == MESSAGE_WHAT_DEPLANE_PRESS) {
                // Counts the press dialog down from deplanePressTime, showing 5, 4 and so on to 0
                // on successive seconds, then stops once the value falls below 0.
                if (act.deplanePressTime >= 0) {
                    act.operationLayout.setTimeDeplanePressDlg(act.deplanePressTime);
                    act.mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_DEPLANE_PRESS, 1000);
                    act.deplanePressTime--;
                }
            } else if (msg.what == MESSAGE_WHAT_GAME_LOADING) {
                // The Pano loading message ends at the same once-only completion as the Zego path.
                act.onVideoCompletion();
            }
        }
    }
    /**
     * Created in initListener; every countdown, clock, ping and loading message passes through it.
     */
    public MyHandler mHandler;

    /**
     * Appends a timestamped line to the day's log file with the room id, the current elapsed time
     * and the countdown start, recording when the timeout dialog appeared.
     */
    private void logTimeOut() {
        String nowTime = DateUtils.dateFormatYMDHMS.format(new Date(System.currentTimeMillis()));
        String logFileName = Log.getLogFileName(false, false, null);
        String dirPath = Log.getLogDirDay(null);
        FileUtil.input2File(nowTime +" show gem deplane time out dialog "+ "roomID=="+roomId +"==Time=="+SystemClock.elapsedRealtime()+"==TimeStart=="+ mTimeStartCountDown + "\n", dirPath, logFileName);
    }

    @Override
    public void getRoomHumens() {

    }

    @Override
    public void rechargeFail() {

    }

    /**
     * On failure the callback gets an empty message with what 0. On success, what is 1 only when
     * the server amount is positive and differs from roomAmount. Missing data or a finishing
     * activity returns without calling the callback.
     */
    public void getRoomDetail(final Handler.Callback callback) {
        TreeMap<String, String> paramsMap = ApiConfig.getCommParamAuthMap(mContext,
                "roomId", String.valueOf(roomId),
                "isPaypal", "0");
        HttpFactory.getHttpApi().detailGemGame(paramsMap)
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    public void onFailed(String error) {
                        if (callback != null) {
                            callback.handleMessage(Message.obtain());
                        }
                    }

                    @Override
                    protected void onDone(String json) {
                        if (mContext == null || mContext.isFinishing()) {
                            return;
                        }
                        CommonResponse<MagicBallRoomBean> res = CommonResponse.fromJson(json, MagicBallRoomBean.class);
                        MagicBallRoomBean data = res.getData();
                        if (data == null) {
                            return;
                        }
                        // The server's room id replaces the one taken from the intent.
                        roomId = data.roomId;
                        Message message = Message.obtain();
                        int amount = data.roomAmount;
                        if (amount > 0 && roomAmount != amount) {
                            roomAmount = amount;
                            operationLayout.updateAmount();
                            message.what = 1;
                        }
                        if (callback != null) {
                            callback.handleMessage(message);
                        }
                        // Only positive limits replace gameLimitTime, so zero or a missing value
                        // keeps the previous game length. The start mark moves with it, so a
                        // countdown already resumed from the server keeps its remaining time.
                        int limitTime = data.gameLimitTime;
                        if (limitTime > 0) {
                            mTimeStartCountDown += (limitTime - gameLimitTime) * 1000L;
                            gameLimitTime = limitTime;
                        }
                        ruleUrl = data.ruleUrl;
                        if (mOnLookersUtils != null){
                            mOnLookersUtils.setStatus(data.onlookerSwitch);
                        }
                        // The display setting is saved for the next visit; this visit's
                        // fullScreenMode was already read in initViews.
                        SPUtil.setBoolean(mContext, UserUtils.getKeyAppendUserID("gem_full_screen"), data.displaySetting == 1);
                    }
                });
    }

    @Override
    public boolean isVideoComplete() {
        return isVideoComplete;
    }

    @Override
    public boolean isSelfGaming() {
        return isSelfGaming;
    }

    /**
     * When the player leaves play, the onlooker helper is told that the game is over.
     */
    public void onUserDeplane() {
        if (mOnLookersUtils != null){
            mOnLookersUtils.gameOver();
        }
    }

    /**
     * Fit-mode params keep the video screenH tall and scale its width to the frame's aspect ratio,
     * so 1280 by 720 on a 1080 screen gives 1920 wide. Non-positive sizes are ignored. In full
     * screen only the params change, ready for setScreenMode.
     */
    private void onPlaySizeChange(int width, int height) {
        if (width > 0 && height > 0 && screenH > 0) {
            int videoWidth = (int) (screenH * (width * 1.0f / height));
            if (panoFitParams == null) {
                panoFitParams = new FrameLayout.LayoutParams(videoWidth, screenH);
            } else {
                panoFitParams.width = videoWidth;
                panoFitParams.height = screenH;
            }
            panoFitParams.gravity = Gravity.CENTER_HORIZONTAL;
            if (!fullScreenMode) {
                if (videoType != 3 && videoType != 4){
                    if (surfaceView != null) {
                        surfaceView.setLayoutParams(panoFitParams);
                    }
                }else{
                    if (panoVideoView != null) {
                        panoVideoView.setLayoutParams(panoFitParams);
                    }
                }

            }
        }
    }

    /**
     * With a null callback, room details are refreshed but the amount notice is not shown.
     */
    public void gameOver() {
        DialogUtils.dismissDialog(amountChangeDlg);
        getRoomDetail(null);
    }


    /**
     * 开始加载loading的进度条
     */
    private void startLoadingAnim() {
        // Animates the loading bar once from 50 to 950 over one second at a constant rate; updates
        // are skipped once the activity can no longer be used.
        ValueAnimator loadingAnimator = ValueAnimator.ofFloat(50f,950f);
        loadingAnimator.setDuration(1000);
        loadingAnimator.setInterpolator(new LinearInterpolator());
        loadingAnimator.setRepeatCount(0);
        loadingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progress = NumberUtils.getIntValue(animation.getAnimatedValue().toString());
                if (ActivityUtils.checkCanUse(mContext)){
                    progressBar_loading.setProgress(progress);
                }
            }
        });
        loadingAnimator.start();
    }

}
