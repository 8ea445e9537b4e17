/*
 * Counts the push prize pool's amount up in a TextView. poolSumNumber holds the amount of the
 * latest pool reply, shared by the screens that show it; show starts a one-second count from 0
 * to it the first time (while no animator runs yet) and afterwards just writes the amount.
 */
package caltetra.com.coinparty.main.game.levelroom;

import android.animation.ValueAnimator;
import android.widget.TextView;

public class PushPoolNumUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static long poolSumNumber;

    private final TextView mTextView;

    public PushPoolNumUpdateListener(TextView textView) {
        mTextView = textView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        mTextView.setText(String.valueOf((long) animation.getAnimatedValue()));
    }

    /**
     * Shows the pool in textView: with no animator yet, starts and returns a new count; else
     * returns the given one, writing the final amount once it has ended.
     */
    public static ValueAnimator show(TextView textView, ValueAnimator animator) {
        if (animator == null) {
            animator = ValueAnimator.ofObject((fraction, start, end) -> (long) ((long) start + fraction * ((long) end - (long) start)),
                    0L, poolSumNumber);
            animator.setDuration(1000);
            animator.addUpdateListener(new PushPoolNumUpdateListener(textView));
            animator.start();
        } else if (!animator.isRunning()) {
            textView.setText(String.valueOf(poolSumNumber));
        }
        return animator;
    }
}
