/*
 * A span that draws and measures its text with a given Typeface (e.g. the number font).
 */
package caltetra.com.coinparty.common.widget.textview;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class CustomTypefaceSpan extends MetricAffectingSpan {
    private final Typeface mTypeface;

    public CustomTypefaceSpan(Typeface typeface) {
        mTypeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        updateMeasureState(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        if (mTypeface != null) {
            paint.setTypeface(mTypeface);
        }
    }
}
