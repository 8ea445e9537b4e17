/*
 * Control panel for the coin-cow game screen: it inflates the start button, aiming, movement and
 * fire controls and the balance displays, and turns each press into a byte-typed option message.
 * Every message goes through coinCowOptionMessage, which adds the machine and room ids from the
 * host CoinCowGameAct and sends it with CoreOptionUtil. State is shared with the activity:
 * playState, isSelfGaming, roomAmount and the ids are read from it, and setPlayState writes
 * playState back. Only hasTarget is kept here, and it picks which of two aiming messages is sent
 * next.
 */
package caltetra.com.coinparty.modular.coinCowGame.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.CoinUtils;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.AssetsView;
import caltetra.com.coinparty.common.widget.CommBGView;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.coinCowGame.act.CoinCowGameAct;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.PushCoinDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.view.LongEventImageView;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class CoinCowOperationLayout extends FrameLayout {

    /**
     * Cast in the constructor, so the panel only works inside a CoinCowGameAct.
     */
    CoinCowGameAct mContext;
    private Group group_opt;
    private CommBGView iv_push_start;
    private TextView tv_start;
    private TextView tv_start_amount;
    private AssetsView stv_integral_amount;
    private AssetsView stv_coin_amount;
    private TextView tv_coin_balance;
    private View iv_balance_bg;

    private Group group_normal;

    private View iv_target;
    private LongEventImageView iv_fire;
    private View iv_left;
    private View iv_right;

    private View iv_coin_bg;
    private TextView tv_coin;
    private TextView tv_coin_amount;

    private LongEventImageView liv_screen_click;

    public CoinCowOperationLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = (CoinCowGameAct) context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.coin_cow_operation_layout, this);

        group_opt = findViewById(R.id.group_opt);
        iv_push_start = findViewById(R.id.iv_push_start);
        tv_start = findViewById(R.id.tv_start);
        tv_start_amount = findViewById(R.id.tv_start_amount);

        stv_integral_amount = findViewById(R.id.stv_integral_amount);
        stv_coin_amount = findViewById(R.id.stv_coin_amount);
        tv_coin_balance = findViewById(R.id.tv_coin_balance);
        iv_balance_bg = findViewById(R.id.iv_balance_bg);


        iv_target = findViewById(R.id.iv_target);
        iv_fire = findViewById(R.id.iv_fire);
        iv_left = findViewById(R.id.iv_left);
        iv_right = findViewById(R.id.iv_right);

        iv_coin_bg = findViewById(R.id.iv_coin_bg);
        tv_coin = findViewById(R.id.tv_coin);
        tv_coin_amount = findViewById(R.id.tv_coin_amount);

        liv_screen_click = findViewById(R.id.liv_screen_click);
        view_cant_click = findViewById(R.id.view_cant_click);
        group_normal = findViewById(R.id.group_normal);

        ViewHelper.setTextBold(tv_start, true);
        ViewHelper.setTextBold(tv_coin, true);
        initListener();
    }

    /**
     * A plain OnClickListener, unlike singleClickListener below, so the start, aim, move and
     * multi-coin buttons react to every tap.
     */
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_push_start) {
                // Start-button presses depend on playState. In state 1 they send type 2 with
                // target "1@#". In state 2 they only show a toast. In any other state, such as 0,
                // the room details are fetched first and type 1 is sent from the callback.
                if (mContext.playState == 1) {
                    coinCowOptionMessage((byte) 2, 1 + "@#");
                } else if (mContext.playState == 2) {
                    Toaster.toast(mContext.getString(R.string.grab_play_tip_other_playing_click));
                } else {
                    UMStatisticsHelper.onEvent(mContext, "legend_go");
                    mContext.getRoomDetail(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(@NonNull Message msg) {
                            // what == 1: the room price changed, confirm before starting
                            if (msg.what == 1) {
                                mContext.amountChangeDlg = PushCoinDlgUtils.showRoomAmountChangeDlg(mContext, mContext.roomAmount, false, new DialogUtils.DialogNoticeCallbackWithView() {
                                    @Override
                                    public void positive(Dialog dialog, View view) {
                                        // Starting resets the aim toggle, so the first target tap
                                        // of a new game sends type 7.
                                        hasTarget = false;
                                        coinCowOptionMessage((byte) 1);
                                    }

                                    @Override
                                    public void negative(Dialog dialog, View view) {

                                    }
                                });
                            } else {
                                hasTarget = false;
                                coinCowOptionMessage((byte) 1);
                            }
                            // Returns false, so the message is not marked as handled by this
                            // callback.
                            return false;
                        }
                    });
                }
            } else if (id == R.id.iv_target) {
                UMStatisticsHelper.onEvent(mContext, "legend_move");
                // Alternates on each tap: with hasTarget false, a tap sends 7 and sets it true,
                // and the next tap sends 8 and clears it again.
                if (hasTarget) {
                    coinCowOptionMessage((byte) 8);
                } else {
                    coinCowOptionMessage((byte) 7);
                }
                hasTarget = !hasTarget;
            } else if (id == R.id.iv_fire) {
                UMStatisticsHelper.onEvent(mContext, "legend_fire");
                coinCowOptionMessage((byte) 3);
            } else if (id == R.id.iv_left) {
                UMStatisticsHelper.onEvent(mContext, "legend_move");
                // Moving left or right clears the toggle, so the next target tap sends 7 again.
                hasTarget = false;
                coinCowOptionMessage((byte) 5);
            } else if (id == R.id.iv_right) {
                UMStatisticsHelper.onEvent(mContext, "legend_move");
                hasTarget = false;
                coinCowOptionMessage((byte) 6);
            } else if (id == R.id.iv_coin_bg) {
                // Same type 2 message as a single start press, but with target "10@#"
                // (COIN_TYPE_MULTI) instead of "1@#".
                coinCowOptionMessage((byte) 2, COIN_TYPE_MULTI + "@#");
            }
        }
    };
    /**
     * Opens the recharge dialog in three ways. The coin balance opens it with the exchange title
     * and a balance source tag. The balance background and the integral amount pass isSelfGaming
     * and differ only in the last flag.
     */
    private OnSingleClickListener singleClickListener = new OnSingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            int id = v.getId();
            if (id == R.id.stv_coin_amount) {
                mContext.showRoomRechargeDlg(false, mContext.getString(R.string.room_recharge_exchange), "recharge_sourcePage_coincowbalance", false);
            } else if (id == R.id.iv_balance_bg) {
                // Clears the activity's stopPlayStream flag before this dialog opens; the other
                // two recharge paths leave it unchanged.
                mContext.stopPlayStream = false;
                mContext.showRoomRechargeDlg(mContext.isSelfGaming, mContext.getString(R.string.charge_coin), "source", false);
            } else if (id == R.id.stv_integral_amount) {
                mContext.showRoomRechargeDlg(mContext.isSelfGaming, mContext.getString(R.string.charge_coin), "source", true);
            }
        }
    };
    /**
     * Used both as the target of the multi-coin message ("10@#") and as the multiplier in its
     * price label.
     */
    private static final int COIN_TYPE_MULTI = 10;
    /**
     * Aim toggle state; false means the next target tap sends type 7.
     */
    private boolean hasTarget;
    private View view_cant_click;

    private void initListener() {
        iv_push_start.setOnClickListener(clickListener);
        iv_target.setOnClickListener(clickListener);
        iv_left.setOnClickListener(clickListener);
        iv_right.setOnClickListener(clickListener);
        iv_coin_bg.setOnClickListener(clickListener);
        iv_balance_bg.setOnClickListener(singleClickListener);
        stv_integral_amount.setOnClickListener(singleClickListener);
        stv_coin_amount.setOnClickListener(singleClickListener);

        // The full-screen tap area fires too. A tap or a hold repeating every 250ms sends type 3,
        // but only while isSelfGaming. Unlike iv_fire's repeat, this repeat logs no analytics
        // event per tick.
        liv_screen_click.setPlaySound(false);
        liv_screen_click.setShortClickListener(new LongEventImageView.ShortClickListener() {
            @Override
            public void onClick(View imageView) {
                if (mContext.isSelfGaming) {
                    UMStatisticsHelper.onEvent(mContext, "legend_fire");
                    coinCowOptionMessage((byte) 3);
                }
            }
        });
        liv_screen_click.setLongClickRepeatListener(new LongEventImageView.LongClickRepeatListener() {
            @Override
            public void repeatAction(View view) {
                if (mContext.isSelfGaming) {
                    coinCowOptionMessage((byte) 3);
                }
            }
        }, 250);

        iv_fire.setPlaySound(false);
        iv_fire.setClickViewState(true);
        iv_fire.setShortClickListener(new LongEventImageView.ShortClickListener() {
            @Override
            public void onClick(View imageView) {
                // iv_fire sends the same type 3 message as the screen tap area, and also only
                // while isSelfGaming; both its tap and its 250ms hold repeat log legend_fire.
                if (mContext.isSelfGaming) {
                    UMStatisticsHelper.onEvent(mContext, "legend_fire");
                    coinCowOptionMessage((byte) 3);
                }
            }
        });
        iv_fire.setLongClickRepeatListener(new LongEventImageView.LongClickRepeatListener() {
            @Override
            public void repeatAction(View view) {
                if (mContext.isSelfGaming) {
                    UMStatisticsHelper.onEvent(mContext, "legend_fire");
                    coinCowOptionMessage((byte) 3);
                }
            }
        }, 250);

        // Dims the pressed button to half alpha on ACTION_DOWN and restores it on ACTION_UP or
        // ACTION_CANCEL, so the alpha also comes back when the gesture is taken away. Returning
        // false lets the event carry on to the click listener.
        View.OnTouchListener touchListener = new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(0.5f);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.setAlpha(1f);
                        break;
                }
                return false;
            }
        };
        iv_target.setOnTouchListener(touchListener);
        iv_left.setOnTouchListener(touchListener);
        iv_right.setOnTouchListener(touchListener);

        // swallows clicks so the views beneath it cannot be pressed
        view_cant_click.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Sends only when the CoreOptionUtil client is enabled. Otherwise it shows a network toast and
     * drops the message without queuing it, so a lost connection silently loses the press.
     */
    public void coinCowOptionMessage(byte type, String target) {
        if (CoreOptionUtil.getInstance(mContext).isClientEnable()) {
            CoreOptionUtil.getInstance(mContext).coinCowOptionMessage(type, mContext.macId, mContext.roomId, target);
        } else {
            Toaster.toast(mContext.getString(R.string.net_server_broken));
        }
    }

    /**
     * Shorthand for messages with no target, sent as an empty string.
     */
    public void coinCowOptionMessage(byte type) {
        coinCowOptionMessage(type, "");
    }

    /**
     * Refreshes the price labels and balances once the video has finished.
     */
    public void videoComplete() {
        updateAmount();
        updateUserAmount(mContext.userAmount);
    }

    public void updateAmount() {
        // Both labels derive from roomAmount. For example, roomAmount 5 gives a start price of 5
        // and a multi-coin label built from 50 and 10.
        tv_start_amount.setText(mContext.getString(R.string.room_push_coin_count_input, mContext.roomAmount));
        tv_coin_amount.setText(mContext.getString(R.string.coin_cow_push_ten, mContext.roomAmount * COIN_TYPE_MULTI, COIN_TYPE_MULTI));
    }

    /**
     * Writes playState back to the activity, so the start-button branch in clickListener reads the
     * same value. State 1 shows the opt group. State 2 shows the normal group with the dimmed
     * style 10 and white-50% text. Any other value shows the normal group with style 12 and red
     * text.
     */
    public void setPlayState(int playState) {
        mContext.playState = playState;
        if (playState == 1) {
            group_opt.setVisibility(VISIBLE);
            group_normal.setVisibility(GONE);
        } else if (playState == 2) {
            group_opt.setVisibility(GONE);
            group_normal.setVisibility(VISIBLE);
            tv_start.setText(mContext.getString(R.string.room_other_play));
            iv_push_start.setStyle(10);
            tv_start.setTextColor(ContextCompat.getColor(mContext, R.color.color_white_trans_50));
            tv_start_amount.setTextColor(ContextCompat.getColor(mContext, R.color.color_white_trans_50));
        } else {
            group_opt.setVisibility(GONE);
            group_normal.setVisibility(VISIBLE);
            tv_start.setText(mContext.getString(R.string.room_start_play));
            iv_push_start.setStyle(12);
            tv_start.setTextColor(ContextCompat.getColor(mContext, R.color.red_c54200));
            tv_start_amount.setTextColor(ContextCompat.getColor(mContext, R.color.red_c54200));
        }
    }


    /**
     * The AssetsViews refresh themselves; the balance text is read from UserUtils.getUserAmount
     * and formatted by CoinUtils.getMaxShowCoinStr.
     */
    public void updateUserAmount(int userAmount) {
        stv_coin_amount.refresh();
        stv_integral_amount.refresh();
        tv_coin_balance.setText(CoinUtils.getMaxShowCoinStr(String.valueOf(UserUtils.getUserAmount(mContext))));
    }

}
