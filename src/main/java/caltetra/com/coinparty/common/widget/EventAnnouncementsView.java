/*
 * Shows a one-line announcement with an icon, and scrolls the text as a marquee only when its
 * measured width exceeds the view's width minus 28 dp. The available width is worked out once, on
 * the first size change, and setText repeats the check whenever the text changes. pause, resume
 * and stop forward to the marquee.
 */
package caltetra.com.coinparty.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.TextViewUtils;

public class EventAnnouncementsView extends FrameLayout {

    private static final String TAG = "EventAnnouncementsView";

    private MarqueeTextView mTv;
    /**
     * True when the last measured text was wider than mWidth; resume checks it so that short text
     * never starts moving.
     */
    private boolean mCanScroll;

    /**
     * Stays 0 until the first size change; once set, later size changes are ignored.
     */
    private int mWidth;
    private ImageView mIv;

    public EventAnnouncementsView(@NonNull Context context) {
        this(context, null);
    }

    public EventAnnouncementsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EventAnnouncementsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.weight_event_announcements, this);
        mIv = findViewById(R.id.iv);
        mTv = findViewById(R.id.tv);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mWidth == 0) {
            // Example: in a 400 px view where 28 dp comes to 56 px, 344 px remain, so text
            // measuring 500 px scrolls and text measuring 300 px stays still.
            mWidth = w - DensityUtils.dp2px(getContext(), 28);
            mCanScroll = TextViewUtils.measureTextWidth(mTv) > mWidth;
            if (!mCanScroll) {
                mTv.stopScroll();
            } else {
                mTv.startScroll();
            }
        }
    }

    public void setText(String text) {
        // Identical text returns early, so an unchanged announcement does not restart the scroll.
        if (TextUtils.equals(text, mTv.getText().toString())) return;
        mTv.setShowText(text);
        // Before layout mWidth is still 0, so the scroll decision is left to onSizeChanged.
        if (mWidth > 0) {
            mCanScroll = TextViewUtils.measureTextWidth(mTv) > mWidth;
            if (mCanScroll) {
                mTv.startScroll();
            } else {
                mTv.stopScroll();
            }
        }
    }

    public String getText() {
        return mTv.getText().toString();
    }

    public void stop() {
        mTv.stopScroll();
    }

    public void pause() {
        mTv.pauseScroll();
    }

    public void resume() {
        if (mCanScroll) mTv.resumeScroll();
    }
}
