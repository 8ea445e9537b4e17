/*
 * Device identity for the login: getIMEI reads the phone's IMEI once READ_PHONE_STATE is granted,
 * or answers the given default when the system refuses it.
 */
package caltetra.com.coinparty.modular.user.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class UserAgentUtils {

    public static String getIMEI(Context context, String defaultValue) {
        try {
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
            return imei == null ? defaultValue : imei;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }
}
