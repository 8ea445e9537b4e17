/*
 * The devil castle room: a shooting machine with four seats, shown full screen from its live
 * video with DevilOperationLayout over it. The video's first frame logs in to the room; a start
 * at a seat begins a game whose countdown shows on the controls; shells are bought from the
 * room's choices, and a win shows the result dialog whose "play again" starts the same seat anew.
 */
package caltetra.com.coinparty.modular.gameDevilCastle.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.List;
import java.util.TreeMap;

import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.databinding.ActDevileCastleBinding;
import caltetra.com.coinparty.main.game.list.RoomListPresenter;
import caltetra.com.coinparty.modular.arcade.BaseArcadeRoomAct;
import caltetra.com.coinparty.modular.gameDevilCastle.bean.DevilFireBean;
import caltetra.com.coinparty.modular.gameDevilCastle.utils.DevilDialogUtils;
import caltetra.com.coinparty.modular.magicBall.bean.MagicBallRoomBean;
import caltetra.com.coinparty.modular.mpush.message.custom.GemGameIORoomMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.GemGameOperateMessage;
import caltetra.com.coinparty.modular.system.utils.TrafficUtil;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * The room runs on BaseArcadeRoomAct's hooks: onCreate picks the detail class, initViews starts
 * the video, and onRoomVideoComplete loads the details and starts the clock and ping loop; room
 * messages then reach onOperateSuc, onRoomResult and onBarrage, which drive DevilOperationLayout.
 */
public class DevilCastleMainAct extends BaseArcadeRoomAct {

    /** Room details of the devil castle: the rule page's rates and the shell choices. */
    public static class DevilRoomBean extends MagicBallRoomBean {
        /**
         * rateStart, bullet and rateSettle go to the rules page; fireList holds the shell choices
         * offered for purchase.
         */
        public int rateStart;
        public int bullet;
        public int rateSettle;
        public List<DevilFireBean> fireList;
    }

    /**
     * The room id, price, video type and video address travel as intent extras under these keys.
     */
    public static void start(Context context, int roomId, int amount, int videoType, String videoPullUrl) {
        context.startActivity(new Intent(context, DevilCastleMainAct.class)
                .putExtra("roomId", roomId)
                .putExtra("roomAmount", amount)
                .putExtra("videoType", videoType)
                .putExtra("videoPullUrl", videoPullUrl));
    }

