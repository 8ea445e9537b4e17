/*
 * Contract of the phone login: the presenter sends a verification code to a phone and logs in
 * with the phone and its code; the view hears how each went.
 */
package caltetra.com.coinparty.modular.login;

import caltetra.com.coinparty.bean.HttpParamsResultBean;
import caltetra.com.coinparty.bean.LoginUserInfoBean;
import caltetra.com.coinparty.common.bean.LoginEntity;
import caltetra.com.coinparty.common.mvp.IBaseView;

public interface LoginPhoneContract {

    interface ILoginPhoneView extends IBaseView {
        void loginSuccess(LoginUserInfoBean result);

        void loginFailed(HttpParamsResultBean<LoginUserInfoBean> string);

        void getPhoneCodeFailed();

        void getPhoneCodeSuccess(String mResponse);

        void phoneLoginSuccess(LoginEntity.DataBean mResponse);

        void phoneLoginFailed();
    }
}
