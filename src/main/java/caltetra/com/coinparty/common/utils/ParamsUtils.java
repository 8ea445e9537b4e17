/*
 * Starting parameter maps for requests that name the signed-in user: getUserIDParams gives a
 * mutable map holding just "userId" for the caller to extend; getMapUserIdParams gives that map
 * already completed with the common parameters by ApiConfig.getParamMap.
 */
package caltetra.com.coinparty.common.utils;

import java.util.HashMap;
import java.util.Map;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class ParamsUtils {

    public static Map<String, String> getUserIDParams() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", UserUtils.getUserId(ApplicationEntrance.getInstance()));
        return params;
    }

    public static Map<String, String> getMapUserIdParams() {
        return ApiConfig.getParamMap(ApplicationEntrance.getInstance(), getUserIDParams());
    }
}
