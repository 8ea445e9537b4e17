/*
 * Room header of the claw and coin-pusher rooms (view_grab_common_layout) on CommRoomHeaderLayout:
 * the current player, the countdown, the onlookers and the network level. The player's avatar is
 * a HeadFrameImageView (civ_user_header_holder), so setPlayingUserInfo fills it here. The close
 * icon acts as the back key; the player of this client is the hosting room's isSelfGaming.
 */
package caltetra.com.coinparty.modular.grabdoll.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.widget.CommRoomHeaderLayout;
import caltetra.com.coinparty.common.widget.HeadFrameImageView;
import caltetra.com.coinparty.modular.grabdoll.ui.GrabDollDetailActivity;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class GrabCommHeaderLayout extends CommRoomHeaderLayout {
    private HeadFrameImageView mUserHeader;
    private TextView mTvName;
    private ImageView mIvUserLevel;

    public GrabCommHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void initView() {
        LayoutInflater.from(baseActivity).inflate(R.layout.view_grab_common_layout, this);
        super.initHeadView();
        mUserHeader = findViewById(R.id.civ_user_header_holder);
        mTvName = findViewById(R.id.tv_name);
        mIvUserLevel = findViewById(R.id.iv_user_level);
        findViewById(R.id.iv_close).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                baseActivity.onBackPressed();
            }
        });
        tvPlayingUserStatus(false);
    }

    /**
     * Starts the onlooker and network loops for the room once its video shows.
     */
    public void videoComplete(int pRoomId, String pMac, int pRoomType) {
        mac = pMac;
        roomType = pRoomType;
        videoComplete(pRoomId);
    }

    @Override
    public void setPlayingUserInfo(int pUserId, int pUserLevel, int pEffectId, String pNickName, String pPortrait) {
        mUserHeader.setUrl(pPortrait, null);
        mUserHeader.setHighLevelBG(pUserLevel);
        UserUtils.setUserHeadClick(mUserHeader, String.valueOf(pUserId));
        mTvName.setText(UserUtils.getShowUserName(StringUtil.isEmpty(pNickName) ? "" : pNickName, 6));
        mIvUserLevel.setImageDrawable(ContextCompat.getDrawable(baseActivity, UserUtils.getUserLogo(pUserLevel)));
        tvPlayingUserStatus(true);
    }

    @Override
    protected boolean getSelfGaming() {
        return ((GrabDollDetailActivity) baseActivity).isSelfGaming();
    }
}
