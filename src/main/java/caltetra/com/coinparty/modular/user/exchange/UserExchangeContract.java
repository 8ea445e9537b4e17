/*
 * Both sides of the points exchange: the request to exchange an amount and the view's success or
 * failure callback.
 */
package caltetra.com.coinparty.modular.user.exchange;

import caltetra.com.coinparty.common.mvp.IBaseView;

public interface UserExchangeContract {
    interface IUserExchange {
        void exchangeIntegral(String amount);
    }

    interface UserExchangeView extends IBaseView {
        void exchangeIntegralSuc();

        void exchangeIntegralFail();
    }
}
