/*
 * Fetches push-card limits for a VIP level and hands them to the fragment. The request carries the
 * common authenticated parameters plus "level", runs on the IO schedulers and is registered
 * through addSubscribe. On success the bean reaches the view only while it is attached, and
 * failures are dropped, so the fragment keeps its locally built text.
 */
package caltetra.com.coinparty.modular.user.vip;

import java.util.TreeMap;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.bean.HttpParamsResultBean;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseTSubscribe;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.modular.user.bean.PushCardLimitBean;

public class VipPrivilegePresenter extends WrapMvpBasePresenter<VipPrivilegeContract.VipPrivilegeView> implements VipPrivilegeContract.IVipPrivilege {

    @Override
    public void pushPopupDetail(int level) {
        TreeMap<String, String> param = ApiConfig.getCommParamAuthMap(ApplicationEntrance.getInstance(), "level", String.valueOf(level));
        addSubscribe(
                mApi.pushPopupDetail(param)
        .compose(SchedulersCompat.applyIoSchedulers()).subscribe(
                new BaseTSubscribe<PushCardLimitBean>() {
                    @Override
                    public void onSucceeded(PushCardLimitBean pushCardLimitBean) {
                        // If the fragment detached during the request, the result is discarded.
                        ifViewAttached(view -> view.pushPopupDetailSuc(pushCardLimitBean));
                    }

                    @Override
                    public void onFailed(HttpParamsResultBean<PushCardLimitBean> result) {

                    }
                }
        ));
    }
}
