/*
 * Subscriber that parses the reply into a HttpParamsResultBean of the subclass's type argument:
 * onSucceeded gets the data of a successful reply, onFailed the whole reply otherwise. Transport
 * errors are only logged.
 */
package caltetra.com.coinparty.common.base;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import caltetra.com.coinparty.bean.HttpParamsResultBean;
import caltetra.com.coinparty.common.utils.Log;

import okhttp3.ResponseBody;
import rx.Subscriber;

public abstract class BaseTSubscribe<T> extends Subscriber<ResponseBody> {

    public abstract void onSucceeded(T t);

    public abstract void onFailed(HttpParamsResultBean<T> result);

    @Override
    public void onNext(ResponseBody body) {
        Type dataType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        HttpParamsResultBean<T> result;
        try {
            result = new Gson().fromJson(body.string(), TypeToken.getParameterized(HttpParamsResultBean.class, dataType).getType());
        } catch (IOException e) {
            onError(e);
            return;
        }
        if (result != null && result.isSuccessFul()) {
            onSucceeded(result.data);
        } else {
            onFailed(result);
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("BaseTSubscribe", "onError: " + e);
    }
}
