/*
 * The collect-coin beast: coins that build up while the user plays. getShowCollectCoinDialogInfo
 * loads how many have built up, hands the info to the caller and, when asked, shows the dialog:
 * "collect" claims them into the balance once the beast can open, "go recharge" runs the caller's
 * clickGoCallBack.
 */
package caltetra.com.coinparty.modular.collectcoin;

import android.content.Context;
import android.content.DialogInterface;

import java.util.Map;
import java.util.TreeMap;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.collectioncoin.CollectionCoinBean;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.dialog.CommonDialog;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.main.home.event.GetCollectionCoinEvent;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

/**
 * Static helpers with no shared state; the info load and the claim both send the parameters built
 * by userParams from the current user id and the caller's type, so the claim goes to the same
 * place the info came from.
 */
public class CollectCoinDialogUtils {

    /**
     * Gets the loaded info inside onDone before any dialog is considered, so a caller can refresh
     * its own views even when showDialog is false.
     */
    public interface CollectCoinInfoCallBack {
        void onCollectCoinCallBack(CollectionCoinBean bean);
    }

    /**
     * Returns the Subscription so the caller can unsubscribe when its screen goes away; the
     * loading indicator is shown only when showLoading is set and iBaseView is a BaseActivity, so
     * with any other view showLoading has no effect.
     */
    public static Subscription getShowCollectCoinDialogInfo(Context context, CollectionCoinParamsBean params) {
        if (params.showLoading && params.iBaseView instanceof BaseActivity) {
            ((BaseActivity) params.iBaseView).showProgressDialog();
        }
        return HttpFactory.getHttpApi().collectionCoinInfo(userParams(context, params.type))
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String json) {
                        CollectionCoinBean bean = CommonResponse.fromJson(json, CollectionCoinBean.class).getData();
                        // An answer without data stops here, so neither the callback nor the
                        // dialog runs.
                        if (bean == null) {
                            return;
                        }
                        if (params.callBack != null) {
                            params.callBack.onCollectCoinCallBack(bean);
                        }
                        // Shows the dialog only while checkNoFinish(context) passes, because the
                        // answer can arrive after the screen has closed.
                        if (params.showDialog && ActivityUtils.checkNoFinish(context)) {
                            showCollectCoinDialog(context, params, bean);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Repeats the check from the start of the request, so the indicator is
                        // hidden only in the case where it was shown.
                        if (params.showLoading && params.iBaseView instanceof BaseActivity) {
                            ((BaseActivity) params.iBaseView).hideProgressDialog();
                        }
                    }
                });
    }

    private static void showCollectCoinDialog(Context context, CollectionCoinParamsBean params, CollectionCoinBean bean) {
        // Only canOpenFlag 1 opens the beast; any other value, such as 0, shows the wait text and
        // the "go" button; in both texts bean.coinAmount, for example 120, is formatted in.
        boolean canOpen = bean.canOpenFlag == 1;
        new CommonDialog.Builder(context)
                .setTitle(context.getString(R.string.claw_collect_coin_title))
                .setMessage(context.getString(canOpen ? R.string.claw_collect_coin_open : R.string.claw_collect_coin_wait, bean.coinAmount))
                .setPositiveButton(context.getString(canOpen ? R.string.claw_collect_coin_get : R.string.claw_collect_coin_go), (DialogInterface.OnClickListener) (dialog, which) -> {
                    // The dialog closes before the claim request or the caller's runnable starts.
                    dialog.dismiss();
                    if (canOpen) {
                        receiveCollectCoin(context, params.type);
                    } else if (params.clickGoCallBack != null) {
                        params.clickGoCallBack.run();
                    }
                })
                .setNegativeButton(context.getString(R.string.common_cancel), null)
                .create().show();
    }

    /**
     * Claims the built-up coins; the answer holds the new balance.
     */
    private static void receiveCollectCoin(Context context, int type) {
        HttpFactory.getHttpApi().collectionCoinReceive(userParams(context, type))
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String json) {
                        CollectionCoinBean bean = CommonResponse.fromJson(json, CollectionCoinBean.class).getData();
                        if (bean != null) {
                            // The new balance is stored before the event is posted, so a handler
                            // that reads the stored amount sees the claimed coins.
                            UserUtils.setUserAmount(context, bean.balance);
                            EventBus.getDefault().post(new GetCollectionCoinEvent());
                            // The toast uses the coinAmount from the claim answer, not from the
                            // earlier info.
                            Toaster.toast(context.getString(R.string.claw_collect_coin_got, bean.coinAmount));
                        }
                    }
                });
    }

    private static Map<String, String> userParams(Context context, int type) {
        // A TreeMap iterates its keys in sorted order, so "type" follows "userId" when
        // ApiConfig.getParamMap builds the final map from it.
        Map<String, String> params = new TreeMap<>();
        params.put("userId", UserUtils.getUserId(context));
        params.put("type", String.valueOf(type));
        return ApiConfig.getParamMap(context, params);
    }
}
