/*
 * Reads the default display's pixel size through WindowManager and returns one dimension.
 * getScreenSize uses getRealMetrics, which includes the system bars, while getScreenSizeNoBar uses
 * getMetrics, which leaves out decor such as the navigation bar. Both can swap the two values to
 * answer in landscape terms.
 */
package caltetra.com.coinparty.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕工具类
 */
public class ScreenUtils {

    /**获取屏幕宽度*/
    public static int getScreenWidth(Context context) {
        // Width comes from the no-bar metrics, so this returns the same value as
        // getScreenWidthNoBar.
        return getScreenSizeNoBar(context, true, false);
    }

    /**获取屏幕高度*/
    public static int getScreenHeight(Context context) {
        // Height comes from the real metrics, so with an on-screen navigation bar it can be larger
        // than the no-bar height.
        return getScreenSize(context, false, false);
    }

    /**获取无底部按钮的屏幕宽度*/
    public static int getScreenWidthNoBar(Context context) {
        return getScreenSizeNoBar(context, true, false);
    }

    /**获取屏幕Size*/
    public static int getScreenSize(Context context, boolean isWidth, boolean isLandscape) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(metric);
        int width = metric.widthPixels;  // 屏幕宽度（像素）
        int height = metric.heightPixels;  // 屏幕高度（像素）

        // Swaps only when the metrics are portrait: 1080x1920 with isLandscape true gives width
        // 1920 and height 1080. Metrics that are already landscape are kept as they are.
        if (isLandscape && height > width) {
            //横向
            int t = width;
            width = height;
            height = t;
        }
        if (isWidth)
            return width;
        else
            return height;

    }
    /**获取无底部按钮的屏幕Size*/
    public static int getScreenSizeNoBar(Context context, boolean isWidth, boolean isLandscape) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;  // 屏幕宽度（像素）
        int height = metric.heightPixels;  // 屏幕高度（像素）

        if (isLandscape && height > width) {
            //横向
            int t = width;
            width = height;
            height = t;
        }
        if (isWidth)
            return width;
        else
            return height;

    }
}
