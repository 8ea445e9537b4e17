/*
 * RecyclerView tweaks: setNoSupportsChangeAnimations stops the item animator from cross-fading
 * items on notifyItemChanged, so refreshed rows do not flicker.
 */
package caltetra.com.coinparty.common.utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public class RecyclerViewUtils {

    public static void setNoSupportsChangeAnimations(RecyclerView recyclerView) {
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }
}
