/*
 * Shows a loading overlay for a room video. onVideoLoading animates a progress bar from 50 to 950
 * over one second, videoComplete hides the overlay root, and the close icon sends a back press to
 * the hosting BaseActivity. The activity is taken from the context, so the view must be inflated
 * inside a BaseActivity.
 */
package caltetra.com.coinparty.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.DecimalUtils;

public class ComRoomLoadingLayout extends FrameLayout {
    /**
     * Cast from the constructor's context; any other context type makes init throw
     * ClassCastException.
     */
    private BaseActivity baseActivity;

    public ComRoomLoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Only the two-argument constructor exists, so this view is always built with an attribute
        // set, as layout inflation does.
        super(context, attrs, 0);
        init(context);
    }

    private ProgressBar progressBarLoading;
    private View mRlLoadingRoot;
    private View iv_close;

    /**
     * 动画1秒内完成 进度条从50到950
     */
    private void startLoadingAnim() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(50, 950);
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setRepeatCount(0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // DecimalUtils turns each animated float into an int. Updates are skipped once
                // ActivityUtils.checkCanUse rejects the activity.
                int value = DecimalUtils.getInt(animation.getAnimatedValue().toString());
                if (ActivityUtils.checkCanUse(baseActivity)) {
                    progressBarLoading.setProgress(value);
                }
            }
        });
        valueAnimator.start();
    }

    private void init(Context context) {
        baseActivity = (BaseActivity) context;
        LayoutInflater.from(context).inflate(R.layout.view_room_loading, this);
        progressBarLoading = findViewById(R.id.progressBar_loading);
        mRlLoadingRoot = findViewById(R.id.rl_loading_root);
        iv_close = findViewById(R.id.iv_loading_close);

        // An empty listener makes the root clickable, so taps on the overlay are consumed and do
        // not reach the views underneath.
        mRlLoadingRoot.setOnClickListener(view -> {
        });
        iv_close.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (baseActivity != null) {
                    baseActivity.onBackPressed();
                }
            }
        });
    }

    /**
     * Each call starts a new animator; nothing keeps or cancels earlier ones.
     */
    public void onVideoLoading() {
        startLoadingAnim();
    }

    public void videoComplete() {
        mRlLoadingRoot.setVisibility(GONE);
    }
}
