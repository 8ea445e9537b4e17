/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): JSON helper that swallows JSONException. */
package com.qiniu.droid.rtc.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            Logger.warn("JsonUtils", e.toString());
        }
    }
}
