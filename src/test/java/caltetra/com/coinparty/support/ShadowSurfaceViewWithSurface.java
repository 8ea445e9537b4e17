/*
 * Test support: Robolectric's SurfaceView holder answers getSurface() with null, while on a device
 * a SurfaceView's holder always holds its Surface; a room that releases that surface when it exits
 * (GemGameAct.exitRoom) needs it. This shadow gives each SurfaceView a holder with a Surface.
 * Used through @Config(shadows = ...) by the tests that leave such a room.
 */
package caltetra.com.coinparty.support;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class ShadowSurfaceViewWithSurface extends ShadowSurfaceView {
    private final FakeSurfaceHolder mHolder = new FakeSurfaceHolder() {
        private Surface mSurface;

        @Override
        public Surface getSurface() {
            if (mSurface == null) {
                mSurface = new Surface(new SurfaceTexture(0));
            }
            return mSurface;
        }
    };

    @Override
    @Implementation
    protected SurfaceHolder getHolder() {
        return mHolder;
    }

    @Override
    public FakeSurfaceHolder getFakeSurfaceHolder() {
        return mHolder;
    }
}
