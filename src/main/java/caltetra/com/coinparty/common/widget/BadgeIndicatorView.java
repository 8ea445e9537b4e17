/*
 * The page dots under the badge pager: setCount(count, position) draws count dots, the one at
 * position highlighted and wider.
 */
package caltetra.com.coinparty.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import caltetra.com.coinparty.common.utils.DensityUtils;

public class BadgeIndicatorView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mDot;
    private int mCount;
    private int mPosition;

    public BadgeIndicatorView(Context context) {
        this(context, null);
    }

    public BadgeIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDot = DensityUtils.dp2px(context, 6);
    }

    public void setCount(int count, int position) {
        mCount = count;
        mPosition = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // every dot is mDot wide with mDot between them; the current one is twice as wide
        float total = (mCount * 2 - 1) * mDot + mDot;
        float x = (getWidth() - total) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            float w = i == mPosition ? mDot * 2 : mDot;
            mPaint.setColor(i == mPosition ? Color.WHITE : 0x66FFFFFF);
            canvas.drawRoundRect(x, cy - mDot / 2f, x + w, cy + mDot / 2f, mDot / 2f, mDot / 2f, mPaint);
            x += w + mDot;
        }
    }
}
