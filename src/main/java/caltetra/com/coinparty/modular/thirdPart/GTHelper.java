/*
 * Stand-in for the Getui push SDK, which the build does not include: init registers nothing and
 * only logs, so the app runs without push notifications.
 */
package caltetra.com.coinparty.modular.thirdPart;

import android.content.Context;

import caltetra.com.coinparty.common.utils.Log;

public class GTHelper {

    public static void init(Context context) {
        Log.v("GTHelper", "push service not available; " + context.getPackageName() + " runs without it");
    }
}
