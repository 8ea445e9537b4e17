/*
 * Marks, at each coin-pusher start, whether an accessibility service (the way auto-clickers drive
 * the screen) is on, so that disputed coin taps of that game can be judged.
 */
package caltetra.com.coinparty.modular.grabdoll.utils;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import caltetra.com.coinparty.ApplicationEntrance;

public class PushAccessibilityUtils {
    /**
     * Whether an accessibility service was on when the current game started.
     */
    public static boolean sAccessibilityOn;

    public static void pushDisputeSign() {
        AccessibilityManager manager = (AccessibilityManager) ApplicationEntrance.getInstance().getSystemService(Context.ACCESSIBILITY_SERVICE);
        sAccessibilityOn = manager != null && manager.isEnabled();
    }
}