    private ActDevileCastleBinding mBinding;
    private DevilRoomBean mRoomBean;
    /**
     * Seconds left in this user's game; mCountDown shows the value and then counts it down.
     */
    private int mPlayCountTime;
    private final Runnable mCountDown = new Runnable() {
        @Override
        public void run() {
            mBinding.operationLayout.setCountdown(mPlayCountTime);
            // The post-decrement shows the value first and then lowers it; starting from 3, the
            // runnable shows 3, 2, 1 and then 0, which setCountdown turns into empty text, and it
            // stops at -1.
            if (mPlayCountTime-- > 0) {
                mBinding.getRoot().postDelayed(this, 1000);
            }
        }
    };
    /** The clock, rewritten every 10 seconds as in GemGameAct. */
    private final Runnable mClock = new Runnable() {
        @Override
        public void run() {
            mBinding.operationLayout.setTime(DateUtils.getCurrentHHmmTime());
            // It posts itself again every 10 seconds, so the minute shown lags by at most 10
            // seconds.
            mBinding.getRoot().postDelayed(this, 10000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate; onRoomDetail casts the details to DevilRoomBean, which holds
        // only if they are parsed into this class.
        mDetailClass = DevilRoomBean.class;
        super.onCreate(savedInstanceState);
        mBinding = ActDevileCastleBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void initViews() {
        // The game type is set before the extras are read and the video starts.
        mGameType = RoomListPresenter.TYPE_MODE_DEVIL;
        readRoomExtras();
        startVideo(mBinding.surface, mBinding.panoVideoView);
    }

    @Override
    protected void onRoomVideoComplete() {
        mBinding.llLoading.setVisibility(View.GONE);
        // The details are loaded only after the first frame, with the loading view already hidden.
        getRoomDetail(null);
        mBinding.getRoot().post(mClock);
        startPingThread();
    }

    /** Pings every 3 s while the room is open; the delay gives the network level, as in the rooms' headers. */
    private void startPingThread() {
        new Thread(() -> {
            // The loop runs until the activity finishes; the thread then ends by itself.
            while (ActivityUtils.checkNoFinish(mContext)) {
                String ping = TrafficUtil.startPing()[1];
                // Takes the text after the last '/' and keeps its first word; for example, output
                // ending in "/12.5 ms" gives 12.5.
                double delay = NumberUtils.getDouble(ping.substring(ping.lastIndexOf('/') + 1).split(" ")[0]);
                // The level is 0 below 50, 1 from 50 up to 100, and 2 from 100 on or for a
                // negative delay; a delay of 72 gives level 1.
                runOnUiThread(() -> mBinding.operationLayout.setNetState(delay >= 0 && delay < 50 ? 0 : delay >= 0 && delay < 100 ? 1 : 2));
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    // An interrupt ends the ping thread instead of looping on.
                    return;
                }
            }
        }).start();
    }

    @Override
    protected Observable<ResponseBody> roomDetailCall(TreeMap<String, String> params) {
        return HttpFactory.getHttpApi().detailDevilGame(params);
    }

    @Override
    protected void onRoomDetail(MagicBallRoomBean data) {
        mRoomBean = (DevilRoomBean) data;
        // The rule address is kept in preferences under SP_DEVIL_GAME_RULE.
        SPUtil.setString(mContext, "SP_DEVIL_GAME_RULE", data.ruleUrl);
    }

    public List<DevilFireBean> getFireList() {
        return mRoomBean == null ? null : mRoomBean.fireList;
    }

    /** The rules page with the room's price, rates and shells. */
    public Dialog showPlayTipDlg() {
        // Before the details arrive, the rules page gets zeros for all the rates, the shells and
        // the price.
        return mRoomBean == null ? DevilDialogUtils.showWebPlayTipDlg(mContext, this, 0, 0, 0, 0)
                : DevilDialogUtils.showWebPlayTipDlg(mContext, this, mRoomBean.rateStart, mRoomBean.bullet, mRoomBean.rateSettle, roomAmount);
    }

    @Override
    protected void onBalanceChanged() {
        mBinding.operationLayout.refreshAssets();
    }

    @Override
    protected void onPlayStateChange(int state) {
        mBinding.operationLayout.setPlayState(state);
    }

    @Override
    protected void onOperateSuc(GemGameOperateMessage message) {
        // Operate 1 starts this user's game: it shows the controls, counts down from gameLimitTime
        // and puts the user at the seat whose start was pressed.
        if (message.operate == 1) {
            isSelfGaming = true;
            onPlayStateChange(1);
            startCountDown(gameLimitTime);
            mBinding.operationLayout.setSeatPlayer(UserUtils.getUserId(mContext), true);
        }
        // Every operate except 3 refreshes the balance.
        if (message.operate != 3) {
            updateUserBalance();
        }
    }

    /** Coming back into a running game (6), its seat follows the ready flag and recorder id. */
    @Override
    protected void onRoomResult(GemGameIORoomMessage message) {
        super.onRoomResult(message);
        // Only result 6 with a non-empty extend is split; any other result gives an empty array,
        // so nothing is restored.
        String[] split = message.result != 6 || StringUtil.isEmpty(message.extend) ? new String[0]
                : message.extend.split(Constans.BARRAGE_SPLITE_REGEX);
        // The seat is the third field; for example, an extend whose third field is 3 puts the user
        // back at seat 3.
        if (split.length > 2) {
            mBinding.operationLayout.restoreSeat(NumberUtils.getIntValue(split[2]));
        }
    }

    @Override
    protected void startCountDown(int seconds) {
        mPlayCountTime = seconds;
        // Removing the pending run first keeps a second start from running two countdowns that
        // would each count every second.
        mBinding.getRoot().removeCallbacks(mCountDown);
        mBinding.getRoot().post(mCountDown);
    }

    @Override
    protected void onBarrage(byte type, String message) {
        // Types 53 and 54 mark a player starting or ending at a seat, with that player's user id
        // as the message.
        if ((type == 53 || type == 54) && !StringUtil.isEmpty(message)) {
            mBinding.operationLayout.setSeatPlayer(message, type == 53);
        }
        // For 54 the countdown is stopped and cleared before onGameOver runs.
        if (type == 54) {
            mBinding.getRoot().removeCallbacks(mCountDown);
            mBinding.operationLayout.setCountdown(0);
            onGameOver();
        } else if (type == 53 && !isSelfGaming) {
            // Another player's start switches to state 2, which hides both the start buttons and
            // the controls.
            onPlayStateChange(2);
        } else if (type == 7 && isSelfGaming && !StringUtil.isEmpty(message)) {
            // For type 7 the first field is the win; a win of 0 or less shows nothing.
            int win = NumberUtils.getIntValue(message.split(Constans.BARRAGE_SPLITE_REGEX)[0]);
            if (win > 0) {
                updateUserBalance();
                DevilDialogUtils.showDeplaneDlg(mContext, win, new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        // "Play again" sends a start for the same seat through startAgain.
                        mBinding.operationLayout.startAgain();
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While this user plays, back asks to leave the machine instead of leaving the room.
        if (isSelfGaming) {
            mBinding.operationLayout.onUserDeplane();
        } else {
            exitRoom();
        }
    }
}
