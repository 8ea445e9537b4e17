/*
 * Converts dp sizes to pixels (and to sp) with the display metrics of the given context, or of
 * the application when none is given. Results are rounded to the nearest whole pixel.
 */
package caltetra.com.coinparty.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import caltetra.com.coinparty.ApplicationEntrance;

public class DensityUtils {

    public static int dp2px(float dp) {
        return dp2px(ApplicationEntrance.getInstance(), dp);
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dp2sp(Context context, float dp) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return Math.round(dp * dm.density / dm.scaledDensity);
    }
}
