/*
 * The claw (room type 3) and coin-pusher (room type 5) room. It takes the room from the Intent
 * that CommUtils builds (room id, type and price, and the room detail when the caller has it),
 * plays the room's video through a QNiuPlayerLayout, and once the first frame arrives logs in to
 * the room over the machine channel and shows OperationLayout (claw) or OperationPushLayout
 * (pusher) with DanmuLayout. The views read and write the public game state held here. The
 * machine's answers arrive as DollOptionResultMessage events: a started game switches the panel
 * to play and starts the countdown, a claw catch result or a pusher exit ends the game with its
 * result dialog, coins in and out update the balance from the server's figure. Room notices
 * (another player starting or ending, win banners) come as RoomNotifyEvent.
 */
package caltetra.com.coinparty.modular.grabdoll.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.bean.user.UserBalanceBean;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.dialog.CommonDialog;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.mvp.IBaseView;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.AppManager;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.PayUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.databinding.ActivityGrabDollDetailBinding;
import caltetra.com.coinparty.modular.grabdoll.api.GrabDollApi;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomNotifyEntity;
import caltetra.com.coinparty.modular.grabdoll.event.CommonEvent;
import caltetra.com.coinparty.modular.grabdoll.event.RoomNotifyEvent;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.CountdownDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.GameStatusUtils;
import caltetra.com.coinparty.modular.grabdoll.view.BasePlayerLayout;
import caltetra.com.coinparty.modular.grabdoll.view.DanmuLayout;
import caltetra.com.coinparty.modular.grabdoll.view.OperationLayout;
import caltetra.com.coinparty.modular.grabdoll.view.OperationPushLayout;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.mpush.coreoption.OptionEnum;
import caltetra.com.coinparty.modular.mpush.coreoption.PushCoinOptionEnum;
import caltetra.com.coinparty.modular.mpush.coreoption.RoomOptionEnum;
import caltetra.com.coinparty.modular.mpush.message.custom.DollOptionResultMessage;
import caltetra.com.coinparty.modular.qniu.QNiuPlayerLayout;
import caltetra.com.coinparty.modular.recharge.RechargePresenter;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GrabDollDetailActivity extends BaseActivity implements IBaseView, PayUtils.RechargeListenerWithSourceListener {
    public static final String EXTRA_ROOM_ID = "roomId";
    public static final String EXTRA_ROOM_TYPE = "roomType";
    public static final String EXTRA_ROOM_AMOUNT = "roomAmount";
    /**
     * The room detail as JSON, when the caller already loaded it.
     */
    public static final String EXTRA_ROOM_DETAIL = "roomDetail";
    public static final int ROOM_TYPE_GRAB = 3;
    public static final int ROOM_TYPE_PUSH = 5;
    /**
     * Game length when the room detail names none, in seconds.
     */
    public static final int GAME_TIME_DEFAULT = 30;
    /**
     * Seconds the result dialogs wait for "play again", and the recharge offer stays, before closing.
     */
    public static final int RESULT_DLG_TIME = 10;
    private static final int WHAT_COUNTDOWN = 1;
    private static final int WHAT_PUSH_FIX_WAIT = 2;
    private static final int WHAT_PUSH_COIN_OFTEN = 3;

    /**
     * Whether this user is playing in the open room; the banners and auto coin read it.
     */
    public static boolean isSelfGaming;
    /**
     * Set when the room's goods changed; the next start tap is refused once with a notice.
     */
    public static boolean shouldToastRoomChange;

    public ActivityGrabDollDetailBinding mBinding;
    public BasePlayerLayout mPlayerLayout;
    public OperationLayout mOperationLayout;
    public OperationPushLayout mOperationPushLayout;
    public DanmuLayout mDanmuLayout;
    public RoomDetailEntity.DataBean mRoomDetailEntity;

    public int mRoomId;
    public int mRoomType;
    public int mRoomAmount;
    public String mMac;
    public String mRemark;
    public String panoToken;
    public int roomLevel;
    public long mGameId;
    public int mSessionID;
    public BasePlayerLayout.Angle mCurrentAngle = BasePlayerLayout.Angle.FIRST;
    /**
     * Game length from the room detail; the countdown starts from it.
     */
    public int mGameTimeLimitFinal = GAME_TIME_DEFAULT;
    public int mCountDown;
    public boolean hasCatch;
    public boolean isVideoComplete;
    public boolean isWholeScreen;
    public boolean isLongLoading;
    public boolean jumpTip;
    public String isRoomNotExitStr;
    public Dialog amountChangeDlg;
    public int roomTypeTwoGrab;
    public int roomTypeTry;
    public String experienceCardIds;

    public boolean isAutoCoin;
    public boolean isPushCoinOften;
    public boolean hasSendDeplaneMsg;
    public boolean isPushRewarding;
    public boolean isPushChallenge;
    public boolean isPushFix;
    public boolean mShouldUploadFirstPic;
    public int bossCharterTime;
    public long pushLimitUserId;

    public boolean isFunPlaying;
    public int funPlayingCoin;
    public int funPlayingTime;
    public int funPlayingTimeNext;
    public boolean funPlayingFirstDis;
    public boolean receiveFunRechargeLoc;
    public int haveFunPushGuideSwitch;

    /**
     * Coins the pusher dropped out during this game.
     */
    private int mWinCoins;
    /**
     * The running claw game's recording: "wj" and the start time, as QNiuRecordUtils dates its
     * upload; a pusher game is not recorded (its snapshots take the recorder's frames).
     */
    private String mRecordId;
    private int mFixWaitTime;
    private boolean mRequestRecharge;
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (!ActivityUtils.checkNoFinish(GrabDollDetailActivity.this)) {
                return;
            }
            if (msg.what == WHAT_COUNTDOWN) {
                onCountDownTick();
            } else if (msg.what == WHAT_PUSH_FIX_WAIT) {
                mFixWaitTime--;
                mDanmuLayout.setFixTime(mFixWaitTime);
                if (mFixWaitTime <= 0) {
                    mDanmuLayout.toastPushFixTimeOut(false);
                } else {
                    sendEmptyMessageDelayed(WHAT_PUSH_FIX_WAIT, 1000);
                }
            } else if (msg.what == WHAT_PUSH_COIN_OFTEN) {
                isPushCoinOften = false;
                mOperationPushLayout.setPushCoinOftenView(false);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityGrabDollDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // one room at a time: a room opened from a win banner closes the one before it
        AppManager.checkFinishNotCurrentGame(this);
        mRoomId = getIntent().getIntExtra(EXTRA_ROOM_ID, 0);
        mRoomType = getIntent().getIntExtra(EXTRA_ROOM_TYPE, ROOM_TYPE_GRAB);
        mRoomAmount = getIntent().getIntExtra(EXTRA_ROOM_AMOUNT, 0);
        jumpTip = getIntent().getBooleanExtra("jumpTip", false);
        mOperationLayout = mBinding.dollOperation;
        mOperationPushLayout = mBinding.pushOperation;
        mDanmuLayout = mBinding.danmuLayout;
        String detail = getIntent().getStringExtra(EXTRA_ROOM_DETAIL);
        if (detail != null) {
            enterRoom(new Gson().fromJson(detail, RoomDetailEntity.DataBean.class));
        } else {
            GrabDollApi.roomDetail(this, String.valueOf(mRoomId), mRoomType, new GrabDollApi.GrabDollCallback() {
                @Override
                public void onSuccess(String data) {
                    enterRoom(new Gson().fromJson(data, RoomDetailEntity.class).data);
                }
            });
        }
    }

    /**
     * With the room's detail known: sets up the panel of the room type and joins the video.
     */
    private void enterRoom(RoomDetailEntity.DataBean data) {
        if (data == null || !ActivityUtils.checkNoFinish(this)) {
            return;
        }
        setRoomDetail(data);
        mBinding.textViewName.setText(data.roomName);
        mBinding.headerLayout.initView();
        mBinding.loadingLayout.setRoomDes(data.roomName);
        mBinding.loadingLayout.onVideoLoading();
        if (mRoomType == ROOM_TYPE_PUSH) {
            mOperationLayout.setVisibility(View.GONE);
            mOperationPushLayout.initView();
            mDanmuLayout.setShowAutoCoin(true);
        } else {
            mOperationPushLayout.setVisibility(View.GONE);
            mOperationLayout.initView();
        }
        mPlayerLayout = new QNiuPlayerLayout(this);
        mBinding.playerLayout.addView(mPlayerLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mPlayerLayout.initView();
        mPlayerLayout.setLiveCallBack(this::onVideoComplete);
        mPlayerLayout.startPlayStream("", true);
    }

    private void setRoomDetail(RoomDetailEntity.DataBean data) {
        mRoomDetailEntity = data;
        mMac = data.mac;
        mRemark = data.remark;
        panoToken = data.panoToken;
        roomLevel = data.roomLevel;
        if (data.gameTime > 0) {
            mGameTimeLimitFinal = data.gameTime;
        }
    }

    /**
     * The first frame arrived: the panels appear and the room is entered on the machine channel.
     */
    private void onVideoComplete() {
        isVideoComplete = true;
        mBinding.loadingLayout.videoComplete();
        mBinding.headerLayout.videoComplete(mRoomId, mMac, mRoomType);
        mPlayerLayout.videoComplete();
        mDanmuLayout.videoComplete();
        if (mRoomType == ROOM_TYPE_PUSH) {
            mOperationPushLayout.videoComplete();
            mOperationPushLayout.refreshBtnStartStatus(!GameStatusUtils.isPlaying(mRoomId));
            mOperationPushLayout.setUserAmount();
        } else {
            mOperationLayout.videoComplete();
            mOperationLayout.refreshBtnStartStatus(!GameStatusUtils.isPlaying(mRoomId));
            mOperationLayout.disPlayRoomPic(mRoomDetailEntity.giftPic);
        }
        inOrOutRoom(RoomOptionEnum.OPTION_LOGIN.cmd);
    }

    private void inOrOutRoom(byte option) {
        if (CoreOptionUtil.getInstance(this).isClientEnable()) {
            CoreOptionUtil.getInstance(this).inOrOutGemRoom(option, mRoomId, String.valueOf(mRoomType));
        }
    }

    public boolean isSelfGaming() {
        return isSelfGaming;
    }

    public OperationPushLayout getOperationPushLayout() {
        return mOperationPushLayout;
    }

    /**
     * Reloads the room's detail before a start. The callback gets what 1 when the price changed
     * (the new price is in mRoomAmount and the user should confirm it), what 0 otherwise.
     */
    public void roomDetail(Context context, String roomId, int roomType, Handler.Callback callback) {
        GrabDollApi.roomDetail(context, roomId, roomType, new GrabDollApi.GrabDollCallback() {
            @Override
            public void onSuccess(String data) {
                RoomDetailEntity.DataBean bean = new Gson().fromJson(data, RoomDetailEntity.class).data;
                Message msg = Message.obtain();
                if (bean != null) {
                    setRoomDetail(bean);
                    int amount = NumberUtils.getIntValue(bean.amount);
                    if (amount > 0 && amount != mRoomAmount) {
                        mRoomAmount = amount;
                        updateAmount();
                        msg.what = 1;
                    }
                }
                callback.handleMessage(msg);
            }
        });
    }

    private void updateAmount() {
        if (mRoomType == ROOM_TYPE_PUSH) {
            mOperationPushLayout.updateAmount();
        } else {
            mOperationLayout.updateAmount();
        }
    }

    /**
     * Answers of the machine to this room's commands.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DollOptionResultMessage m) {
        if (m.roomId != mRoomId || isFinishing()) {
            return;
        }
        if (m.cmd == OptionEnum.OPTION_GAME_START.cmd) {
            onStartResult(m);
        } else if (m.result == DollOptionResultMessage.RESULT_NO_MONEY) {
            setBalance(m.balance);
            showRoomRechargeDlg(false, getString(R.string.devil_charge_no_money_tip), "recharge_sourcePage_room", false);
        } else if (m.result != DollOptionResultMessage.RESULT_OK) {
            return;
        } else if (mRoomType == ROOM_TYPE_GRAB && m.cmd == OptionEnum.OPTION_CATCH.cmd) {
            onCatchResult(m.count > 0);
        } else if (mRoomType == ROOM_TYPE_PUSH && m.cmd == PushCoinOptionEnum.OPTION_DEPLANE.cmd) {
            onPushGameOver();
        } else if (mRoomType == ROOM_TYPE_PUSH) {
            // coins put in restart the time to play; coins dropped or swept out are winnings
            if (m.cmd == PushCoinOptionEnum.OPTION_ADD_COIN.cmd) {
                mCountDown = mGameTimeLimitFinal;
            } else {
                mWinCoins += m.count;
            }
            setBalance(m.balance);
        }
    }

    private void onStartResult(DollOptionResultMessage m) {
        if (mRoomType == ROOM_TYPE_PUSH) {
            mOperationPushLayout.removeLoadingMsg();
        } else {
            mOperationLayout.removeLoadingMsg();
        }
        hideProgressDialog();
        if (m.result == DollOptionResultMessage.RESULT_OTHER_PLAYER) {
            Toaster.toast(R.string.grab_play_tip_other_playing_click);
            refreshBtnStartStatus(false);
            return;
        }
        if (m.result == DollOptionResultMessage.RESULT_NO_MONEY) {
            setBalance(m.balance);
            showRoomRechargeDlg(false, getString(R.string.devil_charge_no_money_tip), "recharge_sourcePage_room", false);
            return;
        }
        if (m.result != DollOptionResultMessage.RESULT_OK) {
            return;
        }
        isSelfGaming = true;
        hasCatch = false;
        hasSendDeplaneMsg = false;
        mWinCoins = 0;
        mGameId = m.gameId;
        CommUtils.userPlayRoomId = mRoomId;
        mCountDown = mGameTimeLimitFinal;
        if (mRoomType == ROOM_TYPE_PUSH) {
            SPUtil.setBoolean(this, "SP_KEY_PUSH_PLAYED", true);
            mOperationPushLayout.startPlayingStatus(0);
            mOperationPushLayout.gameStart();
            mShouldUploadFirstPic = true;
        } else {
            mRecordId = "wj" + System.currentTimeMillis();
            mPlayerLayout.startScreenRecord(mRecordId);
            mOperationLayout.startPlayingStatus(mCountDown, false);
            mOperationLayout.setMachinePOlayTime(mCountDown);
        }
        setBalance(m.balance);
        mDanmuLayout.startGame();
        mDanmuLayout.startPlayingStatus();
        mBinding.headerLayout.startPlayingStatus(mGameTimeLimitFinal, mCountDown);
        mHandler.removeMessages(WHAT_COUNTDOWN);
        mHandler.sendEmptyMessageDelayed(WHAT_COUNTDOWN, 1000);
    }

    private void refreshBtnStartStatus(boolean canPlay) {
        if (mRoomType == ROOM_TYPE_PUSH) {
            mOperationPushLayout.refreshBtnStartStatus(canPlay);
        } else {
            mOperationLayout.refreshBtnStartStatus(canPlay);
        }
    }

    /**
     * Stores the server's balance and shows it.
     */
    private void setBalance(int balance) {
        UserUtils.setUserAmount(this, balance);
        if (mRoomType == ROOM_TYPE_PUSH) {
            mOperationPushLayout.setUserAmount();
        } else {
            mOperationLayout.setUserAmount();
        }
    }

    /**
     * One second of play passed: the claw sends its catch when time runs out, the pusher exits.
     */
    private void onCountDownTick() {
        mCountDown--;
        mBinding.headerLayout.setTimeCount(mCountDown);
        if (mRoomType == ROOM_TYPE_PUSH) {
            mOperationPushLayout.setTimeCount(mCountDown);
            mDanmuLayout.setTimeCount(mCountDown);
            if (mCountDown <= 0) {
                if (!hasSendDeplaneMsg) {
                    sendDeplane();
                }
                return;
            }
        } else {
            mOperationLayout.setMachinePOlayTime(mCountDown);
            if (mCountDown <= 0) {
                if (!hasCatch) {
                    mOperationLayout.onCountTimeOver();
                }
                return;
            }
        }
        mHandler.sendEmptyMessageDelayed(WHAT_COUNTDOWN, 1000);
    }

    private void sendDeplane() {
        hasSendDeplaneMsg = true;
        mOperationPushLayout.sendPushDeplaneMsg();
    }

    private void onCatchResult(boolean caught) {
        endGame();
        mOperationLayout.gameOver();
        if (caught) {
            CountdownDlgUtils.showCatchSucDlg(this, getString(R.string.claw_catch_suc_content, mRoomDetailEntity.roomName), RESULT_DLG_TIME,
                    closeListener, playAgainListener, type -> { });
        } else {
            mDanmuLayout.catchFailedBarrage(UserUtils.getNickName(this));
            CountdownDlgUtils.showCatchFailDlg(this, RESULT_DLG_TIME, type -> { }, closeListener, playAgainListener);
        }
    }

    private void onPushGameOver() {
        mDanmuLayout.addPushFixRecord(mGameId);
        endGame();
        mOperationPushLayout.gameOver();
        if (mWinCoins > 0) {
            CountdownDlgUtils.showPushSucDlg(this, RESULT_DLG_TIME, String.valueOf(mWinCoins), 0, false, 0, closeListener, playAgainListener, type -> { });
        } else {
            CountdownDlgUtils.showPushFailDlg(this, RESULT_DLG_TIME, closeListener, playAgainListener, type -> { });
        }
    }

    private void endGame() {
        isSelfGaming = false;
        CommUtils.clearUserPlayState();
        mHandler.removeMessages(WHAT_COUNTDOWN);
        mCountDown = 0;
        if (mRecordId != null) {
            mPlayerLayout.stopRecord(mRecordId);
            mRecordId = null;
        }
        mBinding.headerLayout.gameOver();
        mDanmuLayout.gameOver();
    }

    private final OnSingleClickListener playAgainListener = new OnSingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            CountdownDlgUtils.reset();
            if (mRoomType == ROOM_TYPE_PUSH) {
                mOperationPushLayout.startPlay();
            } else {
                mOperationLayout.startPlay();
            }
        }
    };

    private final OnSingleClickListener closeListener = new OnSingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            CountdownDlgUtils.reset();
        }
    };

    /**
     * Notices of the room: another player starting (2) or ending (1), and the win banners.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomNotifyEvent event) {
        RoomNotifyEntity entity = event.roomNotifyEntity;
        switch (entity.getType()) {
            case 22:
                mDanmuLayout.catchSuccessBarrage(entity.getMessage());
                return;
            case 39:
                mDanmuLayout.pushRewardBarrage(entity.getMessage());
                return;
            case 104:
                mDanmuLayout.pushPoolRewardMsg(entity.getMessage());
                return;
            default:
                break;
        }
        if (entity.getRoomId() != mRoomId || isSelfGaming || !isVideoComplete) {
            return;
        }
        if (entity.getType() == 2) {
            refreshBtnStartStatus(false);
            mBinding.headerLayout.startPlayingStatus();
            String message = entity.getMessage();
            if (!StringUtil.isEmpty(message)) {
                mDanmuLayout.operationBarrage(message.split(Constans.BARRAGE_SPLITE_REGEX)[0]);
            }
        } else if (entity.getType() == 1) {
            refreshBtnStartStatus(true);
            mBinding.headerLayout.gameOver();
        }
    }

    /**
     * Channel state: 4 and 5 end and show the waiting dialog, 6 (reconnected) enters the room again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonEvent event) {
        if (event.scence == 6 && isVideoComplete) {
            inOrOutRoom(RoomOptionEnum.OPTION_LOGIN.cmd);
        }
    }

    public boolean inFix() {
        return mRoomType == ROOM_TYPE_PUSH && mDanmuLayout.inFix();
    }

    /**
     * This room has no push tasks, so there is no task recharge to offer.
     */
    public boolean checkShowPushTaskGetInAdvanceDialog() {
        return false;
    }

    public void checkShowPushTaskGetInAdvanceGuide() {
    }

    public void checkHideTaskGetInAdvanceGuide() {
    }

    /**
     * Balance checks use the multi-coin price while auto coin runs.
     */
    public boolean checkMultiCount() {
        return isAutoCoin;
    }

    /**
     * Greys the coin buttons for ms after a multi tap; taps are refused meanwhile.
     */
    public void setPushCoinView(int ms) {
        isPushCoinOften = true;
        mOperationPushLayout.setPushCoinOftenView(true);
        mHandler.removeMessages(WHAT_PUSH_COIN_OFTEN);
        mHandler.sendEmptyMessageDelayed(WHAT_PUSH_COIN_OFTEN, ms);
    }

    public void setAutoPushCount(int totalCount, int autoCoinCount) {
        mOperationPushLayout.setAutoPushCount(totalCount, autoCoinCount);
    }

    /**
     * Starts (start true) or stops the wait for a repair; when it runs out the player is told
     * that the repair timed out.
     */
    public void setTimeCount(boolean start, int seconds) {
        mHandler.removeMessages(WHAT_PUSH_FIX_WAIT);
        if (start) {
            mFixWaitTime = seconds;
            mHandler.sendEmptyMessageDelayed(WHAT_PUSH_FIX_WAIT, 1000);
        }
    }

    public boolean hasWhatPushFixWaitMessage() {
        return mHandler.hasMessages(WHAT_PUSH_FIX_WAIT);
    }

    /**
     * Saves a snapshot of the video under index (the repair capture's tick, -1 for a repair call).
     */
    public void recordPushGame(Long index, BasePlayerLayout.GetCurrentSnapShotCallBack callBack) {
        mPlayerLayout.savePushRecord(index, callBack);
    }

    /**
     * Loads the recharge list and offers it; title is the notice shown above it.
     */
    public void showRoomRechargeDlg(boolean preCharge, String title, String source, boolean isIntegral) {
        if (mRequestRecharge) {
            return;
        }
        mRequestRecharge = true;
        showProgressDialog();
        addSubscribe(HttpFactory.getHttpApi().rechargeMoneyList(RechargePresenter.getRechargeParams(1))
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String json) {
                        if (ActivityUtils.checkNoFinish(mContext)) {
                            RechargeTypeListEntity entity = new Gson().fromJson(json, RechargeTypeListEntity.class);
                            CountdownDlgUtils.showRoomRechargeDlg(GrabDollDetailActivity.this, source, String.valueOf(mRoomAmount), RESULT_DLG_TIME, title,
                                    preCharge, entity.data, GrabDollDetailActivity.this);
                        }
                    }

                    @Override
                    public void onFinish() {
                        mRequestRecharge = false;
                        hideProgressDialog();
                    }
                }));
    }

    @Override
    public void rechargeSuccess(String orderNo, String tradeNo, String payMethod, int productId, int rank) {
        UserServerAPI.getUserSimpleInfo(mContext, msg -> {
            if (msg.obj != null && ActivityUtils.checkNoFinish(mContext)) {
                UserBalanceBean balance = CommonResponse.fromJson(msg.obj.toString(), UserBalanceBean.class).getData();
                if (balance != null) {
                    setBalance(NumberUtils.getIntValue(balance.balance));
                }
            }
            return false;
        });
    }

    @Override
    public void rechargeFail() {
    }

    @Override
    public void exchangeSuccess(int score) {
    }

    /**
     * Leaving while playing asks first: the pusher then sends its exit, the claw must finish its
     * round.
     */
    @Override
    public void onBackPressed() {
        if (!isSelfGaming) {
            exitRoom(true);
        } else if (mRoomType == ROOM_TYPE_PUSH) {
            new CommonDialog.Builder(this)
                    .setTitle(getString(R.string.common_tip))
                    .setMessage(getString(R.string.claw_push_exit_confirm))
                    .setPositiveButton(getString(R.string.common_confirm), (DialogInterface.OnClickListener) (dialog, which) -> {
                        dialog.dismiss();
                        if (!hasSendDeplaneMsg) {
                            sendDeplane();
                        }
                    })
                    .setNegativeButton(getString(R.string.common_cancel), null)
                    .create().show();
        } else {
            Toaster.toast(R.string.claw_grab_exit_playing);
        }
    }

    /**
     * Leaves the room: logs out of it on the machine channel, leaves the stream and closes the
     * screen; byUser false (another room took its place) closes it without a transition.
     */
    public void exitRoom(boolean byUser) {
        inOrOutRoom(RoomOptionEnum.OPTION_LOGOUT.cmd);
        // null while the room's detail is still loading
        if (mPlayerLayout != null) {
            mPlayerLayout.onLevelRoom();
        }
        finish();
        if (!byUser) {
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Opens another room (from a win banner); the new room closes this one once it opens, or at
     * once with finishCurrent.
     */
    public void jumpToRoom(int roomId, boolean finishCurrent, int roomType) {
        CommUtils.jumpToRoom(this, roomType, roomId, finishCurrent, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayerLayout != null) {
            mPlayerLayout.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPlayerLayout != null) {
            mPlayerLayout.onResume();
        }
    }

    @Override
    protected boolean usingTheEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        mOperationLayout.onDestroy();
        mOperationPushLayout.onDestroy();
        mDanmuLayout.onDestroy();
        if (mPlayerLayout != null) {
            mPlayerLayout.onDestroy();
        }
        isSelfGaming = false;
        super.onDestroy();
    }
}
