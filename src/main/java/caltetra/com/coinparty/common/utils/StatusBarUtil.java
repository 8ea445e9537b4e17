/*
 * Status bar measurements: getStatusBarHeight reads the system's status_bar_height dimension
 * (0 when the system has none).
 */
package caltetra.com.coinparty.common.utils;

import android.content.Context;

public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
