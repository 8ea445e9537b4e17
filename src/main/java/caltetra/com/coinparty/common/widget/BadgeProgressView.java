/*
 * A badge's progress: a rounded bar filled to have/rule with the text "have/rule" over it.
 */
package caltetra.com.coinparty.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import caltetra.com.coinparty.common.utils.DensityUtils;

/**
 * setValues stores both numbers and calls invalidate, so the next onDraw repaints the whole bar
 * from them. onDraw paints three layers with one shared Paint, setting its colour before each: a
 * translucent dark track over the full size, then the yellow fill over the left share of the
 * width, then the white count text.
 */
public class BadgeProgressView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mHave;
    private int mRule;

    public BadgeProgressView(Context context) {
        this(context, null);
    }

    public BadgeProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(DensityUtils.dp2px(context, 10));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setValues(int have, int rule) {
        mHave = have;
        mRule = rule;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height as corner radius gives both bars fully round ends.
        float r = getHeight() / 2f;
        mPaint.setColor(0x66000000);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), r, r, mPaint);
        // Example: have 3, rule 4 fills 0.75 of the width; have 6, rule 4 is capped at 1. A rule
        // of 0 or less skips the division and leaves the fill empty.
        float part = mRule > 0 ? Math.min(1f, (float) mHave / mRule) : 0f;
        mPaint.setColor(0xFFFEBB2C);
        canvas.drawRoundRect(0, 0, getWidth() * part, getHeight(), r, r, mPaint);
        mPaint.setColor(Color.WHITE);
        // The ascent is negative, so subtracting half of descent plus ascent moves the baseline
        // down far enough to centre the glyphs on the bar's middle.
        canvas.drawText(mHave + "/" + mRule, getWidth() / 2f, r - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
    }
}
