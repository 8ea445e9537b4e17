/*
 * Subscriber for the server's JSON replies: reads the body as text and hands it to onDone when its
 * "success" flag is true, to onFailed otherwise; transport errors reach onError, which tells the
 * user. onFinish runs last in every case.
 */
package caltetra.com.coinparty.common.Api;

import org.json.JSONObject;

import java.io.IOException;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.widget.toast.Toaster;

import okhttp3.ResponseBody;
import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<T> {
    private static final String TAG = "BaseSubscriber";
    private boolean readFailed;

    protected abstract void onDone(String s);

    public void onFailed(String s) {
        Log.e(TAG, "onFailed: " + s);
    }

    public void onFinish() {
    }

    @Override
    public void onNext(T t) {
        String body;
        try {
            body = readBody(t);
        } catch (IOException e) {
            readFailed = true;
            onError(e);
            return;
        }
        if (isSuccess(body)) {
            onDone(body);
        } else {
            onFailed(body);
        }
    }

    @Override
    public void onCompleted() {
        if (!readFailed) {
            onFinish();
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "onError: " + e);
        Toaster.toast(R.string.net_server_broken);
        onFinish();
    }

    static String readBody(Object t) throws IOException {
        return t instanceof ResponseBody ? ((ResponseBody) t).string() : String.valueOf(t);
    }

    static boolean isSuccess(String body) {
        try {
            return new JSONObject(body).optBoolean("success");
        } catch (Exception e) {
            return false;
        }
    }
}
