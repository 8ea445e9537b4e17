/*
 * Drives the control overlay of the gem game screen: it inflates its layout, turns button taps
 * into single-byte operation codes for the core option client, and switches between the start,
 * operating and spectating layouts. The host GemGameAct pushes state in through public methods:
 * play state, countdown ticks, network info text and room price. The overlay reads and writes
 * fields on that activity, such as roomId, macId, roomAmount, fullScreenMode, playState and
 * deplanePressTime. Leaving the machine is two steps: a confirm dialog, then a pressing dialog
 * whose countdown is restarted on the activity handler with message 11.
 */
package caltetra.com.coinparty.modular.gemGame.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.dialog.CommonDialog;
import caltetra.com.coinparty.common.listener.OnSetIntervalSingleClickListener;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.AssetsView;
import caltetra.com.coinparty.common.widget.SystemNoticeView;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.gemGame.act.GemGameAct;
import caltetra.com.coinparty.modular.gemGame.utils.GemGameDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.api.GrabDollApi;
import caltetra.com.coinparty.modular.grabdoll.entity.PlayingUserInfoEntity;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.PushCoinDlgUtils;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

/**
 * Must be inflated with a GemGameAct context, since the constructor casts it; all state it reports
 * to lives on that activity.
 */
public class GemOperationLayout extends FrameLayout {
    // 剩余该秒数时开始时间缩放动画
    private static final int USER_LEFT_TIME_ANIM = 60;
    // 剩余该秒数内显示最终倒计时
    private static final int USER_FIRE_TIME_FINAL = 5;

    /**
     * Host activity, shared both ways: read for room and stream data and written for play state,
     * screen mode and the leave countdown.
     */
    GemGameAct mContext;
    private Group group_start;
    private Group group_opt;
    private View iv_start;//开始
    private View rl_playing_user;
    private TextView tv_playing_user_name;
    private CircleImageView iv_playing_user_portrait;
    private ImageView stv_net_state;//网络
    private View iv_deplane;//离机
    private AssetsView tv_coin;//用户金币
    private TextView tv_game_time;//游戏时间
    private View iv_set_score;//定局
    private View fl_score;//加分
    private View iv_go;//进攻

    private View fl_final_time;
    private TextView tv_final_countdown;

    private ImageView iv_screen_mode;
    private AssetsView assetsViewIntegral;//用户积分
    private TextView tv_room_amount;//房间价格
    private ImageView imageUserLevel;

    private SystemNoticeView mNoticeView;

    /**
     * Set on every onUserDeplane call, so it holds the source of the most recent leave request
     * (true when started from back).
     */
    public boolean mClickBack;
    /**
     * Counts low-network toasts; it is never reset here, so at most 3 show for the life of this
     * view.
     */
    private int mNetLowTipCount;//网络过低提示次数
    private Dialog userDeplaneDlg;
    private Dialog userDeplanePressDlg;
    /**
     * Built once, the first time the countdown hits exactly 60, then reused by later start and
     * cancel calls.
     */
    private AnimatorSet animatorTime;

