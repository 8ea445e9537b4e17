/*
 * Loads the recharge options for the recharge screen. getRechargeParams builds the request's
 * parameters (the user's id parameters and the list type, 1 for coins), also used by the rooms'
 * recharge dialogs.
 */
package caltetra.com.coinparty.modular.recharge;

import com.google.gson.Gson;

import java.util.Map;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.mvp.IBaseView;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.common.utils.ParamsUtils;

import okhttp3.ResponseBody;

/**
 * Holds no state of its own; each request is tied to the presenter through addSubscribe.
 */
public class RechargePresenter extends WrapMvpBasePresenter<RechargePresenter.RechargeView> {

    public interface RechargeView extends IBaseView {
        void fillRechargeList(RechargeTypeListEntity.DataBean data);
    }

    /**
     * Static, so it can be called without a presenter; the user's id parameters get "type" added
     * (type 1 gives "type"="1") before ApiConfig finishes the map with the application context.
     */
    public static Map<String, String> getRechargeParams(int type) {
        Map<String, String> params = ParamsUtils.getUserIDParams();
        params.put("type", String.valueOf(type));
        return ApiConfig.getParamMap(ApplicationEntrance.getInstance(), params);
    }

    public void queryRechargeList() {
        // The list request is type 1, for coins, and runs on the IO schedulers.
        addSubscribe(mApi.rechargeMoneyList(getRechargeParams(1))
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String json) {
                        // A new Gson parses the whole answer, and only its data part reaches the
                        // view, which handles a null value.
                        RechargeTypeListEntity entity = new Gson().fromJson(json, RechargeTypeListEntity.class);
                        // If the view has already detached, the result is dropped.
                        ifViewAttached(view -> view.fillRechargeList(entity.data));
                    }
                }));
    }
}
