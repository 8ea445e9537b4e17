/*
 * Rx thread switching: io2Main runs the work on the io scheduler and delivers results on the
 * main thread.
 */
package caltetra.com.coinparty.common.utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ThreadUtils {

    public static <T> Observable.Transformer<T, T> io2Main() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
