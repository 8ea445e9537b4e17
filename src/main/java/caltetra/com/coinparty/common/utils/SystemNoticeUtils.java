/*
 * Holds the system notice configuration (text and where to show it) last pushed by the server in
 * this run, parsed from its JSON. The banners themselves read the copy stored under
 * "SP_SYSTEM_NOTICE".
 */
package caltetra.com.coinparty.common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import caltetra.com.coinparty.bean.SystemOfAnnouncementConfigBean;

public class SystemNoticeUtils {

    private static SystemOfAnnouncementConfigBean sNotice;

    /** Parses a pushed notice; text that is not a notice configuration clears it. */
    public static void fillSystemNotice(String json) {
        try {
            sNotice = new Gson().fromJson(json, SystemOfAnnouncementConfigBean.class);
        } catch (JsonParseException e) {
            Log.e("SystemNoticeUtils", "bad notice " + json + ": " + e);
            sNotice = null;
        }
    }
}
