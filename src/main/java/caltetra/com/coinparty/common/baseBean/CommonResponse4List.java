/*
 * The server's reply wrapper with a list as data, parsed by Gson for a given item class.
 */
package caltetra.com.coinparty.common.baseBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import caltetra.com.coinparty.bean.HttpParamsResultBean;

public class CommonResponse4List<T> extends HttpParamsResultBean<List<T>> {

    public static <T> CommonResponse4List<T> fromJson(String json, Class<T> clazz) {
        return new Gson().fromJson(json, TypeToken.getParameterized(CommonResponse4List.class, clazz).getType());
    }

    public List<T> getData() {
        return data;
    }
}
