/*
 * Runs a recharge payment. pay first places the order on the server (amount id, pay type, the
 * entry source from RechargeSourceBean and the page code from PayParamsBean), then hands the
 * server's order to the chosen payment: Alipay (pay type 3) through the Alipay SDK's PayTask on a
 * worker thread, WeChat pay (pay type 4) through the WeChat SDK, which needs WeChat installed.
 * Whatever the payment app answers, the order counts as paid only when the server says so:
 * checkOrder asks it and calls rechargeSuccess for a paid order; otherwise the user is told that
 * the payment was not completed and rechargeFail is called.
 */
package caltetra.com.coinparty.common.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.recharge.bean.PayParamsBean;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;

import okhttp3.ResponseBody;

/**
 * Every call on the listener is guarded against null, so callers may pass none. Each failing step
 * ends in rechargeFail.
 */
public class PayUtils {
    /**
     * These values are sent to the server as payType. In pay's onDone, any value other than 4
     * takes the Alipay route.
     */
    public static final int PAY_TYPE_ALIPAY = 3;
    public static final int PAY_TYPE_WECHAT = 4;

    public interface RechargeListenerWithSourceListener {
        void rechargeSuccess(String factPrice, String tradeNo, String payType, int amount, int giftAmount);

        void exchangeSuccess(int coin);

        void rechargeFail();
    }

    public interface OnClickPayTypeListener {
        void onClickPayType(int payType);
    }

    /**
     * The server's order: orderNo, the Alipay order string, and WeChat pay's request fields.
     */
    static class OrderBean {
        /**
         * Gson fills this from both the order response and the status response. Field names must
         * match the JSON keys. Placing an order fills orderNo, orderInfo and the WeChat fields,
         * while the status check reads status, amount, giftAmount and money.
         */
        Data data;

        static class Data {
            String orderNo;
            String orderInfo;
            String appId;
            String partnerId;
            String prepayId;
            String nonceStr;
            String timeStamp;
            String packageValue;
            String sign;
            int status;
            int amount;
            int giftAmount;
            double money;
        }
    }

    public static void pay(Activity activity, RechargeTypeListEntity.DataBean.AmountListBean item, int payType,
                           String page, long tickId, RechargeListenerWithSourceListener listener) {
        // The map starts with just userId and is completed with the common parameters by
        // ApiConfig.getParamMap. A null page is sent as an empty string, and haveFunRoomId is sent
        // only when it is above 0.
        Map<String, String> params = ParamsUtils.getUserIDParams();
        params.put("configId", String.valueOf(item.id));
        params.put("tickId", String.valueOf(tickId));
        params.put("payType", String.valueOf(payType));
        params.put("source", String.valueOf(RechargeSourceBean.getInstance().getSource()));
        params.put("rechargeSource", String.valueOf(PayParamsBean.rechargeSource));
        params.put("page", page == null ? "" : page);
        if (item.haveFunRoomId > 0) {
            params.put("haveFunRoomId", String.valueOf(item.haveFunRoomId));
        }
        HttpFactory.getHttpApi().rechargeOrder(ApiConfig.getParamMap(activity, params))
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String json) {
                        // The route is chosen by the payType the caller asked for, not by anything
                        // in the response: 4 goes to WeChat, every other value goes to Alipay.
                        OrderBean.Data order = new Gson().fromJson(json, OrderBean.class).data;
                        if (payType == PAY_TYPE_WECHAT) {
                            wechatPay(activity, order, listener);
                        } else {
                            aliPay(activity, order, listener);
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        // super runs first so the base subscriber's own failure handling happens
                        // before the listener hears of it; onError below keeps the same order.
                        super.onFailed(message);
                        if (listener != null) {
                            listener.rechargeFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (listener != null) {
                            listener.rechargeFail();
                        }
                    }
                });
    }

    private static void aliPay(Activity activity, OrderBean.Data order, RechargeListenerWithSourceListener listener) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result is
        // ignored, and a throw is only printed, so whether the user paid, cancelled or hit an
        // error, checkOrder then runs on the main thread and the server decides.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                new PayTask(activity).payV2(order.orderInfo, true);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            mainHandler.post(() -> checkOrder(activity, order.orderNo, listener));
        }).start();
    }

    private static void wechatPay(Activity activity, OrderBean.Data order, RechargeListenerWithSourceListener listener) {
        // The app id comes from the server's order and is registered before each request. Without
        // WeChat installed, the user gets a notice and rechargeFail, and no request is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), order.appId, true);
        api.registerApp(order.appId);
        if (!api.isWXAppInstalled()) {
            Toaster.toast(R.string.pay_wechat_not_installed);
            if (listener != null) {
                listener.rechargeFail();
            }
            return;
        }
        PayReq req = new PayReq();
        req.appId = order.appId;
        req.partnerId = order.partnerId;
        req.prepayId = order.prepayId;
        req.nonceStr = order.nonceStr;
        req.timeStamp = order.timeStamp;
        req.packageValue = order.packageValue;
        req.sign = order.sign;
        // After handing the request to WeChat this method returns without calling the listener,
        // and no checkOrder is started from this path.
        api.sendReq(req);
    }

    /**
     * Asks the server whether the Alipay order is paid (status 1) and reports the outcome.
     */
    private static void checkOrder(Activity activity, String orderNo, RechargeListenerWithSourceListener listener) {
        // The same order number that was paid is sent back, so the server can look up its status.
        Map<String, String> params = ParamsUtils.getUserIDParams();
        params.put("orderNo", orderNo);
        HttpFactory.getHttpApi().rechargeOrderStatus(ApiConfig.getParamMap(activity, params))
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String json) {
                        OrderBean.Data order = new Gson().fromJson(json, OrderBean.class).data;
                        // Only status 1 counts as paid; a response without status leaves it at 0
                        // and lands in the failure branch. money is passed as text, so 6.0 becomes
                        // "6.0". payType is always reported as "3" because only the Alipay path
                        // reaches checkOrder.
                        if (order.status == 1) {
                            if (listener != null) {
                                listener.rechargeSuccess(String.valueOf(order.money), orderNo,
                                        String.valueOf(PAY_TYPE_ALIPAY), order.amount, order.giftAmount);
                            }
                        } else {
                            // Reached when the server has the order but not as paid, such as after
                            // a cancelled payment. The notice tells the user, and rechargeFail
                            // lets the caller reset its state.
                            Toaster.toast(R.string.pay_not_completed);
                            if (listener != null) {
                                listener.rechargeFail();
                            }
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        super.onFailed(message);
                        if (listener != null) {
                            listener.rechargeFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (listener != null) {
                            listener.rechargeFail();
                        }
                    }
                });
    }
}
