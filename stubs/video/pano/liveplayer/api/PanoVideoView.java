/* Stand-in for the Pano live player SDK (not served by Maven Central): the SurfaceView a player renders into. */
package video.pano.liveplayer.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class PanoVideoView extends SurfaceView {
    private Constants.ScalingType mScalingType = Constants.ScalingType.Fit;

    public PanoVideoView(Context context) {
        super(context);
    }

    public PanoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScalingType(Constants.ScalingType scalingType) {
        mScalingType = scalingType;
    }

    public Constants.ScalingType getScalingType() {
        return mScalingType;
    }

    public void release() {
    }
}
