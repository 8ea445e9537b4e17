/*
 * Counts the push prize pool's amount up in a TextView. poolSumNumber holds the amount of the
 * latest pool reply, shared by the screens that show it; show starts a one-second count from 0
 * to it the first time, hands the running count to each tile bound meanwhile, and afterwards
 * just writes the amount.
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
     * returns the given one, which textView follows while it runs or, once it has ended, writing
     * the final amount.
     */
    public static ValueAnimator show(TextView textView, ValueAnimator animator) {
        if (animator == null) {
            // counts to the latest amount, so a pool reply that comes while it runs is reached
            animator = ValueAnimator.ofObject((fraction, start, end) -> (long) ((double) fraction * poolSumNumber), 0L, poolSumNumber);
            animator.setDuration(1000);
            animator.addUpdateListener(new PushPoolNumUpdateListener(textView));
            animator.start();
        } else if (animator.isRunning()) {
            // a tile bound while the count runs follows it too
            animator.addUpdateListener(new PushPoolNumUpdateListener(textView));
        } else {
            textView.setText(String.valueOf(poolSumNumber));
        }
        return animator;
    }
}
