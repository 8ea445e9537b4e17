/*
 * A TextView on a rounded, filled background whose colour callers change with setFillColor.
 */
package caltetra.com.coinparty.common.widget.textview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import caltetra.com.coinparty.common.utils.DensityUtils;

/**
 * A single GradientDrawable is the background for the view's whole life. setFillColor changes only
 * its colour, so the 4dp corners are kept.
 */
public class CommonShapeTextView extends AppCompatTextView {
    private final GradientDrawable mShape = new GradientDrawable();

    public CommonShapeTextView(Context context) {
        this(context, null);
    }

    public CommonShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShape.setCornerRadius(DensityUtils.dp2px(context, 4));
        // Colour 0 is fully transparent, so there is no visible fill until a caller sets one.
        mShape.setColor(0);
        setBackground(mShape);
    }

    public void setFillColor(int color) {
        mShape.setColor(color);
        invalidate();
    }

    /** The fill colour as text, e.g. "#F53A61". */
    public void setFillColor(String color) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". It throws
        // IllegalArgumentException on text it cannot parse.
        setFillColor(Color.parseColor(color));
    }
}
