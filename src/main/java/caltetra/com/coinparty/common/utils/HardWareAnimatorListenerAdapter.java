/*
 * Switches a view to a hardware layer while an animation runs and back to no layer when it ends.
 * The view is held weakly, so the listener does not keep it alive.
 */
package caltetra.com.coinparty.common.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.lang.ref.WeakReference;

public class HardWareAnimatorListenerAdapter  extends AnimatorListenerAdapter {
    private final WeakReference<View> view;

    public HardWareAnimatorListenerAdapter(View view) {
        this.view = new WeakReference<View>(view);

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The reference may already be cleared once the view has been collected, so each callback
        // checks it before use.
        if (view.get() != null) {
            view.get().setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        if (view.get() != null) {
            view.get().setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }
}
