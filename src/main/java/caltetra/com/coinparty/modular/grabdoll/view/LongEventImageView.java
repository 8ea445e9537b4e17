/*
 * An image button that tells a tap from a hold. A tap released before the long-press timeout
 * calls the ShortClickListener; a hold calls the LongClickRepeatListener at once and then every
 * interval until the finger lifts. Without a short-click listener the repeat starts on the press
 * itself. Optionally it plays the click sound and dims itself while pressed.
 */
package caltetra.com.coinparty.modular.grabdoll.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.modular.grabdoll.utils.MediaController;

public class LongEventImageView extends AppCompatImageView {

    public interface ShortClickListener {
        void onClick(View imageView);
    }

    public interface LongClickRepeatListener {
        void repeatAction(View view);
    }

    private ShortClickListener mShortClickListener;
    private LongClickRepeatListener mRepeatListener;
    private long mRepeatInterval = 300;
    private boolean mPlaySound = true;
    private boolean mClickViewState;
    /**
     * True once the hold turned into repeats, so the release is not also taken as a tap.
     */
    protected boolean mRepeating;

    private final Runnable mRepeatRunnable = new Runnable() {
        @Override
        public void run() {
            mRepeating = true;
            if (mRepeatListener != null) {
                mRepeatListener.repeatAction(LongEventImageView.this);
            }
            postDelayed(this, mRepeatInterval);
        }
    };

    public LongEventImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setShortClickListener(ShortClickListener listener) {
        mShortClickListener = listener;
    }

    public void setLongClickRepeatListener(LongClickRepeatListener listener) {
        mRepeatListener = listener;
    }

    public void setLongClickRepeatListener(LongClickRepeatListener listener, long intervalMs) {
        mRepeatListener = listener;
        mRepeatInterval = intervalMs;
    }

    public void setPlaySound(boolean playSound) {
        mPlaySound = playSound;
    }

    public void setClickViewState(boolean clickViewState) {
        mClickViewState = clickViewState;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() && event.getAction() == MotionEvent.ACTION_DOWN) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mRepeating = false;
                if (mPlaySound) {
                    MediaController.getInstance().playActionMusic(getContext(), R.raw.move_short);
                }
                if (mClickViewState) {
                    setAlpha(0.5f);
                }
                postDelayed(mRepeatRunnable, mShortClickListener == null ? 0 : ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(mRepeatRunnable);
                if (mClickViewState) {
                    setAlpha(1f);
                }
                if (!mRepeating && isEnabled() && event.getAction() == MotionEvent.ACTION_UP && mShortClickListener != null) {
                    mShortClickListener.onClick(this);
                }
                onRelease(mRepeating);
                return true;
            default:
                return true;
        }
    }

    /**
     * Called when the finger lifts or the gesture is taken away; repeated tells whether the hold
     * produced repeats.
     */
    protected void onRelease(boolean repeated) {
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mRepeatRunnable);
        super.onDetachedFromWindow();
    }
}
