/*
 * The server's reply wrapper with a single object as data, parsed by Gson for a given data class.
 */
package caltetra.com.coinparty.common.baseBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import caltetra.com.coinparty.bean.HttpParamsResultBean;

public class CommonResponse<T> extends HttpParamsResultBean<T> {

    public static <T> CommonResponse<T> fromJson(String json, Class<T> clazz) {
        return new Gson().fromJson(json, TypeToken.getParameterized(CommonResponse.class, clazz).getType());
    }

    public T getData() {
        return data;
    }
}
