/*
 * Recharge calls made outside the recharge screen. roomBackHome tells the server that the user
 * came back from a room of a game type; when the server answers a recharge offer for that
 * moment, the offer's payment dialog opens, and a paid recharge closes it, confirms the coins and
 * refreshes the balance.
 */
package caltetra.com.coinparty.modular.recharge;

import android.app.Dialog;
import android.content.Context;

import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.PayUtils;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;

import okhttp3.ResponseBody;

public class RechargeApi {

    public static void roomBackHome(Context context, int gameType) {
        HttpFactory.getHttpApi().roomBackHome(ApiConfig.getCommParamAuthMap(context, "gameType", String.valueOf(gameType)))
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String s) {
                        RechargeTypeListEntity.DataBean.AmountListBean offer =
                                CommonResponse.fromJson(s, RechargeTypeListEntity.DataBean.AmountListBean.class).getData();
                        if (offer != null && ActivityUtils.checkNoFinish(context)) {
                            Dialog[] payDialog = new Dialog[1];
                            payDialog[0] = RechargeDlgUtils.showRechargeDiscountDlg(context, offer, new PayUtils.RechargeListenerWithSourceListener() {
                                @Override
                                public void rechargeSuccess(String factPrice, String tradeNo, String payType, int amount, int giftAmount) {
                                    payDialog[0].dismiss();
                                    RechargeDlgUtils.showRechargeSucDlg(context, amount + giftAmount, null);
                                    UserServerAPI.updateUserInfoBalance(context);
                                }

                                @Override
                                public void exchangeSuccess(int coin) {
                                }

                                @Override
                                public void rechargeFail() {
                                }
                            });
                        }
                    }
                });
    }
}
