/*
 * Device helpers: screen and status-bar sizes, whether the screen is an elongated ("full screen")
 * one, whether the app may show notifications and the way to its notification settings, and
 * opening a QQ chat.
 */
package caltetra.com.coinparty.modular.system.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;

import androidx.core.app.NotificationManagerCompat;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.toast.Toaster;

public class SystemUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Height of the activity's window content, or of the screen for another context. */
    public static int getAppScreenH(Context context) {
        if (context instanceof Activity) {
            return ((Activity) context).getWindow().getDecorView().getHeight();
        }
        return getScreenH(context);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** An elongated screen: the long side at least twice the short side (landscape or not). */
    public static boolean isWholeScreen(Context context, boolean landscape) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float longSide = landscape ? metrics.widthPixels : metrics.heightPixels;
        float shortSide = landscape ? metrics.heightPixels : metrics.widthPixels;
        return longSide / Math.min(longSide, shortSide) >= 2f;
    }

    public static boolean isSystemNoticeEnable() {
        return NotificationManagerCompat.from(ApplicationEntrance.getInstance()).areNotificationsEnabled();
    }

    public static void goToPushSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens a QQ chat with the given QQ number; tells the user when QQ is not installed. */
    public static void callQQ(Context context, String qq) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toaster.toast(R.string.core_qq_not_installed);
        }
    }
}
