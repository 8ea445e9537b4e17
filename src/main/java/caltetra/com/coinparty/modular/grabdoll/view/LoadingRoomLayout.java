/*
 * Loading overlay of the claw and coin-pusher rooms (room_loading_layout): the room's description
 * and a progress bar that onVideoLoading runs from 50 to 950 in one second; videoComplete hides
 * the overlay. The close icon acts as the back key; the overlay swallows touches meanwhile. The
 * coin-pusher guide parts of the layout stay hidden.
 */
package caltetra.com.coinparty.modular.grabdoll.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.databinding.RoomLoadingLayoutBinding;

public class LoadingRoomLayout extends FrameLayout {
    private final RoomLoadingLayoutBinding mBinding;

    public LoadingRoomLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mBinding = RoomLoadingLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.cytPushGuide.setVisibility(GONE);
        mBinding.progressBarLoading.setMax(1000);
        mBinding.getRoot().setOnClickListener(v -> {
        });
        mBinding.ivClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                ((Activity) getContext()).onBackPressed();
            }
        });
    }

    public void setRoomDes(String des) {
        mBinding.tvRoomDes.setText(des);
    }

    public void onVideoLoading() {
        ValueAnimator animator = ValueAnimator.ofInt(50, 950);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            if (ActivityUtils.checkCanUse((Activity) getContext())) {
                mBinding.progressBarLoading.setProgress((int) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    public void videoComplete() {
        setVisibility(GONE);
    }
}
