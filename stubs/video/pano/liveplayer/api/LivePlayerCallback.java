/* Stand-in for the Pano live player SDK (not served by Maven Central): player events, each a no-op by default. */
package video.pano.liveplayer.api;

import android.graphics.Bitmap;
import android.os.Bundle;

import video.pano.liveplayer.api.model.PlayerStats;

public abstract class LivePlayerCallback {
    public void onError(PanoLivePlayer player, Constants.QResult result, String info, Bundle extraInfo) {
    }

    public void onVideoPlayStatusUpdate(PanoLivePlayer player, Constants.PlayStatus status, Constants.StatusChangeReason reason, Bundle extraInfo) {
    }

    public void onVideoSizeChanged(int width, int height) {
    }

    public void onStatsUpdate(PanoLivePlayer player, PlayerStats stats) {
    }

    public void onSnapshotComplete(PanoLivePlayer player, Bitmap bmp) {
    }
}
