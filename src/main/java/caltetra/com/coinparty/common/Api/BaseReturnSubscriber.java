/*
 * Subscriber that hands every reply body to onDone, whatever its "success" flag; the caller reads
 * the flag itself. Errors are only logged.
 */
package caltetra.com.coinparty.common.Api;

import java.io.IOException;

import caltetra.com.coinparty.common.utils.Log;

import rx.Subscriber;

public abstract class BaseReturnSubscriber<T> extends Subscriber<T> {

    protected abstract void onDone(String s);

    @Override
    public void onNext(T t) {
        try {
            onDone(BaseSubscriber.readBody(t));
        } catch (IOException e) {
            onError(e);
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("BaseReturnSubscriber", "onError: " + e);
    }
}
