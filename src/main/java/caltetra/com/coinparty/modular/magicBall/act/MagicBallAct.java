/*
 * The magic ball room: the live video with the header, barrage and control panel over it. The
 * video's first frame logs in to the room; start (3), coin (1), score (2) and leave (4) go out from
 * MagicBallOperationLayout. A started game runs a countdown in myHandler from the room's game
 * length, restarted by every coin; when it runs out the player is taken off the machine
 * (tipDeplane). Added coins fly into the balance (addCoinAnim), whose end sends message 6 here to
 * refresh the balance from the server.
 */
package caltetra.com.coinparty.modular.magicBall.act;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.TreeMap;

import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.databinding.ActMagicBallBinding;
import caltetra.com.coinparty.modular.arcade.BaseArcadeRoomAct;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;
import caltetra.com.coinparty.modular.magicBall.bean.MagicBallRoomBean;
import caltetra.com.coinparty.modular.mpush.message.custom.GemGameOperateMessage;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;

import okhttp3.ResponseBody;

import rx.Observable;

public class MagicBallAct extends BaseArcadeRoomAct {
    /** Room type of the magic ball in the header's and barrage's requests. */
    private static final int ROOM_TYPE = 8;
    public static final int MESSAGE_WHAT_BALANCE = 6;
    public static final int MESSAGE_WHAT_PLAY_COUNT = 10;

    public static void start(Context context, RoomListEntity.DataBean bean) {
        startRoom(context, MagicBallAct.class, bean);
    }

    private ActMagicBallBinding mBinding;
    public int mRoomId;
    /** Seconds left in the current game. */
    public int playCountTime;
    /** Set when the time ran out and the player is being taken off the machine. */
    public boolean tipDeplane;
    public MyHandler myHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActMagicBallBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void initViews() {
        mGameType = ROOM_TYPE;
        readRoomExtras();
        mRoomId = roomId;
        myHandler = new MyHandler(this);
        mBinding.loadingLayout.onVideoLoading();
        mBinding.operateLayout.updateUserAmount(userAmount);
        mBinding.operateLayout.setPlayState(0);
        startVideo(mBinding.flPlayView);
    }

    @Override
    protected void onRoomVideoComplete() {
        mBinding.loadingLayout.videoComplete();
        mBinding.headLayout.videoComplete(mRoomId, macId, ROOM_TYPE);
        mBinding.danmuLayout.videoComplete();
        mBinding.operateLayout.videoComplete();
        getRoomDetail(null);
    }

    @Override
    protected Observable<ResponseBody> roomDetailCall(TreeMap<String, String> params) {
        return HttpFactory.getHttpApi().detailMagicBall(params);
    }

    @Override
    protected void onRoomDetail(MagicBallRoomBean data) {
        roomId = mRoomId = data.roomId;
        mBinding.operateLayout.updateAmount();
    }

    @Override
    protected void onBalanceChanged() {
        mBinding.operateLayout.updateUserAmount(userAmount);
    }

    @Override
    protected void onPlayStateChange(int state) {
        mBinding.operateLayout.setPlayState(state);
        if (state == 1) {
            mBinding.headLayout.startPlayingStatus();
        }
    }

    @Override
    protected void onOperateSuc(GemGameOperateMessage message) {
        if (message.operate == 1) {
            isSelfGaming = true;
            tipDeplane = false;
            onPlayStateChange(1);
            mBinding.operateLayout.setAddCoinEnable(true);
            updateUserBalance();
        } else if (message.operate == 2) {
            mBinding.operateLayout.addCoinAnim(1, roomAmount);
        }
        // a start and a coin restart the time; moves and the leave's answer (operate 3) do not
        if (message.operate != 3) {
            startCountDown(gameLimitTime);
        }
    }

    @Override
    protected void startCountDown(int seconds) {
        playCountTime = seconds;
        myHandler.removeMessages(MESSAGE_WHAT_PLAY_COUNT);
        myHandler.sendEmptyMessage(MESSAGE_WHAT_PLAY_COUNT);
    }

    @Override
    protected void onBarrage(byte type, String message) {
        if (type == 54) {
            myHandler.removeMessages(MESSAGE_WHAT_PLAY_COUNT);
            playCountTime = 0;
            tipDeplane = false;
            mBinding.headLayout.setTimeCount(0);
            mBinding.tvCountDownTip.setVisibility(View.GONE);
            mBinding.headLayout.gameOver();
            onGameOver();
            updateUserBalance();
        } else if (type == 53 && !isSelfGaming) {
            onPlayStateChange(2);
        }
    }

    /** Uploads a picture of the machine, then leaves the room when exit is set. */
    public void onUserUploadPic(boolean exit) {
        if (exit) {
            uploadMachinePicAndExit();
        } else {
            uploadMachinePic();
        }
    }

    /** The playCountTime argument is the caller's time left; the offer is the same either way. */
    public void showRoomRechargeDlg(int playCountTime, String notice, String source, boolean hideCoin) {
        UMStatisticsHelper.onEvent(mContext, source);
        showRechargeDlg(notice, hideCoin);
    }

    @Override
    public void onBackPressed() {
        if (isSelfGaming && !tipDeplane) {
            mBinding.headLayout.onUserExit();
        } else {
            exitRoom();
        }
    }

    /** Ticks the countdown each second; at 0 the player is taken off the machine once. */
    public static class MyHandler extends Handler {
        private final WeakReference<MagicBallAct> mAct;

        MyHandler(MagicBallAct act) {
            super(Looper.getMainLooper());
            mAct = new WeakReference<>(act);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            MagicBallAct act = mAct.get();
            if (act == null || act.isFinishing()) {
                return;
            }
            if (msg.what == MESSAGE_WHAT_BALANCE) {
                act.updateUserBalance();
            } else if (msg.what == MESSAGE_WHAT_PLAY_COUNT) {
                act.mBinding.headLayout.setTimeCount(act.playCountTime);
                act.mBinding.tvCountDownTip.setVisibility(act.playCountTime > 0 && act.playCountTime <= 10 ? View.VISIBLE : View.GONE);
                act.mBinding.tvCountDownTip.setText(String.valueOf(act.playCountTime));
                if (act.playCountTime > 0) {
                    act.playCountTime--;
                    sendEmptyMessageDelayed(MESSAGE_WHAT_PLAY_COUNT, 1000);
                } else if (act.isSelfGaming && !act.tipDeplane) {
                    act.tipDeplane = true;
                    act.mBinding.operateLayout.setAddCoinEnable(false);
                    act.mBinding.operateLayout.onUserOverTimeDeplane();
                }
            }
        }
    }
}
