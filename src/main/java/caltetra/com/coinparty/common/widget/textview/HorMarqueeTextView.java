/*
 * A one-line TextView that scrolls its text horizontally as a marquee, always, as if focused.
 */
package caltetra.com.coinparty.common.widget.textview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HorMarqueeTextView extends AppCompatTextView {

    public HorMarqueeTextView(Context context) {
        this(context, null);
    }

    public HorMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
