/*
 * A one-line TextView that scrolls its text from the right edge out to the left, over and over,
 * once startScroll is called; stopScroll puts the text back at its start. The speed is fixed in
 * pixels per second, so longer text takes longer to pass.
 */
package caltetra.com.coinparty.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import caltetra.com.coinparty.common.utils.DensityUtils;

public class MarqueeTextView extends AppCompatTextView {
    private static final float SPEED_DP_PER_SECOND = 60f;
    private ValueAnimator mAnimator;
    /** Starts the scroll once a layout has given the view its width, the right edge it enters from. */
    private final Runnable mStartLaidOut = () -> {
        if (getWidth() > 0) {
            startScroll();
        }
    };

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    /** Replaces the text and puts it back at its start; the caller decides whether it scrolls. */
    public void setShowText(String text) {
        stopScroll();
        setText(text);
    }

    public void startScroll() {
        stopScroll();
        if (getWidth() == 0) {
            post(mStartLaidOut);
            return;
        }
        int from = -getWidth();
        int to = (int) getPaint().measureText(getText().toString());
        mAnimator = ValueAnimator.ofInt(from, to);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setDuration((long) ((to - from) * 1000f / DensityUtils.dp2px(getContext(), SPEED_DP_PER_SECOND)));
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(animation -> scrollTo((int) animation.getAnimatedValue(), 0));
        mAnimator.start();
    }

    public void stopScroll() {
        removeCallbacks(mStartLaidOut);
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        scrollTo(0, 0);
    }

    public void pauseScroll() {
        if (mAnimator != null) {
            mAnimator.pause();
        }
    }

    public void resumeScroll() {
        if (mAnimator == null) {
            startScroll();
        } else {
            mAnimator.resume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScroll();
        super.onDetachedFromWindow();
    }
}
