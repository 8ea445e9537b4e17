/*
 * The horizontal progress bar of a room's task (e.g. coins pushed of the task's target), used
 * through the ProgressBar's setMax and setProgress.
 */
package caltetra.com.coinparty.common.widget.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class PushRoomTaskProgressView extends ProgressBar {
    public PushRoomTaskProgressView(Context context) {
        this(context, null);
    }

    public PushRoomTaskProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
