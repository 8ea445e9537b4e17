/*
 * Presenter of the home screen: queryBannerConfig goes through a BannerPresenter sharing this
 * view; queryMainGameList loads the game grid; savePortOnline claims the coin earned by online
 * time, and a refusal with errorCode "OVER_LIMIT" means today's limit is reached.
 */
package caltetra.com.coinparty.main;

import caltetra.com.coinparty.bean.banner.BannerPresenter;
import caltetra.com.coinparty.bean.home.MainGameBean;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.baseBean.CommonResponse4List;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;

import okhttp3.ResponseBody;

/**
 * Presenter for the home screen. It owns a BannerPresenter, so banner answers come from that
 * object and games and online-coin answers come from this one.
 */
public class MainPresenter extends WrapMvpBasePresenter<MainContract.MainView> {
    private final BannerPresenter mBannerPresenter = new BannerPresenter();

    public MainPresenter() {
        // The banner presenter is registered at construction, so it is in place before
        // queryBannerConfig delegates to it.
        addRequestPresenter(mBannerPresenter);
    }

    public void queryBannerConfig(int type, int location) {
        mBannerPresenter.queryBannerConfig(type, location);
    }

    public void queryMainGameList() {
        // The request sends only the common auth parameters. ifViewAttached drops the parsed list
        // if the view has gone by the time the reply arrives.
        addSubscribe(mApi.mainGameList(ApiConfig.getCommParamAuthMap(mApplication))
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String s) {
                        CommonResponse4List<MainGameBean> list = CommonResponse4List.fromJson(s, MainGameBean.class);
                        ifViewAttached(view -> view.queryMainGameListSuccess(list.getData()));
                    }
                }));
    }

    public void savePortOnline(String coin) {
        // The claimed amount is sent as an extra "coin" parameter on top of the common auth map.
        addSubscribe(mApi.savePortOnline(ApiConfig.getCommParamAuthMap(mApplication, "coin", coin))
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String s) {
                        // After a successful save, the stored balance is refreshed, because the
                        // claimed coin changes it. Then the view is told.
                        UserServerAPI.updateUserInfoBalance(mApplication);
                        ifViewAttached(MainContract.MainView::savePortOnlineSuccess);
                    }

                    @Override
                    public void onFailed(String s) {
                        // The reply is parsed with Object as its data type because only errorCode
                        // is read. Any errorCode other than "OVER_LIMIT" is not passed on to the
                        // view.
                        if ("OVER_LIMIT".equals(CommonResponse.fromJson(s, Object.class).errorCode)) {
                            ifViewAttached(MainContract.MainView::savePortOnlineOverLimit);
                        }
                    }
                }));
    }
}
