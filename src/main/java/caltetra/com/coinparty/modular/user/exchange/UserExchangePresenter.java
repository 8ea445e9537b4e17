/*
 * Sends a points exchange to the server: the amount with the user's id parameters. Success calls
 * exchangeIntegralSuc; a refusal (its reason is shown) or an error calls exchangeIntegralFail.
 */
package caltetra.com.coinparty.modular.user.exchange;

import java.util.Map;

import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.common.utils.ParamsUtils;
import caltetra.com.coinparty.common.widget.toast.Toaster;

import okhttp3.ResponseBody;

public class UserExchangePresenter extends WrapMvpBasePresenter<UserExchangeContract.UserExchangeView> implements UserExchangeContract.IUserExchange {

    @Override
    public void exchangeIntegral(String amount) {
        // The amount is sent as given, with no check on it here, next to the user's id parameters.
        Map<String, String> params = ParamsUtils.getUserIDParams();
        params.put("amount", amount);
        // The subscription goes to addSubscribe instead of being dropped.
        addSubscribe(mApi.exchangeIntegral(ApiConfig.getParamMap(mApplication, params))
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String json) {
                        // The callback reaches the view only if one is attached when the response
                        // arrives; otherwise it is skipped.
                        ifViewAttached(UserExchangeContract.UserExchangeView::exchangeIntegralSuc);
                    }

                    @Override
                    public void onFailed(String message) {
                        super.onFailed(message);
                        // The failure body is JSON read as a CommonResponse, and its errorInfo is
                        // toasted before the view is told.
                        Toaster.toast(CommonResponse.fromJson(message, Object.class).errorInfo);
                        ifViewAttached(UserExchangeContract.UserExchangeView::exchangeIntegralFail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error shows no reason of its own here beyond what the base class
                        // does, and still ends in exchangeIntegralFail.
                        super.onError(e);
                        ifViewAttached(UserExchangeContract.UserExchangeView::exchangeIntegralFail);
                    }
                }));
    }
}
