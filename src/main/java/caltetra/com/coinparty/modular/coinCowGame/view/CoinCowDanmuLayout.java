/*
 * Danmu (bullet-comment) overlay for the coin-cow game screen, built on BaseDanmuLayout and tied
 * to the hosting CoinCowGameAct, from which it reads the room id, machine id and rules URL. The
 * game screen drives it: startPlayingStatus and gameOver move the hide-danmu toggle between two
 * heights, and videoComplete starts the comment feed once the video has finished.
 */
package caltetra.com.coinparty.modular.coinCowGame.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.modular.coinCowGame.act.CoinCowGameAct;
import caltetra.com.coinparty.modular.grabdoll.view.BaseDanmuLayout;
import caltetra.com.coinparty.modular.magicBall.utils.MagicBallDlgUtils;

public class CoinCowDanmuLayout extends BaseDanmuLayout {
    private CoinCowGameAct mContext;
    private View iv_how_play;


    public CoinCowDanmuLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The cast means this view can only be inflated inside a CoinCowGameAct; any other context
        // throws ClassCastException here.
        mContext = (CoinCowGameAct) context;
        initView();
    }

    @Override
    public void onHideSpeakClick() {
        showChatContentDialog(mContext.roomId, 10, mContext.macId);
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.danmu_coin_cow_layout, this);
        iv_how_play = findViewById(R.id.iv_how_play);
        iv_how_play.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                MagicBallDlgUtils.showArcadeHPlayDlg(mContext, mContext.ruleUrl, false);
            }
        });
        // Called only after the inflate above, so this layout's child views already exist when the
        // base listeners are attached.
        super.initListener();
    }

    public void startPlayingStatus() {
        if (tv_hide_danmu != null) {
            // The cast requires the toggle's parent to supply margin params; while playing the
            // toggle sits 200dp up, and gameOver puts it back at 96dp.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tv_hide_danmu.getLayoutParams();
            layoutParams.bottomMargin = DensityUtils.dp2px(200);
            tv_hide_danmu.setLayoutParams(layoutParams);
        }
    }

    public void gameOver() {
        if (tv_hide_danmu != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tv_hide_danmu.getLayoutParams();
            layoutParams.bottomMargin = DensityUtils.dp2px(96);
            tv_hide_danmu.setLayoutParams(layoutParams);
        }
    }

    public void videoComplete() {
        // The flag is set before the fetch and the state refresh, so both run with the finished
        // state already recorded.
        isVideoComplete = true;
        getLastDanmu(mContext.roomId, 10);
        setCommentViewState();
    }
}
