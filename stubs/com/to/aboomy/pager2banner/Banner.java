/*
 * Stands in for pager2banner's Banner (com.to.aboomy.pager2banner), which no registry serves: a
 * banner strip over a ViewPager2 that turns to the next page every setAutoTurningTime ms while
 * it is attached and has pages (wrapping to the first after the last), until stopTurning.
 * getCurrentPager is the page on screen. Only the members the app calls.
 */
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends FrameLayout {
    private final ViewPager2 mPager;
    private long mAutoTurningTime;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = mPager.getAdapter();
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % count, true);
            }
            postDelayed(this, mAutoTurningTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager2(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setAutoTurningTime(long autoTurningTime) {
        mAutoTurningTime = autoTurningTime;
        return this;
    }

    public Banner setAdapter(RecyclerView.Adapter<?> adapter) {
        mPager.setAdapter(adapter);
        startTurning();
        return this;
    }

    public int getCurrentPager() {
        return mPager.getCurrentItem();
    }

    private void startTurning() {
        stopTurning();
        if (mAutoTurningTime > 0 && isAttachedToWindow()) {
            postDelayed(mTurn, mAutoTurningTime);
        }
    }

    public void stopTurning() {
        removeCallbacks(mTurn);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }
}
