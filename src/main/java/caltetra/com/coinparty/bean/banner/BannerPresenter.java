/*
 * Presenter that loads the banner configuration for a game type and location and reports the
 * result to the banner view. queryBannerConfig builds the request parameters and calls the banner
 * list API on an IO scheduler. It registers the subscription through addSubscribe. The subscriber
 * then hands the view either a parsed BannerConfigBean or a failure, always through
 * ifViewAttached.
 */
package caltetra.com.coinparty.bean.banner;

import java.util.Map;

import caltetra.com.coinparty.bean.room.BannerConfigBean;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.common.utils.ParamsUtils;

import okhttp3.ResponseBody;

public class BannerPresenter extends WrapMvpBasePresenter<BannerContract.BannerView> implements BannerContract.IBanner {


    public static int BANNER_TYPE_HOME = 0;//Banner类型: 0-兑换中心 ; 1-游戏房间


    /**
     * Location codes passed as the location argument and sent as locationType.
     */
    public static int LOCATION_TYPE_GRAB = 22;//抓娃娃bana位置
    public static int LOCATION_TYPE_OTHER = 1;//其它app内免费享banner位置
    public static int LOCATION_TYPE_PUSH = 21;//投币机bana位置
    public static int LOCATION_TYPE_HALLOWEEN = 25;//恶魔
    public static int LOCATION_TYPE_ARCADE = 27;


    @Override
    public void queryBannerConfig(int type, int location) {
        // Starts from the user ID parameters and adds gameType and locationType as strings; for
        // example, type 0 and location 22 send "0" and "22". ApiConfig.getParamMap then processes
        // the whole map before the call.
        Map<String, String> paramMap = ParamsUtils.getUserIDParams();
        paramMap.put("gameType", String.valueOf(type));
        paramMap.put("locationType", String.valueOf(location));

        addSubscribe(mApi
                .bannerList(ApiConfig.getParamMap(mApplication, paramMap))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {

                    @Override
                    protected void onDone(String s) {
                        // A response that parses but has null data counts as a failure, so the
                        // view gets fillBannerFailed rather than an empty banner.
                        BannerConfigBean activityBannerList = (BannerConfigBean) CommonResponse.fromJson(s, BannerConfigBean.class).getData();
                        if (activityBannerList != null) {
                            ifViewAttached(view -> view.fillBannerSuccess(activityBannerList));
                        } else {
                            ifViewAttached(BannerContract.BannerView::fillBannerFailed);
                        }
                    }

                    // Server failures and transport errors both run the base class handling first
                    // and then call fillBannerFailed. The view therefore sees one failure path for
                    // null data, failed replies and errors.
                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);
                        ifViewAttached(BannerContract.BannerView::fillBannerFailed);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ifViewAttached(BannerContract.BannerView::fillBannerFailed);
                    }
                }));
    }
}
