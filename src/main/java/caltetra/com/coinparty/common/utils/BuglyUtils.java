/*
 * Stand-in for the Bugly crash-report SDK, which the build does not include: it keeps the user id
 * that crash reports would be tagged with. Crashes are recorded by CrashHandler.
 */
package caltetra.com.coinparty.common.utils;

public class BuglyUtils {

    private static String sUserId;

    public static void setUserID(String userId) {
        sUserId = userId;
        Log.v("BuglyUtils", "crash reports tagged with user " + sUserId);
    }
}
