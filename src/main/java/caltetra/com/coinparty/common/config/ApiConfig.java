/*
 * Builds the parameter maps sent with each request: the common fields (user id, token, app type,
 * time) in key order, plus a "sign" over all of them for the authorised calls.
 */
package caltetra.com.coinparty.common.config;

import android.content.Context;

import java.util.Map;
import java.util.TreeMap;

import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class ApiConfig {

    /** Common fields with the caller's pairs ("key", "value", ...); a trailing odd key is ignored. */
    public static TreeMap<String, String> getCommParamMap(Context context, String... keyValues) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", UserUtils.getUserId(context));
        map.put("token", UserUtils.getToken(context));
        map.put("appType", String.valueOf(Constans.APP_TYPE));
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    public static TreeMap<String, String> getCommParamAuthMap(Context context, String... keyValues) {
        return setCommParamAuth(getCommParamMap(context, keyValues));
    }

    /** The caller's map over the common fields, signed. */
    public static Map<String, String> getParamMap(Context context, Map<String, String> params) {
        TreeMap<String, String> map = getCommParamMap(context);
        map.putAll(params);
        return setCommParamAuth(map);
    }

    /** Adds "sign": md5 of "key=value&..." in key order. */
    public static TreeMap<String, String> setCommParamAuth(TreeMap<String, String> map) {
        map.remove("sign");
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            builder.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        map.put("sign", StringUtil.md5(builder.toString()));
        return map;
    }
}
