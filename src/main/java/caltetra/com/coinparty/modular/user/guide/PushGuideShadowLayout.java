/*
 * The dimmed layer laid over a coin-pusher room while it loads with the tutorial hint: a
 * half-transparent black frame that holds whatever hint views are placed in it.
 */
package caltetra.com.coinparty.modular.user.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PushGuideShadowLayout extends FrameLayout {

    public PushGuideShadowLayout(Context context) {
        this(context, null);
    }

    public PushGuideShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x99000000);
    }
}
