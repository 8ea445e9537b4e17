/*
 * Top bar of the magic ball room, extending CommRoomHeaderLayout. Its close button either leaves
 * the room directly or, while the player is mid-game, first asks for confirmation through a
 * reusable dialog. The hosting MagicBallAct supplies the game state (isSelfGaming, tipDeplane,
 * macId) and performs the actual exit or upload.
 */
package caltetra.com.coinparty.modular.magicBall.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.dialog.CommonDialog;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.widget.CommRoomHeaderLayout;
import caltetra.com.coinparty.modular.magicBall.act.MagicBallAct;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;

public class MagicBallHeaderLayout extends CommRoomHeaderLayout {
    private MagicBallAct mContext;
    private Dialog userExitDlg;
    private View iv_close;

    public MagicBallHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void initView() {
        // mContext is assigned only here, so the close listener, getSelfGaming and onUserExit all
        // depend on initView having run first.
        mContext = (MagicBallAct) baseActivity;

        LayoutInflater.from(baseActivity).inflate(R.layout.view_header_magic_ball_layout, this);
        iv_close = findViewById(R.id.iv_close);

        super.initHeadView();
        initListener();
    }

    /**
     * mac and roomType are stored before delegating so the base videoComplete(status) works with
     * the new values.
     */
    public void videoComplete(int status, String mac, int mRoomType) {
        this.mac = mac;
        this.roomType = mRoomType;
        videoComplete(status);
    }

    private void initListener() {
        iv_close.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                UMStatisticsHelper.onEvent(mContext, "magic_button_tc");

                // Confirmation appears only when the player is gaming and tipDeplane is false. For
                // example, isSelfGaming true with tipDeplane true exits immediately.
                if (mContext.isSelfGaming && !mContext.tipDeplane) {
                    onUserExit();
                } else {
                    mContext.exitRoom();
                }
            }
        });
    }


    @Override
    public boolean getSelfGaming() {
        return mContext.isSelfGaming;
    }

    /**
     * Resetting the low-network counter to zero and forcing a recheck lets the network tip show
     * again.
     */
    public void resetNetTipCount() {
        mNetLowTipCount = 0;
        checkNetStateShowTip(mCurrentNetState, true);
    }

    public void onUserExit() {
        // The dialog is built once and kept. Later calls only show it again when it is not already
        // visible, so repeated taps never stack two dialogs.
        if (userExitDlg == null) {
            String title = mContext.getString(R.string.magic_ball_sure_exit_title);
            String message = mContext.getString(R.string.magic_ball_sure_exit_message);
            userExitDlg = new CommonDialog.Builder(mContext).setTitle(title).setMessage(message)
                    .setPositiveButton(mContext.getString(R.string.common_confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // On confirm, a non-null macId routes through onUserUploadPic(true)
                            // instead of exiting straight away.
                            if (mContext.macId != null) {
                                mContext.onUserUploadPic(true);
                            } else {
                                mContext.exitRoom();
                            }
                        }
                    })
                    .setNegativeButton(mContext.getString(R.string.continue_play),null)
                    .create();

            userExitDlg.show();
        } else if (!userExitDlg.isShowing()) {
            userExitDlg.show();
        }
    }
}
