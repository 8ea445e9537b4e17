/*
 * A badge's avatar with its decoration frame: the avatar-and-frame view (HeadFrameImageView)
 * as the badge dialogs show it, filled with setUrl.
 */
package caltetra.com.coinparty.common.widget;

import android.content.Context;
import android.util.AttributeSet;

public class DecorationAvatarImageView extends HeadFrameImageView {
    public DecorationAvatarImageView(Context context) {
        super(context);
    }

    public DecorationAvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
