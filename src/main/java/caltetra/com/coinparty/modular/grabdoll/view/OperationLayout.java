/*
 * Drives the claw-machine control panel of the doll-grab room, a view that reads and writes the
 * state held on the host GrabDollDetailActivity (hasCatch, mRoomType, mRoomId, mMac, mRoomAmount,
 * mCurrentAngle). A tap on start runs checkPlayState, then asks the activity for room details, may
 * ask the user to confirm the price, and calls startPlay. startGame then sends the start command
 * and runs a one-second timeout loop on CountDownHandler. While playing, direction buttons send
 * long-press and cancel commands through CoreOptionUtil, and the catch button or timer expiry
 * sends the catch command once. initView must run before any other method, because it inflates the
 * layout and creates the handler.
 */
package caltetra.com.coinparty.modular.grabdoll.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.Locale;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.AssetsView;
import caltetra.com.coinparty.common.widget.CommBGView;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.grabdoll.ui.GrabDollDetailActivity;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DollDialogUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.MediaController;
import caltetra.com.coinparty.modular.grabdoll.utils.PushCoinDlgUtils;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.mpush.coreoption.OptionEnum;
import caltetra.com.coinparty.modular.recharge.bean.PayParamsBean;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class OperationLayout extends FrameLayout {
    private static final String TAG = OperationLayout.class.getSimpleName();
    /**
     * Host activity, kept as the concrete type because almost every method reads or changes its
     * public game fields.
     */
    private GrabDollDetailActivity mContext;
    private View fl_doll_start;
    private View fl_doll_opt;
    private CommBGView fl_start_game;
    private TextView tv_room_state;
    private TextView tv_room_amount;
    private AssetsView stv_coin_amount;
    private AssetsView stv_integral_amount;
    private TextView tv_des;
    private OptImageView iv_catch_left;
    private OptImageView iv_catch_right;
    private OptImageView iv_catch_up;
    private OptImageView iv_catch_down;
    private ImageView iv_catch;
    private ImageView mImgGrabBG;
    private CountDownHandler mCountDownHandler;
    /**
     * Message codes for CountDownHandler. DIALOG_LOADING_TIME counts WHAT_LOADING ticks, and each
     * tick is posted 1000 ms apart, so it works out as seconds before the start request is treated
     * as failed.
     */
    public static final int WHAT_DIR_SOUND = 95;
    public static final int WHAT_CHECK_LONG_LOADING = 94;
    public static final int WHAT_COUNTDOWN = 91;
    public static final int WHAT_LOADING = 92;
    public static final int DIALOG_LOADING_TIME = 10;
    public static final byte OPERATE_TURN_ANGLE = 101;
    /**
     * Remaining WHAT_LOADING ticks. startGame resets it to DIALOG_LOADING_TIME before posting the
     * first tick, so every start attempt gets the full timeout.
     */
    private int startLoadingTime = DIALOG_LOADING_TIME;

    /**
     * Only refreshBtnStartStatus sets this. The start click reads it before doing anything else.
     */
    public int playState = 0;//0 可玩，2 其他人在玩

    private TextView textViewTime;

    /**
     * The cast means this view can only be inflated inside GrabDollDetailActivity; any other
     * context throws ClassCastException here. No child views exist until initView is called.
     */
    public OperationLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = (GrabDollDetailActivity) context;
    }


    private void checkFillWholeScreen() {
    }

    @SuppressLint("HandlerLeak")
    private class CountDownHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Drops every message once the activity is finishing, so nothing touches dialogs or
            // sends commands after the screen closes.
            if (!ActivityUtils.checkNoFinish(mContext)) {
                return;
            }
            switch (msg.what) {

                // The random delay set up by startPlay has elapsed. The dialog shown there is
                // hidden first, because startGame shows a new one.
                case WHAT_CHECK_LONG_LOADING:
                    mContext.hideProgressDialog();
                    startGame();

                    break;
                case WHAT_LOADING:
                    // Trace: startGame sets 10 and posts a tick after 1 s, and each tick subtracts
                    // one and reposts. On the tenth tick, about 10 s later, the count hits 0 and
                    // the timeout toast shows. Calling the public removeLoadingMsg before then
                    // cancels the pending tick and ends the countdown.
                    startLoadingTime--;
                    if (startLoadingTime == 0) {
                        mContext.hideProgressDialog();
                        // Clears any other pending WHAT_LOADING tick, for example one left by a
                        // second startGame call. Such a tick would take the count below zero,
                        // never meet the == 0 test again and repost forever.
                        removeLoadingMsg();
                        Toaster.toast(R.string.net_server_error);
                    } else {
                        sendCountDownMsg(this, WHAT_LOADING, 1000);
                    }
                    break;
                // Self-reposting loop: the short move sound plays once a second until something
                // removes WHAT_DIR_SOUND (the cancel listener or onDestroy).
                case WHAT_DIR_SOUND:
                    MediaController.getInstance().playActionMediaMusic(mContext, R.raw.move_short);
                    sendCountDownMsg(this, WHAT_DIR_SOUND, 1000);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 刷新开始按钮状态：能玩时显示开始游戏，否则显示其他人在玩
     *
     * @param canPlay
     */
    public void refreshBtnStartStatus(boolean canPlay) {
        // Any value other than true maps to 2, which makes the start click show the "someone else
        // is playing" toast instead of starting.
        playState = canPlay ? 0 : 2;
        if (playState == 0) {
            tv_room_state.setText(R.string.room_start_play);
            tv_room_state.setTextColor(ContextCompat.getColor(mContext, R.color.red_c54200));
            tv_room_amount.setTextColor(ContextCompat.getColor(mContext, R.color.red_c54200));
            fl_start_game.setStyle(12);
        } else {
            tv_room_state.setText(R.string.room_other_play);
            tv_room_amount.setTextColor(ContextCompat.getColor(mContext, R.color.color_white_trans_50));
            tv_room_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_white_trans_50));
            fl_start_game.setStyle(10);
        }
    }

    /**
     * Swaps the start panel for the control panel. The catch button stays disabled if a catch was
     * already sent this round, so it cannot fire twice.
     */
    public void startPlayingStatus(int time, boolean hasCatch) {
        fl_doll_start.setVisibility(GONE);
        fl_doll_opt.setVisibility(VISIBLE);
        mImgGrabBG.setVisibility(VISIBLE);
        if (hasCatch) {
            iv_catch.setEnabled(false);
        } else {
            iv_catch.setEnabled(true);
        }
    }

    /**
     * Shows the remaining seconds as two digits. For example, 8 shows red "08" and 25 shows blue
     * "25". A time of 0 or less, or a catch already made, blanks and disables the field;
     * goCatching uses this by passing 0.
     */
    public void setMachinePOlayTime(int time) {
        boolean canPlay = time > 0 && !mContext.hasCatch;
        if (canPlay) {
            textViewTime.setEnabled(true);
            if (time <= 10) {
                textViewTime.setTextColor(ContextCompat.getColor(mContext, R.color.red_FD4D6B));
            } else {
                textViewTime.setTextColor(ContextCompat.getColor(mContext, R.color.blue_527BFF));
            }
            textViewTime.setText(String.format(Locale.getDefault(), "%02d", time));
        } else {
            textViewTime.setText("");
            textViewTime.setEnabled(false);
        }
    }

    /**
     * When the play timer runs out, the catch is sent automatically unless roomTypeTwoGrab is 4,
     * in which case nothing happens here.
     */
    public void onCountTimeOver() {
        if (mContext.roomTypeTwoGrab != 4) {
            goCatching();
        }
    }

    /**
     * initView leaves the whole layout GONE, so this is the point at which the panel first
     * appears, with the price from mRoomAmount.
     */
    public void videoComplete() {
        setVisibility(VISIBLE);
        tv_room_amount.setText(mContext.getString(R.string.room_push_coin_count_input, mContext.mRoomAmount));
    }

    public void updateAmount() {
        tv_room_amount.setText(mContext.getString(R.string.room_push_coin_count_input, mContext.mRoomAmount));
    }

    /**
     * Reverse of startPlayingStatus: brings back the start panel and hides the controls. The
     * background becomes INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    public void gameOver() {
        fl_doll_start.setVisibility(VISIBLE);
        fl_doll_opt.setVisibility(GONE);
        mImgGrabBG.setVisibility(INVISIBLE);
    }

    public void setUserAmount() {
        stv_coin_amount.refresh();
        stv_integral_amount.refresh();
    }

    /**
     * Call exactly once, before any other method. Until it runs, every view field and
     * mCountDownHandler are null and the other methods would throw.
     */
    public void initView() {

        LayoutInflater.from(mContext).inflate(R.layout.operation_layout, this);
        fl_doll_start = findViewById(R.id.group_start);
        fl_doll_opt = findViewById(R.id.fl_doll_opt);
        fl_start_game = (CommBGView) findViewById(R.id.commView_start);
        tv_room_state = (TextView) findViewById(R.id.textView_start);
        tv_room_amount = (TextView) findViewById(R.id.textView_start_coin);
        stv_coin_amount = (AssetsView) findViewById(R.id.assetsView_integral);
        stv_integral_amount = (AssetsView) findViewById(R.id.assetsView_coin);
        stv_coin_amount.setTypeGo(1);
        stv_integral_amount.setTypeGo(1);
        tv_des = (TextView) findViewById(R.id.textViewDes);
        iv_catch_left = (OptImageView) findViewById(R.id.iv_catch_left);
        iv_catch_right = (OptImageView) findViewById(R.id.iv_catch_right);
        iv_catch_up = (OptImageView) findViewById(R.id.iv_catch_up);
        iv_catch_down = (OptImageView) findViewById(R.id.iv_catch_down);
        iv_catch = (ImageView) findViewById(R.id.iv_catch);
        mImgGrabBG = (ImageView) findViewById(R.id.img_grab_option_bg);
        cirImageViewDes = (ImageView) findViewById(R.id.cirImageViewDes);

        textViewTime = (TextView) findViewById(R.id.textViewTime);

        // Must exist before initListener, since the long-press listeners post to it.
        mCountDownHandler = new CountDownHandler();
        FontsUtils.getInstance(mContext).setTextViewTypeface(tv_room_amount, 2);
        FontsUtils.getInstance(mContext).setTextViewTypeface(tv_des, 1);
        ViewHelper.setTextBold(tv_room_state, true);
        initListener();
        // Hidden until videoComplete shows it.
        setVisibility(GONE);
        checkFillWholeScreen();
        stv_coin_amount.refresh();
        stv_integral_amount.refresh();
    }



    /**
     * OnSingleClickListener handles the start, catch and details buttons. The start flow goes from
     * playState to checkPlayState to roomDetail, and the callback's message decides whether the
     * user must confirm the price before startPlay.
     */
    private OnSingleClickListener singleClickListener = new OnSingleClickListener() {
        @Override
        protected void onSingleClick(View view) {
            int id = view.getId();
            if (id == R.id.commView_start) {
                if (playState == 2) {
                    Toaster.toast(mContext.getString(R.string.grab_play_tip_other_playing_click));
                } else if (checkPlayState()) {
                    BuriedPointUtils.claw_start();
                    mContext.roomDetail(mContext, String.valueOf(mContext.mRoomId), mContext.mRoomType, new Handler.Callback() {
                        @Override
                        public boolean handleMessage(@NonNull android.os.Message msg) {
                            // Message 1 shows the price-change dialog with mRoomAmount, and only
                            // its positive button starts play; negative does nothing, so no game
                            // starts. Any other message starts play at once. The dialog is kept on
                            // the activity as amountChangeDlg.
                            if (msg.what == 1) {
                                mContext.amountChangeDlg = PushCoinDlgUtils.showRoomAmountChangeDlg(mContext, mContext.mRoomAmount, false, new DialogUtils.DialogNoticeCallbackWithView() {
                                    @Override
                                    public void positive(Dialog dialog, View v) {
                                        startPlay();
                                    }

                                    @Override
                                    public void negative(Dialog dialog, View v) {

                                    }
                                });
                            } else {
                                startPlay();
                            }
                            return false;
                        }
                    });
                }

            } else if (id == R.id.iv_catch) {
                BuriedPointUtils.claw_catch();
                // Once hasCatch is true, repeated taps still log the event but send no second
                // catch.
                if (!mContext.hasCatch) {
                    goCatching();
                }
            } else if (id == R.id.textViewDes) {
                BuriedPointUtils.claw_details();
                // With no room detail loaded yet, the dialog gets empty strings instead of
                // dereferencing null.
                DollDialogUtils.showRoomDetailDlg(mContext, mContext.mRoomDetailEntity == null ? "" : mContext.mRoomDetailEntity.giftPic, mContext.mRoomDetailEntity == null ? "" : mContext.mRoomDetailEntity.bonusPoint);
            }
        }
    };

    /**
     * Converts a screen direction into a machine direction for the current camera angle. In the
     * FIRST angle, left, right, down and up map to LEFT, RIGHT, FRONT and BACK. In any other angle
     * they map to FRONT, BACK, RIGHT and LEFT, so a press still moves the claw the way it looks on
     * screen.
     */
    private void optionMachine(View v) {
        int i = v.getId();    // 方向随当前视角换算
        if (i == R.id.iv_catch_left) {
            optionMachine((mContext.mCurrentAngle == BasePlayerLayout.Angle.FIRST ? OptionEnum.OPTION_LEFT : OptionEnum.OPTION_FRONT).cmd);
        } else if (i == R.id.iv_catch_right) {
            optionMachine((mContext.mCurrentAngle == BasePlayerLayout.Angle.FIRST ? OptionEnum.OPTION_RIGHT : OptionEnum.OPTION_BACK).cmd);
        } else if (i == R.id.iv_catch_down) {
            optionMachine((mContext.mCurrentAngle == BasePlayerLayout.Angle.FIRST ? OptionEnum.OPTION_FRONT : OptionEnum.OPTION_RIGHT).cmd);
        } else if (i == R.id.iv_catch_up) {
            optionMachine((mContext.mCurrentAngle == BasePlayerLayout.Angle.FIRST ? OptionEnum.OPTION_BACK : OptionEnum.OPTION_LEFT).cmd);
        }
    }

    /**
     * Uses the same angle mapping as optionMachine(View). isUp false sends the _LONG (start
     * moving) command and isUp true sends the matching _CANCEL command. For example, holding up in
     * a non-FIRST angle sends OPTION_LEFT_LONG, and releasing it sends OPTION_LEFT_CANCEL.
     */
    private void optionLongClickMachine(View v, boolean isUp) {
        switch (v.getId()) {
            case R.id.iv_catch_left:
                optionMachine(isUp ? mContext.mCurrentAngle == BasePlayerLayout.Angle.FIRST ? OptionEnum.OPTION_LEFT_CANCEL.cmd
                        : OptionEnum.OPTION_FRONT_CANCEL.cmd
                        : mContext.mCurrentAngle == BasePlayerLayout.Angle.FIRST ? OptionEnum.OPTION_LEFT_LONG.cmd
                        : OptionEnum.OPTION_FRONT_LONG.cmd);
                break;
            case R.id.iv_catch_up:
                optionMachine(isUp ? (mContext.mCurrentAngle == BasePlayerLayout.Angle.FIRST ? OptionEnum.OPTION_BACK_CANCEL.cmd
                        : OptionEnum.OPTION_LEFT_CANCEL.cmd) : (mContext.mCurrentAngle == BasePlayerLayout.Angle.FIRST ? OptionEnum.OPTION_BACK_LONG.cmd
                        : OptionEnum.OPTION_LEFT_LONG.cmd));
                break;
            case R.id.iv_catch_right:
                optionMachine(isUp ? (mContext.mCurrentAngle == BasePlayerLayout.Angle.FIRST ? OptionEnum.OPTION_RIGHT_CANCEL.cmd
                        : OptionEnum.OPTION_BACK_CANCEL.cmd) : (mContext.mCurrentAngle == BasePlayerLayout.Angle.FIRST ? OptionEnum.OPTION_RIGHT_LONG.cmd
                        : OptionEnum.OPTION_BACK_LONG.cmd));
                break;
            case R.id.iv_catch_down:
                optionMachine(isUp ? (mContext.mCurrentAngle == BasePlayerLayout.Angle.FIRST ? OptionEnum.OPTION_FRONT_CANCEL.cmd
                        : OptionEnum.OPTION_RIGHT_CANCEL.cmd) : (mContext.mCurrentAngle == BasePlayerLayout.Angle.FIRST ? OptionEnum.OPTION_FRONT_LONG.cmd
                        : OptionEnum.OPTION_RIGHT_LONG.cmd));
                break;
            default:
                break;

        }

    }


    /**
     * 操作娃娃机
     *
     */
    public void optionMachine(byte what) {

        if (CoreOptionUtil.getInstance(mContext).isClientEnable()) {
            if (mContext.mRoomType == GrabDollDetailActivity.ROOM_TYPE_GRAB) {
                CoreOptionUtil.getInstance(mContext).optionDollMachine(what, mContext.mRoomId, (byte) 0, mContext.mMac);
            }
        } else {
            Toaster.toast(R.string.net_server_broken);
        }
    }


    /**
     * 设置点击监听
     */
    private void initListener() {
        fl_start_game.setOnClickListener(singleClickListener);
        iv_catch.setOnClickListener(singleClickListener);
        tv_des.setOnClickListener(singleClickListener);
        iv_catch_left.setLongClickRepeatListener(mLongEventListener);
        iv_catch_right.setLongClickRepeatListener(mLongEventListener);
        iv_catch_up.setLongClickRepeatListener(mLongEventListener);
        iv_catch_down.setLongClickRepeatListener(mLongEventListener);
        iv_catch_left.setOnLongClickCancelListener(cancelListener);
        iv_catch_right.setOnLongClickCancelListener(cancelListener);
        iv_catch_up.setOnLongClickCancelListener(cancelListener);
        iv_catch_down.setOnLongClickCancelListener(cancelListener);

        // Both balance views set the same recharge source and state before opening the recharge
        // dialog. They differ only in the last argument passed to showRoomRechargeDlg.
        stv_integral_amount.setOnInnerClickListener(new AssetsView.OnInnerClickListener() {
            @Override
            public void onInnerClick() {
                PayParamsBean.rechargeSource = 9;
                mContext.showRoomRechargeDlg(false, mContext.getString(R.string.room_recharge_exchange), "recharge_sourcePage_clawbalance", false);
                RechargeSourceBean.getInstance().onStateStart(24);
            }
        });

        stv_coin_amount.setOnInnerClickListener(new AssetsView.OnInnerClickListener() {
            @Override
            public void onInnerClick() {
                PayParamsBean.rechargeSource = 9;
                mContext.showRoomRechargeDlg(false, mContext.getString(R.string.room_recharge_exchange), "recharge_sourcePage_clawbalance", true);
                RechargeSourceBean.getInstance().onStateStart(24);
            }
        });
    }

    /**
     * Each repeat sends the long-move command and restarts the sound loop. Removing first and then
     * posting with delay 0 plays the sound at once and keeps a single loop; without the remove,
     * every repeat would add another one-second loop.
     */
    private OptImageView.LongClickRepeatListener mLongEventListener = new OptImageView.LongClickRepeatListener() {
        @Override
        public void repeatAction(View v) {
            if (!mContext.hasCatch) {
                optionLongClickMachine(v, false);
                // 方向移动音效
                mCountDownHandler.removeMessages(WHAT_DIR_SOUND);
                sendCountDownMsg(mCountDownHandler, WHAT_DIR_SOUND, 0);
            }
        }

    };
    /**
     * Sends the cancel command even after a catch, so a held direction is always stopped, and ends
     * the move-sound loop.
     */
    private OptImageView.OnLongClickCancelListener cancelListener = new OptImageView.OnLongClickCancelListener() {
        @Override
        public void onLongClickCancel(View v) {
            optionLongClickMachine(v, true);
            mCountDownHandler.removeMessages(WHAT_DIR_SOUND);
        }
    };

    /**
     * 发送开始游戏指令
     */
    private void startGame() {
        // Session id comes from the current time through DateUtils.dateTimeLong2Int and is stored
        // on the activity, then sent with the start command.
        mContext.mSessionID = DateUtils.dateTimeLong2Int(System.currentTimeMillis());
        if (mContext.mRoomType == GrabDollDetailActivity.ROOM_TYPE_GRAB) {
            CoreOptionUtil.getInstance(mContext).startGame(OptionEnum.OPTION_GAME_START.cmd, mContext.mRoomId, (byte) 0, mContext.mMac, mContext.mSessionID);
        }
        // Reset before the first tick is posted, so a timeout left over from an earlier attempt
        // cannot shorten this one.
        startLoadingTime = DIALOG_LOADING_TIME;
        mContext.showProgressDialog(false);
        //加载超时计时

        sendCountDownMsg(mCountDownHandler, WHAT_LOADING, 1000);

    }

    private void goCatching() {
        //操控娃娃机下抓
        if (mContext.mRoomType == GrabDollDetailActivity.ROOM_TYPE_GRAB) {
            CoreOptionUtil.getInstance(mContext).optionDollMachine(OptionEnum.OPTION_CATCH.cmd, mContext.mRoomId, (byte) 0, mContext.mMac);
        }
        MediaController.getInstance().playActionMusic(mContext, R.raw.after_catched);
        // Setting hasCatch blocks further catch taps, stops direction repeats from sending, and
        // makes setMachinePOlayTime blank the timer.
        mContext.hasCatch = true;
        iv_catch.setEnabled(false);
        CommUtils.clearUserPlayState();
        removeCountDownMsg();
        Toaster.toast(R.string.room_grab_catched_wait);
        setMachinePOlayTime(0);
    }

    /**
     * Checks run in order: user forbidden flag, room removed message, goods-changed flag. The
     * first that fails shows its toast and returns false. The goods-changed flag is cleared as it
     * is read, so only the first tap after a change is refused.
     */
    private boolean checkPlayState() {
        if (SPUtil.getInt(mContext, "SP_USER_CANT_PLAY") == 1) {
            Toaster.toast(R.string.server_user_forbidden);
            return false;
        }
        // 房间下架
        if (!StringUtil.isEmpty(mContext.isRoomNotExitStr)) {
            Toaster.toast(mContext.isRoomNotExitStr);
            return false;
        }
        if (GrabDollDetailActivity.shouldToastRoomChange) {
            GrabDollDetailActivity.shouldToastRoomChange = false;
            Toaster.toast(R.string.doll_mpush_goods_offline);
            return false;
        }
        return true;
    }

    /**
     * Removes every pending message, which stops the sound loop, the loading timeout and any
     * delayed start. Without this, messages could still fire after the view is gone.
     */
    public void onDestroy() {
        if (mCountDownHandler != null) {
            mCountDownHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Every timer message goes through here with a recycled Message carrying only what.
     */
    private void sendCountDownMsg(CountDownHandler handler, int what, long delayMillis) {
        Message msg = Message.obtain();
        msg.what = what;
        handler.sendMessageDelayed(msg, delayMillis);
    }

    /**
     * True when the user's balance is strictly lower than the room price. An equal balance counts
     * as enough.
     */
    public boolean noEnoughToPlay() {
        return UserUtils.getUserAmount(mContext) < mContext.mRoomAmount;
    }

    private void removeCountDownMsg() {
        mCountDownHandler.removeMessages(WHAT_COUNTDOWN);
    }

    public void removeLoadingMsg() {
        mCountDownHandler.removeMessages(WHAT_LOADING);
    }


    private ImageView cirImageViewDes;

    /**
     * Loads the picture from the activity's room detail, not from the argument. If that detail is
     * null or has an empty giftPic, the current image stays.
     */
    public void disPlayRoomPic(String giftPic) {
        if (mContext.mRoomDetailEntity != null && !TextUtils.isEmpty(mContext.mRoomDetailEntity.giftPic)) {
            ViewHelper.display(mContext.mRoomDetailEntity.giftPic, cirImageViewDes, R.drawable.placeholder_map_avatar);
        }
    }
    @SuppressLint("SimpleDateFormat")
    public void startPlay() {
        if (mContext.isLongLoading) {
            mContext.showProgressDialog(false);
            sendCountDownMsg(mCountDownHandler, WHAT_CHECK_LONG_LOADING, NumberUtils.getRandomNumber(5, 10) * 1000); //5至10秒
        } else {
            startGame();
        }
    }
}
