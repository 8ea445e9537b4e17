/*
 * The prize-pool strip of coin-pusher rooms of level 2 and above. It appears while the user
 * plays. When a linked pool opens (startLinkReward) it names the pool and counts down timeLess,
 * the seconds the pool stays open; a repair pauses the count, and endLinkReward or gameOver
 * closes it.
 */
package caltetra.com.coinparty.modular.grabdoll.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import caltetra.com.coinparty.R;

public class PushPrizePoolView extends FrameLayout {
    /**
     * How long a linked pool stays open, in seconds.
     */
    public static final int LINK_REWARD_TIME = 60;

    /**
     * Seconds left in the open pool; 0 when no pool is open.
     */
    public int timeLess;
    private String mPoolName;
    private boolean mPushFix;
    private final TextView mTvPool;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mPushFix && timeLess > 0) {
                timeLess--;
            }
            showPool();
            if (timeLess > 0) {
                postDelayed(this, 1000);
            }
        }
    };

    public PushPrizePoolView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mTvPool = new TextView(context);
        mTvPool.setTextColor(Color.WHITE); // read over the strip's dark background
        addView(mTvPool, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setVisibility(GONE);
    }

    public void startGame() {
        setVisibility(VISIBLE);
        showPool();
    }

    public void gameOver() {
        setVisibility(GONE);
    }

    public void startLinkReward(String poolName) {
        mPoolName = poolName;
        timeLess = LINK_REWARD_TIME;
        removeCallbacks(mTick);
        postDelayed(mTick, 1000);
        showPool();
    }

    public void endLinkReward(String poolName) {
        removeCallbacks(mTick);
        timeLess = 0;
        showPool();
    }

    public void setPushFix(boolean fix) {
        mPushFix = fix;
    }

    /**
     * Entering a room whose pool is already open.
     */
    public void startInRoomState(String poolName, boolean isFix) {
        setPushFix(isFix);
        startLinkReward(poolName);
    }

    private void showPool() {
        mTvPool.setText(timeLess > 0 ? getContext().getString(R.string.claw_push_pool_open, mPoolName, timeLess) : "");
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
