/*
 * Stand-in for the Umeng analytics SDK, which the build does not include: init and the events the
 * screens report are written to the log, and the release channel is read from the manifest
 * meta-data "UMENG_CHANNEL" (none set means no channel).
 */
package caltetra.com.coinparty.modular.thirdPart;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import caltetra.com.coinparty.common.utils.Log;

public class UMStatisticsHelper {

    private static final String TAG = "UMStatisticsHelper";

    public static void init(Context context) {
        Log.v(TAG, "init, channel " + getChannel(context));
    }

    public static void onEvent(Context context, String eventId) {
        Log.v(TAG, "event " + eventId);
    }

    /** A recharge started: which recharge, from where, at which user level. */
    public static void onEventChargeStart(Context context, String eventId, String source, int userLevel) {
        Log.v(TAG, "event " + eventId + " source " + source + " level " + userLevel);
    }

    public static boolean isHuaWeiChannel(Context context) {
        return "huawei".equalsIgnoreCase(getChannel(context));
    }

    private static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
