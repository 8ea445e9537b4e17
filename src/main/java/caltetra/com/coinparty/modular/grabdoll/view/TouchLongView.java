/*
 * The devil-castle fire button: a LongEventImageView that fires on a tap and keeps firing while
 * held.
 */
package caltetra.com.coinparty.modular.grabdoll.view;

import android.content.Context;
import android.util.AttributeSet;

public class TouchLongView extends LongEventImageView {

    public TouchLongView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
