/*
 * The repair notice of a push-coin room: a panel centred over the room with a headline, a
 * sub-line and an optional tip. The headline string is formatted with the seconds left. With
 * countDown the seconds go down once a second in the headline; either way the panel closes when
 * they run out, a new notice replaces the one showing, and gameOver closes it at once.
 */
package caltetra.com.coinparty.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PushFixToastUtils {

    private final Activity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private LinearLayout mPanel;
    private TextView mTvMain;
    private TextView mTvSub;
    private TextView mTvTip;
    private int mMainResId;
    private int mSecondsLeft;
    private boolean mCountDown;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mSecondsLeft--;
            if (mSecondsLeft <= 0) {
                gameOver();
                return;
            }
            if (mCountDown) {
                mTvMain.setText(mActivity.getString(mMainResId, mSecondsLeft));
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    public PushFixToastUtils(Context context) {
        mActivity = (Activity) context;
    }

    public void toast(int seconds, int mainResId, String sub, String tip) {
        toast(seconds, mainResId, sub, tip, true);
    }

    public void toast(int seconds, int mainResId, String sub, String tip, boolean countDown) {
        mHandler.removeCallbacks(mTick);
        if (mPanel == null) {
            createPanel();
        }
        mMainResId = mainResId;
        mSecondsLeft = seconds;
        mCountDown = countDown;
        mTvMain.setText(mActivity.getString(mainResId, seconds));
        mTvSub.setText(sub);
        mTvTip.setText(tip);
        mTvTip.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        mPanel.setVisibility(View.VISIBLE);
        mHandler.postDelayed(mTick, 1000);
    }

    /** Closes the notice and stops its countdown. */
    public void gameOver() {
        mHandler.removeCallbacks(mTick);
        if (mPanel != null) {
            mPanel.setVisibility(View.GONE);
        }
    }

    private void createPanel() {
        mPanel = new LinearLayout(mActivity);
        mPanel.setOrientation(LinearLayout.VERTICAL);
        mPanel.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = DensityUtils.dp2px(mActivity, 14);
        mPanel.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(DensityUtils.dp2px(mActivity, 10));
        mPanel.setBackground(background);
        mTvMain = addLine(16);
        mTvSub = addLine(13);
        mTvTip = addLine(12);
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        content.addView(mPanel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private TextView addLine(int textSizeSp) {
        TextView tv = new TextView(mActivity);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(textSizeSp);
        tv.setGravity(Gravity.CENTER);
        mPanel.addView(tv);
        return tv;
    }
}
