/*
 * Control panel for the magic ball room: it inflates its own layout into this FrameLayout and
 * works against a MagicBallAct host whose fields (roomAmount, macId, mRoomId, playCountTime,
 * tipDeplane, isSelfGaming) it reads directly. A single click listener sends each tap either to a
 * recharge dialog on the host or to magicBallOptionMessage, which sends a typed byte command
 * through CoreOptionUtil. The host pushes state in through setPlayState, setAddCoinEnable,
 * updateUserAmount and updateAmount. addCoinAnim chains into balanceAnim, which ends by sending
 * message 6 to the host's myHandler. The leave-machine confirm dialog is created once and reused
 * by both the manual and the timeout path.
 */
package caltetra.com.coinparty.modular.magicBall.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.dialog.CommonDialog;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.CoinUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.AssetsView;
import caltetra.com.coinparty.common.widget.CommBGView;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.PushCoinDlgUtils;
import caltetra.com.coinparty.modular.magicBall.act.MagicBallAct;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class MagicBallOperationLayout extends FrameLayout {

    private MagicBallAct mContext;
    private TextView tv_play;
    private View iv_balance_bg;
    private View iv_coin_bg;
    private TextView textViewBalance;
    private TextView tv_coin_amount;

    private View frameLayoutCoin;
    private View frameLayoutScore;
    private View iv_deplane;
    private TextView tv_ball_score;
    private AssetsView stv_coin_play;
    private AssetsView stv_integral_play;
    private TextView textViewCoinDes;

    private TextView textViewCoinAmount;
    private TextView tv_price;
    private View tv_coin;
    private CommBGView csl_play;
    private View group_play;
    private View groupGaming;
    private View iv_ball_score;
    /**
     * Written only by setPlayState; the click handler reads it. Value 2 blocks the start tap.
     * Value 1 swaps in the gaming controls, but only for the playing user. Any other value shows
     * the start button.
     */
    public int playState = 0;
    private ViewGroup csl_content;

    public MagicBallOperationLayout(@NonNull final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The host must be a MagicBallAct, because this cast throws ClassCastException for any
        // other Context.
        mContext = (MagicBallAct) context;
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated children here, so every findViewById
        // below depends on those ids existing in that layout.
        LayoutInflater.from(mContext).inflate(R.layout.operate_magic_ball_layout, this);
        csl_content = findViewById(R.id.csl_content);
        csl_play = findViewById(R.id.csl_play);
        tv_play = findViewById(R.id.tv_play);
        iv_balance_bg = findViewById(R.id.iv_balance_bg);
        iv_coin_bg = findViewById(R.id.iv_coin_bg);
        textViewBalance = findViewById(R.id.textViewBalance);
        tv_coin_amount = findViewById(R.id.tv_coin_amount);
        textViewCoinAmount = findViewById(R.id.textViewCoinAmount);
        frameLayoutCoin = findViewById(R.id.frameLayoutCoin);
        group_play = findViewById(R.id.group_play);
        groupGaming = findViewById(R.id.groupGaming);
        iv_deplane = findViewById(R.id.iv_deplane);
        frameLayoutScore = findViewById(R.id.frameLayoutScore);
        iv_ball_score = findViewById(R.id.iv_ball_score);
        tv_ball_score = findViewById(R.id.tv_ball_score);
        stv_integral_play = findViewById(R.id.stv_integral_play);
        stv_coin_play = findViewById(R.id.stv_coin_play);
        tv_price = findViewById(R.id.tv_price);
        tv_coin = findViewById(R.id.tv_coin);
        textViewCoinDes = findViewById(R.id.textViewCoinDes);
        ViewHelper.setTextBold(tv_play, true);
        // Listeners are attached only after every view is found, because initListener dereferences
        // all of them.
        initListener();
    }

    private void initListener() {
        iv_balance_bg.setOnClickListener(clickListener);
        iv_coin_bg.setOnClickListener(clickListener);
        csl_play.setOnClickListener(clickListener);
        iv_deplane.setOnClickListener(clickListener);
        frameLayoutScore.setOnClickListener(clickListener);
        stv_integral_play.setOnClickListener(clickListener);
        stv_coin_play.setOnClickListener(clickListener);
        frameLayoutCoin.setOnClickListener(clickListener);
    }

    /**
     * Only the price labels are refreshed here, from the host's roomAmount through updateAmount.
     */
    public void videoComplete() {
        updateAmount();
    }

    /**
     * One instance serves all eight clickable views and dispatches on view id.
     */
    private OnSingleClickListener clickListener = new OnSingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_balance_bg) {
                // The balance background and the coin asset pass false as the last argument; the
                // coin background and the integral asset pass true.
                mContext.showRoomRechargeDlg(mContext.playCountTime, mContext.getString(R.string.room_recharge_exchange), "recharge_sourcePage_magicBalance", false);
            } else if (id == R.id.iv_coin_bg) {
                mContext.showRoomRechargeDlg(mContext.playCountTime, mContext.getString(R.string.charge_coin), "source", true);
            } else if (id == R.id.csl_play) {
                // When another player holds the machine, only a toast appears. Otherwise room
                // detail is fetched first, so that a changed price can be confirmed before the
                // start command (3) goes out.
                if (playState == 2) {
                    Toaster.toast(mContext.getString(R.string.grab_play_tip_other_playing_click));
                } else {
                    UMStatisticsHelper.onEvent(mContext, "magic_start");
                    mContext.getRoomDetail(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(@NonNull Message message) {
                            //what == 1 时额度有变化，先弹窗确认再开始
                            if (message.what == 1) {
                                // The dialog is stored on the host as amountChangeDlg. Only the
                                // positive button sends the start command, so declining leaves the
                                // machine untouched.
                                mContext.amountChangeDlg = PushCoinDlgUtils.showRoomAmountChangeDlg(mContext, mContext.roomAmount, false, new DialogUtils.DialogNoticeCallbackWithView() {
                                    @Override
                                    public void positive(Dialog dialog, View view) {
                                        magicBallOptionMessage((byte) 3);
                                    }

                                    @Override
                                    public void negative(Dialog dialog, View view) {

                                    }
                                });
                            } else {
                                magicBallOptionMessage((byte) 3);
                            }

                            return false;
                        }
                    });

                }
            } else if (id == R.id.frameLayoutCoin) {
                magicBallOptionMessage((byte) 1);
            } else if (id == R.id.frameLayoutScore) {
                magicBallOptionMessage((byte) 2);
            } else if (id == R.id.iv_deplane) {
                onUserDeplane();
                UMStatisticsHelper.onEvent(mContext, "magic_button_xj");
            } else if (id == R.id.stv_coin_play) {
                // While the host's tipDeplane is true, tapping the asset views does nothing.
                if (!mContext.tipDeplane) {
                    mContext.showRoomRechargeDlg(mContext.playCountTime, mContext.getString(R.string.room_recharge_exchange), "recharge_sourcePage_magicBalance", false);
                }
            } else if (id == R.id.stv_integral_play) {
                if (!mContext.tipDeplane) {
                    mContext.showRoomRechargeDlg(mContext.playCountTime, mContext.getString(R.string.room_recharge_exchange), "recharge_sourcePage_magicBalance", true);
                }
            }
        }
    };

    //type 3 开始 1 推币 2 加分 4 下机
    public void magicBallOptionMessage(byte type) {
        // The command is sent only when the push client reports it is enabled. Otherwise the user
        // sees a toast and nothing is queued, so the tap is lost.
        if (CoreOptionUtil.getInstance(mContext).isClientEnable()) {
            CoreOptionUtil.getInstance(mContext).magicBallOptionMessage(type, mContext.macId, mContext.mRoomId, "");
        } else {
            Toaster.toast(mContext.getString(R.string.net_server_broken));
        }
    }

    /**
     * The coin amount comes from the caller, but the bonus points are read fresh from UserUtils on
     * each call. Each value is written to two views that must stay in step.
     */
    public void updateUserAmount(int amount) {
        textViewBalance.setText(CoinUtils.getMaxShowCoin(amount));
        stv_coin_play.setText(CoinUtils.getMaxShowCoin(amount));
        String coin = UserUtils.getUserBounsPoint(mContext);
        tv_coin_amount.setText(CoinUtils.getMaxShowCoinStr(coin));
        stv_integral_play.setText(CoinUtils.getMaxShowCoinStr(coin));

    }

    /**
     * Built lazily by onUserDeplane and kept for reuse; onUserOverTimeDeplane dismisses it if it
     * is open.
     */
    private Dialog userDeplaneDlg;

    public void setPlayState(int state) {
        playState = state;
        // State 1 shows the gaming group only when this user is the player. For example, with
        // isSelfGaming false and state 1, the else branch runs, and because state is not 2 it
        // shows the red start style.
        if (mContext.isSelfGaming && state == 1) {
            group_play.setVisibility(View.GONE);
            groupGaming.setVisibility(View.VISIBLE);
        } else {
            group_play.setVisibility(View.VISIBLE);
            groupGaming.setVisibility(View.GONE);
            if (state == 2) {
                tv_play.setText(mContext.getString(R.string.room_other_play));
                csl_play.setStyle(10);
                tv_play.setTextColor(ContextCompat.getColor(mContext, R.color.color_white_trans_50));
                tv_price.setTextColor(ContextCompat.getColor(mContext, R.color.color_white_trans_50));
            } else {
                tv_play.setText(mContext.getString(R.string.room_start_play));
                csl_play.setStyle(12);
                tv_play.setTextColor(ContextCompat.getColor(mContext, R.color.red_c54200));
                tv_price.setTextColor(ContextCompat.getColor(mContext, R.color.red_c54200));
            }
        }
    }

    public void setAddCoinEnable(boolean enable) {
        setAddCoinEnable(enable, (byte) 0);
    }

    public void setAddCoinEnable(boolean enable, byte type) {
        // Type 1 keeps the score and leave buttons usable even when enable is false. The
        // one-argument overload passes 0, so there they simply follow enable. For example, enable
        // false with type 1 leaves score and leave active at full alpha, while start and coin are
        // disabled and greyed.
        boolean canUserAction = enable || type == 1;
        frameLayoutScore.setEnabled(canUserAction);
        tv_ball_score.setAlpha(canUserAction ? 1f : 0.5f);
        iv_ball_score.setAlpha(canUserAction ? 1f : 0.5f);
        iv_deplane.setEnabled(canUserAction);

        // The start and coin buttons follow only enable and ignore type.
        csl_play.setEnabled(enable);
        frameLayoutCoin.setEnabled(enable);
        textViewCoinDes.setTextColor(ContextCompat.getColor(mContext, enable ? R.color.purple_8920c7 : R.color.white_trans_50));
        textViewCoinAmount.setTextColor(ContextCompat.getColor(mContext, enable ? R.color.purple_8920c7 : R.color.white_trans_50));
    }

    public void onUserDeplane() {
        // The first call builds and shows the dialog. Later calls reuse it and show it again only
        // if it is not already visible, so repeated taps never stack dialogs.
        if (userDeplaneDlg == null) {
            String message = mContext.getString(R.string.magic_ball_sure_deplane_title);
            userDeplaneDlg = new CommonDialog.Builder(mContext)
                    .setTitle(message)
                    .setPositiveButton(mContext.getString(R.string.common_confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming sends command 4 and then calls the host's
                            // onUserUploadPic(false). The negative button has no listener and only
                            // closes the dialog.
                            magicBallOptionMessage((byte) 4);
                            mContext.onUserUploadPic(false);
                        }
                    })
                    .setNegativeButton(mContext.getString(R.string.continue_play), null)
                    .create();
            userDeplaneDlg.show();
        } else if (!userDeplaneDlg.isShowing()) {
            userDeplaneDlg.show();
        }
    }

    /**
     * A still-open confirm dialog is closed first, so the user cannot confirm again after this
     * path has already sent the same command and upload call.
     */
    public void onUserOverTimeDeplane() {
        if (userDeplaneDlg != null && userDeplaneDlg.isShowing()) {
            userDeplaneDlg.dismiss();
        }
        magicBallOptionMessage((byte) 4);
        mContext.onUserUploadPic(false);
    }

    /**
     * 加币分移动动画
     *
     * @param coinIndex 为1时动画结束后播放加值动画
     * @param totalCoin 加的值
     */
    public void addCoinAnim(int coinIndex, int totalCoin) {
        // Each call adds its own token view to csl_content, so overlapping calls animate several
        // tokens at once.
        ImageView stvCoinView = new ImageView(mContext);
        stvCoinView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.assets_integral));
        int width = DensityUtils.dp2px(15);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, width);
        layoutParams.bottomToTop = tv_coin.getId();
        layoutParams.startToEnd = tv_coin.getId();
        // The token starts with its bottom 70dp above tv_coin. The 85dp downward translation below
        // moves its bottom to 15dp below tv_coin's top.
        layoutParams.bottomMargin = DensityUtils.dp2px(70);
        layoutParams.leftMargin = DensityUtils.dp2px(12);
        csl_content.addView(stvCoinView, layoutParams);

        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(stvCoinView, View.TRANSLATION_X, 0f, -DensityUtils.dp2px(27));
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(stvCoinView, View.TRANSLATION_Y, 0f, DensityUtils.dp2px(85));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimatorX, objectAnimatorY);
        animatorSet.setDuration(500);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Every token is removed when its animation ends. Only the call with coinIndex 1
                // goes on to balanceAnim, so a batch of tokens yields a single label showing the
                // total.
                ActivityUtils.safeRemoveViewInAnim(stvCoinView, csl_content);
                if (coinIndex == 1) {
                    balanceAnim(totalCoin);
                }
            }
        });
        animatorSet.start();

    }

    private void balanceAnim(int content) {
        TextView stvCoinView = new TextView(mContext);
        FontsUtils.setTextViewTypefaceBold(stvCoinView);
        // For example, content 30 shows "+30", which rises 15dp while fading in over 1000ms.
        stvCoinView.setText("+" + content);
        stvCoinView.setTextSize(12);
        stvCoinView.setTextColor(ContextCompat.getColor(mContext, R.color.color_fefefe));
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // Start and end are both tied to tv_coin, which centres the label horizontally over it;
        // the bottom sits on tv_coin's top edge.
        layoutParams.startToStart = tv_coin.getId();
        layoutParams.endToEnd = tv_coin.getId();
        layoutParams.bottomToTop = tv_coin.getId();
        csl_content.addView(stvCoinView, layoutParams);

        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(stvCoinView, View.TRANSLATION_Y, 0f, -DensityUtils.dp2px(15));
        ObjectAnimator alpha = ObjectAnimator.ofFloat(stvCoinView, View.ALPHA, 0f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alpha, objectAnimatorY);
        animatorSet.setDuration(1000);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ActivityUtils.safeRemoveViewInAnim(stvCoinView, csl_content);
                // The label is removed first, then message 6 is sent to the host. This happens
                // only at the end of the coinIndex 1 chain.
                mContext.myHandler.sendEmptyMessage(6);
            }
        });
        animatorSet.start();

    }

    public void updateAmount() {
        // Both price labels use the same format string with the host's current roomAmount, so they
        // always show the same value.
        tv_price.setText(mContext.getString(R.string.room_push_coin_count_input, mContext.roomAmount));
        textViewCoinAmount.setText(mContext.getString(R.string.room_push_coin_count_input, mContext.roomAmount));
    }
}
