/*
 * The coin cow room: live video with header, barrage and the control panel. The video's first
 * frame logs in to the room; start, coins, aim, move and fire go out from CoinCowOperationLayout.
 * While this user plays, the header counts the game down, the barrage's hide toggle moves up out
 * of the controls' way, and a win shows the result dialog whose "play again" starts a new game.
 */
package caltetra.com.coinparty.modular.coinCowGame.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.TreeMap;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.dialog.CommonDialog;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.databinding.ActCoinCowBinding;
import caltetra.com.coinparty.modular.arcade.BaseArcadeRoomAct;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;
import caltetra.com.coinparty.modular.grabdoll.utils.CountdownDlgUtils;
import caltetra.com.coinparty.modular.magicBall.bean.MagicBallRoomBean;
import caltetra.com.coinparty.modular.mpush.message.custom.GemGameOperateMessage;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;

import okhttp3.ResponseBody;

import rx.Observable;

public class CoinCowGameAct extends BaseArcadeRoomAct {
    /** Room type of the coin cow in the header's and barrage's requests. */
    private static final int ROOM_TYPE = 10;

    /**
     * Puts the room's fields into the Intent extras that readRoomExtras reads back in initViews.
     */
    public static void start(Context context, RoomListEntity.DataBean bean) {
        startRoom(context, CoinCowGameAct.class, bean);
    }

    private ActCoinCowBinding mBinding;
    /**
     * Seconds left on the header's clock; mCountDown counts it down from what startCountDown sets.
     */
    private int mPlayCountTime;
    private final Runnable mCountDown = new Runnable() {
        @Override
        public void run() {
            mBinding.headLayout.setTimeCount(mPlayCountTime);
            // Compares before it decrements, so the clock shows zero once and then stops. For
            // example, seconds 2 shows 2, 1 and 0, then the check on 0 fails and nothing is posted
            // again.
            if (mPlayCountTime-- > 0) {
                mBinding.getRoot().postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActCoinCowBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void initViews() {
        // Set before the video starts because setRecorderId puts this type into the names of a
        // game's pictures.
        mGameType = ROOM_TYPE;
        // Must come before startVideo, which picks Zego or Pano from videoType and needs the
        // stream id worked out here.
        readRoomExtras();
        mBinding.loadingLayout.onVideoLoading();
        // The controls show the machine as free until the first room result gives the real state.
        mBinding.operateLayout.setPlayState(0);
        startVideo(mBinding.flPlayView);
    }

    @Override
    protected void onRoomVideoComplete() {
        mBinding.loadingLayout.videoComplete();
        mBinding.headLayout.videoComplete(roomId, macId, ROOM_TYPE);
        mBinding.danmuLayout.videoComplete();
        mBinding.operateLayout.videoComplete();
        // Passes no callback, so a price change only updates roomAmount and the panel's amount,
        // and shows no dialog.
        getRoomDetail(null);
    }

    @Override
    protected Observable<ResponseBody> roomDetailCall(TreeMap<String, String> params) {
        return HttpFactory.getHttpApi().detailCoinCow(params);
    }

    @Override
    protected void onRoomDetail(MagicBallRoomBean data) {
        // Takes the server's room id; the event handlers from then on match messages against this
        // id.
        roomId = data.roomId;
        // Runs after the base class has stored the server's roomAmount, so the panel shows the new
        // price.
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
            mBinding.danmuLayout.startPlayingStatus();
            mBinding.headLayout.startPlayingStatus();
        } else {
            mBinding.danmuLayout.gameOver();
        }
    }

    @Override
    protected void onOperateSuc(GemGameOperateMessage message) {
        // Operate 1 is a new game and runs the full gameLimitTime. Operates 1 and 2 both cost
        // coins, so they refresh the balance, and 3 does not.
        if (message.operate == 1) {
            isSelfGaming = true;
            onPlayStateChange(1);
            startCountDown(gameLimitTime);
        }
        if (message.operate != 3) {
            updateUserBalance();
        }
    }

    @Override
    protected void startCountDown(int seconds) {
        // The header gets both the total and the seconds left, so a game resumed from a room
        // result starts part way through.
        mBinding.headLayout.startPlayingStatus(gameLimitTime, seconds);
        mPlayCountTime = seconds;
        // Removes any pending tick first, so only one chain runs; two chains would each decrement
        // and the clock would run twice as fast.
        mBinding.getRoot().removeCallbacks(mCountDown);
        mBinding.getRoot().post(mCountDown);
    }

    @Override
    protected void onBarrage(byte type, String message) {
        // Type 54 ends the game: it stops the tick, zeroes the header and resets the room through
        // onGameOver.
        if (type == 54) {
            mBinding.getRoot().removeCallbacks(mCountDown);
            mBinding.headLayout.setTimeCount(0);
            mBinding.headLayout.gameOver();
            onGameOver();
        } else if (type == 53 && !isSelfGaming) {
            onPlayStateChange(2);
        } else if (type == 7 && isSelfGaming && !StringUtil.isEmpty(message)) {
            // The first field is the coins won; a message of "30" followed by other fields gives
            // 30, and zero or less shows nothing.
            int gained = NumberUtils.getIntValue(message.split(Constans.BARRAGE_SPLITE_REGEX)[0]);
            if (gained > 0) {
                updateUserBalance();
                CountdownDlgUtils.showCoinCowSucDlg(mContext, getString(R.string.integral_get_input_space, String.valueOf(gained)), false,
                        null, new OnSingleClickListener() {
                            @Override
                            protected void onSingleClick(View v) {
                                // "Play again" sends option 1 through the control panel.
                                mBinding.operateLayout.coinCowOptionMessage((byte) 1);
                            }
                        }, result -> {
                        });
            }
        }
    }

    /** isGaming tells whether the offer is made during a game; the offer is the same either way. */
    public void showRoomRechargeDlg(boolean isGaming, String notice, String source, boolean hideCoin) {
        UMStatisticsHelper.onEvent(mContext, source);
        showRechargeDlg(notice, hideCoin);
    }

    @Override
    public void onBackPressed() {
        // A user who is not playing leaves at once. A playing user must confirm, and then the
        // machine's picture is uploaded before the room is left.
        if (!isSelfGaming) {
            exitRoom();
            return;
        }
        new CommonDialog.Builder(mContext).setTitle(getString(R.string.coin_cow_sure_exit_title))
                .setMessage(getString(R.string.coin_cow_sure_exit_message))
                .setPositiveButton(getString(R.string.common_confirm), (dialog, which) -> uploadMachinePicAndExit())
                .setNegativeButton(getString(R.string.continue_play), null).create().show();
    }
}
