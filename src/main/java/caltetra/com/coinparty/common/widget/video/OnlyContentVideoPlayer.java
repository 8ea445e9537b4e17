/*
 * A video player that shows only the video content: no title bar, progress or buttons, as for the
 * coin-pusher guide video, whose screen drives play and pause itself.
 */
package caltetra.com.coinparty.common.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OnlyContentVideoPlayer extends StandardGSYVideoPlayer {
    public OnlyContentVideoPlayer(Context context) {
        super(context);
    }

    public OnlyContentVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