    public GemOperationLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Throws ClassCastException if the layout is inflated anywhere other than GemGameAct.
        mContext = (GemGameAct) context;
        initView();
    }

    private void initView() {
        // Inflates into this FrameLayout itself, which is why the findViewById calls below
        // resolve.
        LayoutInflater.from(mContext).inflate(R.layout.gem_operation_layout, this);
        group_start = findViewById(R.id.group_start);
        group_opt = findViewById(R.id.group_opt);
        iv_start = findViewById(R.id.iv_start);
        rl_playing_user = findViewById(R.id.rl_playing_user);
        tv_playing_user_name = findViewById(R.id.tv_playing_user_name);
        iv_playing_user_portrait = findViewById(R.id.iv_playing_user_portrait);
        stv_net_state = findViewById(R.id.stv_net_state);
        iv_deplane = findViewById(R.id.iv_deplane);
        tv_game_time = findViewById(R.id.tv_game_time);
        iv_set_score = findViewById(R.id.iv_set_score);
        fl_score = findViewById(R.id.fl_score);
        iv_go = findViewById(R.id.iv_go);
        tv_room_amount = findViewById(R.id.tv_room_amount);
        fl_final_time = findViewById(R.id.fl_final_time);
        tv_final_countdown = findViewById(R.id.tv_final_countdown);
        iv_screen_mode = findViewById(R.id.iv_screen_mode);
        assetsViewIntegral = findViewById(R.id.assetsViewIntegral);
        tv_coin = findViewById(R.id.tv_coin);
        imageUserLevel = findViewById(R.id.imageUserLevel);
        ViewHelper.setTextTypefaceBaloo(tv_game_time);
        FontsUtils.getInstance(mContext).setTextViewTypeface(tv_final_countdown, 0);

        // Listeners are attached last because they need the view fields above to be non-null.
        initListener();
    }

    private void initListener() {
        iv_start.setOnClickListener(clickListener);
        iv_deplane.setOnClickListener(clickListener);
        iv_screen_mode.setOnClickListener(clickListener);
        // The three in-game action buttons share a listener built with interval 100, apart from
        // the start, leave and screen-mode listener.
        iv_set_score.setOnClickListener(mOnSetIntervalSingleClickListener);
        fl_score.setOnClickListener(mOnSetIntervalSingleClickListener);
        iv_go.setOnClickListener(mOnSetIntervalSingleClickListener);
    }

    /**
     * Maps buttons to operation codes: set score sends 4, add score sends 2, attack sends 3; each
     * also logs a statistics event first.
     */
    private OnSetIntervalSingleClickListener mOnSetIntervalSingleClickListener =
            new OnSetIntervalSingleClickListener(100) {
                @Override
                protected void onSingleClick(View v) {
                    int id = v.getId();
                    if (id == R.id.iv_set_score) {
                        UMStatisticsHelper.onEvent(mContext, "stone_pledge");
                        gemOptionMessage((byte) 4);
                    } else if (id == R.id.fl_score) {
                        UMStatisticsHelper.onEvent(mContext, "stone_up");
                        gemOptionMessage((byte) 2);
                    } else if (id == R.id.iv_go) {
                        UMStatisticsHelper.onEvent(mContext, "stone_fire");
                        gemOptionMessage((byte) 3);
                    }
                }
            };

    private OnSingleClickListener clickListener = new OnSingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_start) {
                UMStatisticsHelper.onEvent(mContext, "stone_go");
                // Start fetches fresh room details first; the callback decides whether the price
                // must be confirmed before code 1 is sent.
                mContext.getRoomDetail(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(@NonNull Message message) {
                        if (message.what == 1) {
                            // what == 1 shows a price-change dialog, kept on the activity, and
                            // code 1 goes out only from its positive button; cancelling sends
                            // nothing.
                            mContext.amountChangeDlg =
                                    PushCoinDlgUtils.showRoomAmountChangeDlg(mContext, mContext.roomAmount, true
                                            , new DialogUtils.DialogNoticeCallbackWithView() {
                                                @Override
                                                public void positive(Dialog dlg, View view) {
                                                    gemOptionMessage((byte) 1);
                                                }

                                                @Override
                                                public void negative(Dialog dlg, View view) {
                                                }
                                            });
                        } else {
                            gemOptionMessage((byte) 1);
                        }
                        // Returns false from the callback in both branches.
                        return false;
                    }
                });

            } else if (id == R.id.iv_deplane) {
                UMStatisticsHelper.onEvent(mContext, "stone_account");
                onUserDeplane(false);
            } else if (id == R.id.iv_screen_mode) {
                // The icon shows the mode to switch to: the small-screen drawable while full
                // screen is on.
                mContext.fullScreenMode = !mContext.fullScreenMode;
                iv_screen_mode.setImageDrawable(ContextCompat.getDrawable(mContext,
                        mContext.fullScreenMode ? R.drawable.gem_small_screen : R.drawable.gem_big_screen));
                mContext.setScreenMode(mContext.fullScreenMode);

                // Stored under a key that includes the user ID, so each account keeps its own
                // preference; the server is told "1" or "0".
                SPUtil.setBoolean(mContext, UserUtils.getKeyAppendUserID("gem_full_screen"),
                        mContext.fullScreenMode);
                UserServerAPI.gemRoomScreenLog(mContext, mContext.fullScreenMode ? "1" : "0");
            }
        }
    };

    // 显示room info页面
    public void onComplete() {
        // 房间信息
        group_start.setVisibility(VISIBLE);
        // Shows the network icon along with the room info; setNetState later picks its image.
        stv_net_state.setVisibility(VISIBLE);
        // Same price format as updateAmount.
        tv_room_amount.setText(mContext.getString(R.string.recharge_coin_num, mContext.roomAmount));
        checkShowSystemNotice();
    }

    /**
     * Stores the state on the activity before changing views. 2 hides both button groups but shows
     * the player panel; 1 shows the operation buttons plus the panel; any other value returns to
     * the start button. States 1 and 2 both request the current player's info.
     */
    public void setPlayState(int playState) {
        mContext.playState = playState;
        if (playState == 2) {
            group_start.setVisibility(GONE);
            group_opt.setVisibility(GONE);
            rl_playing_user.setVisibility(VISIBLE);
            getPlayingUserInfo();
        } else if (playState == 1) {
            group_start.setVisibility(GONE);
            group_opt.setVisibility(VISIBLE);
            rl_playing_user.setVisibility(VISIBLE);
            getPlayingUserInfo();
        } else {
            group_start.setVisibility(VISIBLE);
            group_opt.setVisibility(GONE);
            rl_playing_user.setVisibility(GONE);
        }
    }

    /**
     * Sets the icon from the stored full-screen flag without toggling it, using the same drawable
     * rule as the click handler.
     */
    public void setScreenInitImg() {
        if (iv_screen_mode != null)
            iv_screen_mode.setImageDrawable(ContextCompat.getDrawable(mContext,
                    mContext.fullScreenMode ? R.drawable.gem_small_screen : R.drawable.gem_big_screen));
    }

    //游戏操作
    public void gemOptionMessage(byte optionCode) {
        // When the client is not enabled the code is dropped with a toast; nothing is queued or
        // retried.
        if (CoreOptionUtil.getInstance(mContext).isClientEnable()) {
            CoreOptionUtil.getInstance(mContext).gemGameOptionMessage(optionCode, mContext.macId,
                    mContext.roomId, "");
        } else {
            Toaster.toast(mContext.getString(R.string.net_server_broken));
        }
    }

    // 点击离机
    public void onUserDeplane(boolean clickBack) {
        mClickBack = clickBack;

        String title = mContext.getString(R.string.gem_game_sure_settlement_title);
        String message = mContext.getString(R.string.gem_game_sure_settlement_message);
        // A new confirm dialog is built on every call and replaces the previous reference.
        userDeplaneDlg = new CommonDialog.Builder(mContext).setDimAmount(0.5f).setTitle(title).setMessage(message)
                .setPositiveButton(mContext.getString(R.string.common_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Order on confirm: activity leave hook, send code 8, upload picture, then
                        // switch to the pressing dialog, which also dismisses this confirm dialog.
                        mContext.onUserDeplane();
                        gemOptionMessage((byte) 8);
                        mContext.onUserUploadPic();
                        setDeplanePressDlg(true);
                    }
                }).setNegativeButton(mContext.getString(R.string.continue_play), null).create();
        userDeplaneDlg.show();
    }

    /**
     * Always dismisses the confirm dialog first; isShow then picks between showing and dismissing
     * the pressing dialog.
     */
    public void setDeplanePressDlg(boolean isShow) {
        if (userDeplaneDlg != null && userDeplaneDlg.isShowing()) {
            userDeplaneDlg.dismiss();
        }
        if (isShow) {
            // The pressing dialog is created once through GemGameDlgUtils and re-shown on later
            // calls.
            if (userDeplanePressDlg == null) {
                userDeplanePressDlg = GemGameDlgUtils.showDeplanePressDlg(mContext);
            } else if (!userDeplanePressDlg.isShowing()) {
                userDeplanePressDlg.show();
            }
            // Resets the countdown to 5 and restarts message 11; removing pending ones first stops
            // two countdowns from running when this is called twice.
            mContext.deplanePressTime = 5;
            mContext.mHandler.removeMessages(11);
            mContext.mHandler.sendEmptyMessage(11);
        } else {
            if (userDeplanePressDlg != null && userDeplanePressDlg.isShowing()) {
                userDeplanePressDlg.dismiss();
            }
        }
    }

    /**
     * Changes the text only while the pressing dialog is showing. A positive time is formatted
     * into HTML text, for example 3 fills the message with 3; zero or below shows the plain
     * fallback text.
     */
    public void setTimeDeplanePressDlg(int time) {
        if (userDeplanePressDlg != null && userDeplanePressDlg.isShowing()) {
            TextView tv_message = userDeplanePressDlg.findViewById(R.id.tv_message);
            if (tv_message != null) {
                if (time > 0) {
                    tv_message.setText(Html.fromHtml(mContext.getString(R.string.gem_game_settlement_pressing_message
                            , time)));
                } else {
                    tv_message.setText(mContext.getString(R.string.gem_game_settlement_pressing_message_nor));
                }
            }
        }
    }

    /**
     * Thresholds: 180 or more resets the timer, exactly 60 starts the pulse, 5 or less shows the
     * big final number. Other values from 6 to 179 only update the text, so the pulse starts only
     * if a tick of exactly 60 arrives. Example: 4 shows "04" in the overlay and "4s" on the timer.
     */
    public void setPlayCountTime(int countdown) {
        if (countdown > 0) {
            if (countdown >= 180) {
                if (animatorTime != null) {
                    animatorTime.cancel();
                    // Canceling can leave the text mid-scale, so it is eased back to normal size.
                    tv_game_time.animate().scaleX(1f).scaleY(1f).setDuration(60).start();
                }
                tv_game_time.clearAnimation();
                fl_final_time.setVisibility(GONE);
            } else if (countdown == USER_LEFT_TIME_ANIM) {
                if (animatorTime == null) {
                    // Each pulse scales 1 to 1.1 and back over 1000 on both axes, repeating until
                    // canceled.
                    ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(tv_game_time, View.SCALE_X, 1f, 1.1f, 1f);
                    ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(tv_game_time, View.SCALE_Y, 1f, 1.1f, 1f);
                    scaleXAnim.setDuration(1000);
                    scaleYAnim.setDuration(1000);
                    scaleXAnim.setRepeatCount(ObjectAnimator.INFINITE);
                    scaleYAnim.setRepeatCount(ObjectAnimator.INFINITE);

                    animatorTime = new AnimatorSet();
                    animatorTime.playTogether(scaleXAnim, scaleYAnim);
                }
                animatorTime.start();
            } else if (countdown <= USER_FIRE_TIME_FINAL) {
                fl_final_time.setVisibility(VISIBLE);
                tv_final_countdown.setText(String.format(Locale.getDefault(), "%02d", countdown));
            }
            tv_game_time.setText(countdown + "s");
        } else {
            // Zero or a negative count ends the round: stop the pulse, clear the text and hide the
            // final overlay.
            if (animatorTime != null) {
                animatorTime.cancel();
                tv_game_time.animate().scaleX(1f).scaleY(1f).setDuration(60).start();
            }
            tv_game_time.clearAnimation();
            tv_game_time.setText("");
            fl_final_time.setVisibility(GONE);
        }
    }

    private void getPlayingUserInfo() {
        // Requests the player for the current room; an empty response body leaves the panel
        // unchanged.
        GrabDollApi.getPlayingUserInfo(mContext, mContext.roomId, 9, "0", new GrabDollApi.GrabDollCallback() {
            @Override
            public void onSuccess(String entity) {
                if (!StringUtil.isEmpty(entity)) {
                    // Stops if the activity is finishing, so no views of a closing screen are
                    // touched.
                    if (!ActivityUtils.checkNoFinish(mContext))
                        return;
                    PlayingUserInfoEntity playingInfoEntity =
                            new Gson().fromJson(entity, PlayingUserInfoEntity.class);
                    PlayingUserInfoEntity.DataBean data = playingInfoEntity.data;
                    // A userId of 0 or below means no player, and the panel keeps what it showed
                    // before.
                    if (data.userId > 0) {
                        setPlayingUserInfo(data.userId, data.userLevel, data.effectClosed,
                                data.nickName, data.portrait);
                    }
                }
            }
        });
    }

    /**
     * Levels above 5 get a 2dp padding and a level ring background; lower levels have both
     * cleared.
     */
    protected void setPlayingUserInfo(int userId, int userLevel, int effectClosed,
                                      String nickName, String portrait) {

        rl_playing_user.setVisibility(VISIBLE);
        if (userLevel > 5) {
            int padding = DensityUtils.dp2px(2f);
            iv_playing_user_portrait.setPadding(padding, padding, padding, padding);
            iv_playing_user_portrait.setBackground(ContextCompat.getDrawable(mContext,
                    UserUtils.getUserHeaderBg(userLevel)));
        } else {
            iv_playing_user_portrait.setPadding(0, 0, 0, 0);
            iv_playing_user_portrait.setBackground(null);
        }

        tv_playing_user_name.setText(UserUtils.getShowUserName(nickName));
        // The level badge is hidden for level 0 or below.
        if (userLevel > 0) {
            imageUserLevel.setVisibility(View.VISIBLE);
            imageUserLevel.setImageDrawable(ContextCompat.getDrawable(mContext,
                    UserUtils.getUserImgLv(userLevel)));
        } else {
            imageUserLevel.setVisibility(View.GONE);
        }

        // Loads the portrait URL, with holder_avatar as the placeholder.
        ViewHelper.display(portrait, iv_playing_user_portrait, R.drawable.holder_avatar);
        // Tapping the avatar is bound to this user's ID as a string.
        UserUtils.setUserHeadClick(iv_playing_user_portrait, String.valueOf(userId));
    }

    /**
     * 判断网络
     */
    private int mCurrentNetState;

    /**
     * Only the bad state (2) while this user is playing shows a toast, and only for the first 3
     * times.
     */
    protected void checkNetStateShowTip(int netState, boolean isGaming) {
        if (netState == 2) {
            if (isGaming && mNetLowTipCount < 3) {
                mNetLowTipCount++;
                Toaster.toast(R.string.room_net_low_tip);
            }
        }
    }

    /**
     * Scores the network 0 good, 1 fair, 2 bad, defaulting to bad. Latency is the first
     * space-separated token after the last "/", so "x/35 ms" gives 35. Empty input leaves latency
     * at 0, which counts as low.
     */
    public int setNestState(String nestInfo) {
        /**
         * 0：网络良好
         * 1：网络较好
         * 2：网络不佳
         */
        int mNetState = 2;// 默认网速不佳
        double mNetMs = 0;

        if (!StringUtil.isEmpty(nestInfo)) {
            // 取最后一个“/”之后的第一段作为延时
            String netMs = nestInfo.substring(nestInfo.lastIndexOf("/") + 1);
            netMs = netMs.split(" ")[0];
            // A token that is not a number is converted by NumberUtils.getDouble; a negative
            // result fails every latency check below and leaves the state bad.
            mNetMs = NumberUtils.getDouble(netMs);
        }

        // Video type 3 is judged by frame rate: fps 20 with 35 ms gives 0, fps 12 with 80 ms gives
        // 1, fps 8 stays 2.
        if (mContext.videoType == 3) {
            if (mContext.currentFps > 15 && (mNetMs >= 0 && mNetMs < 50)) {
                // 网络良好 实时 低延时
                mNetState = 0;
            } else if (mContext.currentFps <= 15 && mContext.currentFps > 10 && (mNetMs >= 0 && mNetMs < 100)) {
                // 网络一般 较快 较高延时
                mNetState = 1;
            }
        } else {
            // Other video types use the stream state: state 1 with 40 ms gives 0, state 2 with 40
            // ms gives 1, state 3 stays 2.
            if (mContext.curZegoSteamSate <= 1 && (mNetMs >= 0 && mNetMs < 50)) {
                // 网络良好 实时 低延时
                mNetState = 0;
            } else if (mContext.curZegoSteamSate <= 2 && (mNetMs >= 0 && mNetMs < 100)) {
                // 网络一般 较快 较高延时
                mNetState = 1;
            }
        }

        // The tip check runs only when the state changes. mCurrentNetState starts at 0, so a good
        // first reading triggers nothing, but the icon is updated on every call.
        if (mCurrentNetState != mNetState) {
            mCurrentNetState = mNetState;
            checkNetStateShowTip(mNetState, mContext.isSelfGaming);
        }
        setNetState(mNetState);
        return mNetState;
    }

    /**
     * Values other than 0 to 2 leave the current icon as it is.
     */
    public void setNetState(int netState) {
        switch (netState) {
            case 0:
                stv_net_state.setImageResource(R.drawable.machine_net_well);//网络良好
                break;
            case 1:
                stv_net_state.setImageResource(R.drawable.machine_net_nor);//网络较好
                break;
            case 2:
                stv_net_state.setImageResource(R.drawable.machine_net_bad);// 网络不佳
                break;
            default:
                break;
        }
    }

    /**
     * The notice view is created once at half width and refilled for the room on every call.
     */
    private void checkShowSystemNotice() {
        if (mNoticeView == null) {
            mNoticeView = new SystemNoticeView(mContext);
            mNoticeView.setWidthPercent(0.5f);
        }
        mNoticeView.fillRoom(mContext);
    }

    /**
     * Public entry for the host to refill the system notice.
     */
    public void changeSystemNotice() {
        checkShowSystemNotice();
    }

    /**
     * Refreshes only the price text from the activity's roomAmount, for use after the price
     * changes.
     */
    public void updateAmount() {
        tv_room_amount.setText(mContext.getString(R.string.recharge_coin_num,
                mContext.roomAmount));
    }
}
