/*
 * Controls of the devil castle room over its video: four seats to start a game at, the joystick
 * and fire button of the seat in play, shell purchase and leave buttons per seat, the rules page,
 * the balance, the countdown, the seats' players, the network level and the clock. Commands go
 * to the machine through CoreOptionUtil.devilOptionMessage with the seat as target; the dialogs
 * come from DevilDialogUtils and hand the user's choice back here.
 */
package caltetra.com.coinparty.modular.gameDevilCastle.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.databinding.DevilOperateLayoutBinding;
import caltetra.com.coinparty.modular.gameDevilCastle.ui.DevilCastleMainAct;
import caltetra.com.coinparty.modular.gameDevilCastle.utils.DevilDialogUtils;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class DevilOperationLayout extends FrameLayout {
    public static final byte OPTION_START = 1;
    /** Joystick: 2 up, 3 down, 4 left, 5 right (OPTION_MOVE + RockerView direction), 6 stop. */
    public static final byte OPTION_MOVE = 1;
    public static final byte OPTION_STOP = 6;
    public static final byte OPTION_FIRE = 7;
    public static final byte OPTION_ADD_SHELL = 8;
    public static final byte OPTION_DEPLANE = 9;
    public static final byte OPTION_AUTO_FIRE = 10;

    private final DevilCastleMainAct mContext;
    private final DevilOperateLayoutBinding mBinding;
    /** Seat (1 to 4) of this user's game, or of the start pressed last. */
    private int mSeat = 1;
    private boolean mAutoFire;
    private Dialog mDeplaneDlg;
    /** User id at each seat: this user's at the seat of its start, others as the room's messages name them. */
    private final String[] mSeatUsers = new String[4];

    public DevilOperationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = (DevilCastleMainAct) context;
        mBinding = DevilOperateLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        TextView[] starts = {mBinding.stvStartGamePlayer1, mBinding.stvStartGamePlayer2, mBinding.stvStartGamePlayer3, mBinding.stvStartGamePlayer4};
        TextView[] addFires = {mBinding.stvAddFire1, mBinding.stvAddFire2, mBinding.stvAddFire3, mBinding.stvAddFire4};
        TextView[] deplanes = {mBinding.stvPlayer1Deplane, mBinding.stvPlayer2Deplane, mBinding.stvPlayer3Deplane, mBinding.stvPlayer4Deplane};
        for (int i = 0; i < 4; i++) {
            int seat = i + 1;
            starts[i].setOnClickListener(click(v -> {
                mSeat = seat;
                send(OPTION_START, "");
            }));
            addFires[i].setOnClickListener(click(v -> showBuyShell()));
            deplanes[i].setOnClickListener(click(v -> onUserDeplane()));
        }
        mBinding.rockerView.setOnDirectionListener(direction -> {
            View[] arrows = {mBinding.eventIvUp, mBinding.eventIvDown, mBinding.eventIvLeft, mBinding.eventIvRight};
            for (int i = 0; i < arrows.length; i++) {
                arrows[i].setSelected(direction == i + 1);
            }
            send(direction == RockerView.DIRECTION_CENTER ? OPTION_STOP : (byte) (OPTION_MOVE + direction), "");
        });
        mBinding.ivDevilFire.setShortClickListener(v -> send(OPTION_FIRE, ""));
        mBinding.ivDevilFire.setLongClickRepeatListener(v -> send(OPTION_FIRE, ""), 250);
        mBinding.ivAutoFire.setOnClickListener(click(v -> {
            mAutoFire = !mAutoFire;
            mBinding.ivAutoFire.setSelected(mAutoFire);
            send(OPTION_AUTO_FIRE, mAutoFire ? "1" : "0");
        }));
        mBinding.ivHowPlay.setOnClickListener(click(v -> mContext.showPlayTipDlg()));
        mBinding.ivClose.setOnClickListener(click(v -> mContext.onBackPressed()));
        mBinding.assetsViewCoin.setOnClickListener(click(v -> mContext.showRechargeDlg(mContext.getString(R.string.charge_coin), false)));
        mBinding.assetsViewIntegral.setOnClickListener(click(v -> mContext.showRechargeDlg(mContext.getString(R.string.charge_coin), true)));
        setPlayState(0);
    }

    private static OnSingleClickListener click(View.OnClickListener listener) {
        return new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                listener.onClick(v);
            }
        };
    }

    /** Sends a command for this user's seat; a count (extra) goes first, as "n@#seat". */
    private void send(byte type, String extra) {
        if (CoreOptionUtil.getInstance(mContext).isClientEnable()) {
            String target = extra.isEmpty() ? String.valueOf(mSeat) : extra + Constans.BARRAGE_SPLITE_REGEX + mSeat;
            CoreOptionUtil.getInstance(mContext).devilOptionMessage(type, mContext.roomId, target);
        } else {
            Toaster.toast(mContext.getString(R.string.net_server_broken));
        }
    }

    /** The shell choices of the room; the chosen one is bought for this user's seat. */
    private void showBuyShell() {
        Dialog[] dialog = new Dialog[1];
        dialog[0] = DevilDialogUtils.showBuyShellDlg(mContext, mContext.getFireList(), (bean, position) -> {
            dialog[0].dismiss();
            send(OPTION_ADD_SHELL, String.valueOf(bean.bullet));
        });
    }

    /** Asks before leaving the machine; the confirm sends the leave command and shows settling. */
    public void onUserDeplane() {
        mDeplaneDlg = DevilDialogUtils.showDeplanePressDlg(mContext, mContext.getString(R.string.devil_sure_deplane_title),
                mContext.getString(R.string.devil_sure_deplane_message), mContext.getString(R.string.devil_deplane), v -> {
                    mDeplaneDlg.dismiss();
                    if (v.getId() == R.id.tv_positive) {
                        send(OPTION_DEPLANE, "");
                        mBinding.llDeplanePress.setVisibility(VISIBLE);
                        mContext.uploadMachinePic();
                    }
                });
    }

    /** 0 shows the seats' start buttons, 1 the controls of this user's game, 2 neither. */
    public void setPlayState(int state) {
        mContext.playState = state;
        mBinding.llStartPlay.setVisibility(state == 0 ? VISIBLE : GONE);
        int playing = state == 1 ? VISIBLE : GONE;
        mBinding.rlArrow.setVisibility(playing);
        mBinding.rlFire.setVisibility(playing);
        mBinding.llAddFire.setVisibility(playing);
        if (state != 1) {
            mBinding.llDeplanePress.setVisibility(GONE);
        }
    }

    public void setCountdown(int seconds) {
        mBinding.tvCountdown.setText(seconds > 0 ? String.valueOf(seconds) : "");
    }

    /**
     * A player starts (playing) or ends at a seat: this user at the seat of its start with its
     * avatar, name and level, another player at the first free seat under the id its message names.
     */
    public void setSeatPlayer(String userId, boolean playing) {
        boolean self = userId.equals(UserUtils.getUserId(mContext));
        int seat = playing && self ? mSeat - 1 : Arrays.asList(mSeatUsers).indexOf(playing ? null : userId);
        if (seat < 0 || playing && !self && Arrays.asList(mSeatUsers).contains(userId)) {
            return;
        }
        mSeatUsers[seat] = playing ? userId : null;
        ImageView[] avatars = {mBinding.civUser1, mBinding.civUser2, mBinding.civUser3, mBinding.civUser4};
        TextView[] names = {mBinding.stvUser1, mBinding.stvUser2, mBinding.stvUser3, mBinding.stvUser4};
        ImageView[] levels = {mBinding.imageUserLevel1, mBinding.imageUserLevel2, mBinding.imageUserLevel3, mBinding.imageUserLevel4};
        boolean mine = playing && self;
        ViewHelper.display(mine ? UserUtils.getPortrait(mContext) : null, avatars[seat], R.drawable.holder_avatar);
        names[seat].setText(!playing ? "" : mine ? UserUtils.getShowUserName(UserUtils.getNickName(mContext)) : userId);
        int level = mine ? UserUtils.getUserLevel(mContext) : 0;
        levels[seat].setVisibility(level > 0 ? VISIBLE : GONE);
        if (level > 0) {
            levels[seat].setImageResource(UserUtils.getUserImgLv(level));
        }
    }

    /** 0 good, 1 fair, 2 bad, with the rooms' headers' icons. */
    public void setNetState(int level) {
        mBinding.stvNetState.setImageResource(level == 0 ? R.drawable.ic_room_net_state_good
                : level == 1 ? R.drawable.ic_room_net_state_normal : R.drawable.ic_room_net_state_bad);
    }

    public void setTime(String time) {
        mBinding.tvTime.setText(time);
    }

    public void refreshAssets() {
        mBinding.assetsViewCoin.refresh();
        mBinding.assetsViewIntegral.refresh();
    }

    /** The seat of this user's running game, as the room login names it on coming back. */
    public void restoreSeat(int seat) {
        mSeat = seat;
        setSeatPlayer(UserUtils.getUserId(mContext), true);
    }

    /** The seat to start again after a win. */
    public void startAgain() {
        send(OPTION_START, "");
    }
}
