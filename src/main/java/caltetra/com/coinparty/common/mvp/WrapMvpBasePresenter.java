/*
 * Base presenter: holds the attached view and hands it to ViewActions only while attached, keeps
 * the API client and the application for requests, and unsubscribes its requests, and those of
 * the presenters it carries along (addRequestPresenter), when the view detaches.
 */
package caltetra.com.coinparty.common.mvp;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.common.Api.HttpApi;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseActivity;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class WrapMvpBasePresenter<V extends IBaseView> {
    protected final HttpApi mApi = HttpFactory.getHttpApi();
    protected final Application mApplication = ApplicationEntrance.getInstance();
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    private final List<WrapMvpBasePresenter<? super V>> mRequestPresenters = new ArrayList<>();
    private V mView;

    public interface ViewAction<V> {
        void run(V view);
    }

    public void attachView(V view) {
        mView = view;
        for (WrapMvpBasePresenter<? super V> presenter : mRequestPresenters) {
            presenter.attachView(view);
        }
    }

    public void detachView() {
        mView = null;
        mSubscriptions.clear();
        for (WrapMvpBasePresenter<? super V> presenter : mRequestPresenters) {
            presenter.detachView();
        }
    }

    public void ifViewAttached(ViewAction<V> action) {
        if (mView != null) {
            action.run(mView);
        }
    }

    public void addSubscribe(Subscription subscription) {
        mSubscriptions.add(subscription);
    }

    /**
     * Runs a request on the io scheduler and delivers it on the main thread; while it runs, a view
     * that is a screen shows its progress dialog.
     */
    public <T> Observable.Transformer<T, T> processLoadAndCompleteAndThread() {
        return observable -> observable.compose(SchedulersCompat.<T>applyIoSchedulers())
                .doOnSubscribe(() -> {
                    if (mView instanceof BaseActivity) {
                        ((BaseActivity) mView).showProgressDialog();
                    }
                })
                .doAfterTerminate(this::hideProgress)
                .doOnUnsubscribe(this::hideProgress);
    }

    private void hideProgress() {
        if (mView instanceof BaseActivity) {
            ((BaseActivity) mView).hideProgressDialog();
        }
    }

    /** A presenter that shares this one's view and lifetime. */
    public void addRequestPresenter(WrapMvpBasePresenter<? super V> presenter) {
        mRequestPresenters.add(presenter);
    }
}
