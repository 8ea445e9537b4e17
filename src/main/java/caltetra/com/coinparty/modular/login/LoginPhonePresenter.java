/*
 * Phone login: getPhoneCode asks the server to text a code to the phone; phoneLogin sends phone
 * and code, stores the answered user as the logged-in one and tells the view. A refused request
 * shows the server's reason (e.g. a wrong code) and tells the view it failed.
 */
package caltetra.com.coinparty.modular.login;

import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.bean.LoginEntity;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

/**
 * Both requests follow the same path: the common parameter map gets the call's own fields, the
 * call goes through processLoadAndCompleteAndThread, and addSubscribe registers the subscription.
 * A successful login writes the user's id, token, profile, balance, level and first-login flag
 * through UserUtils before the view hears of it. Every view callback goes through ifViewAttached,
 * so a view that has detached is told nothing.
 */
public class LoginPhonePresenter extends WrapMvpBasePresenter<LoginPhoneContract.ILoginPhoneView> {

    public void getPhoneCode(String phone) {
        addSubscribe(mApi.getPhoneCode(ApiConfig.getCommParamMap(mApplication, "phone", phone))
                .compose(this.<ResponseBody>processLoadAndCompleteAndThread())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String s) {
                        ifViewAttached(view -> view.getPhoneCodeSuccess(s));
                    }

                    @Override
                    public void onFailed(String s) {
                        toastError(s);
                        ifViewAttached(LoginPhoneContract.ILoginPhoneView::getPhoneCodeFailed);
                    }
                }));
    }

    /**
     * Unlike getPhoneCode, this overrides onError as well, so a transport error also reaches
     * phoneLoginFailed.
     */
    public void phoneLogin(String phone, String code) {
        addSubscribe(mApi.phoneLogin(ApiConfig.getCommParamMap(mApplication, "phone", phone, "code", code))
                .compose(this.<ResponseBody>processLoadAndCompleteAndThread())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String s) {
                        // The body is parsed as a CommonResponse whose data is a
                        // LoginEntity.DataBean; the fields below are read from that data.
                        LoginEntity.DataBean data = CommonResponse.fromJson(s, LoginEntity.DataBean.class).getData();
                        UserUtils.setUser(mApplication, data.userId, data.uid, data.token, data.nickName, data.portrait, data.role, data.tencentUid);
                        UserUtils.setUserAmount(mApplication, data.balance);
                        UserUtils.setUserLevel(mApplication, data.level);
                        UserUtils.setFirstLogin(mApplication, data.firstLogin);
                        // This runs only after the user is stored, so the view can read the
                        // logged-in user straight from UserUtils.
                        ifViewAttached(view -> view.phoneLoginSuccess(data));
                    }

                    @Override
                    public void onFailed(String s) {
                        toastError(s);
                        ifViewAttached(LoginPhoneContract.ILoginPhoneView::phoneLoginFailed);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calling super first keeps the base error handling before the view is
                        // told the login failed.
                        super.onError(e);
                        ifViewAttached(LoginPhoneContract.ILoginPhoneView::phoneLoginFailed);
                    }
                }));
    }

    /**
     * Only errorInfo is needed, so the data part is parsed as a plain Object.
     */
    private static void toastError(String s) {
        Toaster.toast(CommonResponse.fromJson(s, Object.class).errorInfo);
    }
}
