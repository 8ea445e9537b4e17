/*
 * Danmu (bullet comment) bar for the magic ball room, built on BaseDanmuLayout. It reads the room
 * id, machine id and rule URL from the hosting MagicBallAct. Its how-to-play button opens the
 * portrait help dialog, and videoComplete marks the video ready, then fetches the latest danmu and
 * refreshes the comment view.
 */
package caltetra.com.coinparty.modular.magicBall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.modular.grabdoll.view.BaseDanmuLayout;
import caltetra.com.coinparty.modular.magicBall.act.MagicBallAct;
import caltetra.com.coinparty.modular.magicBall.utils.MagicBallDlgUtils;

public class MagicBallDanmuLayout extends BaseDanmuLayout {
    private MagicBallAct mContext;
    private View iv_how_play;

    public MagicBallDanmuLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The cast means this layout can only be inflated inside MagicBallAct; any other host
        // throws ClassCastException here.
        mContext = (MagicBallAct) context;
        initView();
    }

    @Override
    public void onHideSpeakClick() {
        // Passes the same literal 8 that videoComplete uses with getLastDanmu.
        showChatContentDialog(mContext.mRoomId, 8, mContext.macId);
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.danmu_magic_ball_layout, this);
        iv_how_play = findViewById(R.id.iv_how_play);

        iv_how_play.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                MagicBallDlgUtils.showArcadeHPlayDlg(mContext,mContext.ruleUrl,false);
            }
        });

        // Base listeners are attached only after the layout is inflated, so the views they look up
        // already exist.
        super.initListener();
    }

    public void videoComplete() {
        isVideoComplete = true;
        getLastDanmu(mContext.mRoomId, 8);

        setCommentViewState();
    }
}
