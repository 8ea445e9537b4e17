/*
 * Top bar of the coin cow room on CommRoomHeaderLayout (player, countdown, onlookers, network).
 * Its close button leaves the room, asking first while this user plays.
 */
package caltetra.com.coinparty.modular.coinCowGame.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.widget.CommRoomHeaderLayout;
import caltetra.com.coinparty.modular.coinCowGame.act.CoinCowGameAct;

public class CoinCowHeaderLayout extends CommRoomHeaderLayout {

    public CoinCowHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void initView() {
        LayoutInflater.from(baseActivity).inflate(R.layout.view_header_magic_ball_layout, this);
        initHeadView();
        findViewById(R.id.iv_close).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                baseActivity.onBackPressed();
            }
        });
    }

    /** Stores mac and room type for the header's requests, then starts them for the room. */
    public void videoComplete(int roomId, String mac, int roomType) {
        this.mac = mac;
        this.roomType = roomType;
        videoComplete(roomId);
    }

    @Override
    protected boolean getSelfGaming() {
        return ((CoinCowGameAct) baseActivity).isSelfGaming;
    }
}
