/*
 * Server calls about the user. ossProviderToken gives the upload store (OSS) the user's temporary
 * credentials, fetched from the server (ossToken) when a request first needs them;
 * getUserSimpleInfo fetches the balance that updateUserInfoBalanceSP stores; the rooms' reports
 * (screen mode, video failures) go out without waiting for an answer.
 */
package caltetra.com.coinparty.modular.user.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rx.Observable;

import caltetra.com.coinparty.bean.user.UserBalanceBean;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.modular.user.event.RefreshAmountEvent;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class UserServerAPI {

    public static OSSCredentialProvider ossProviderToken(Context context) {
        return new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() throws ClientException {
                try {
                    String body = HttpFactory.getHttpApi().ossToken(ApiConfig.getCommParamAuthMap(context))
                            .toBlocking().first().string();
                    JSONObject data = new JSONObject(body).getJSONObject("data");
                    return new OSSFederationToken(data.getString("accessKeyId"), data.getString("accessKeySecret"),
                            data.getString("securityToken"), data.getLong("expiration"));
                } catch (Exception e) {
                    throw new ClientException(e);
                }
            }
        };
    }

    /**
     * Fetches the user's balance; the callback gets the reply's JSON (a UserBalanceBean under
     * data) in msg.obj on the main thread, or an empty message when the request fails.
     */
    public static void getUserSimpleInfo(Context context, Handler.Callback callback) {
        HttpFactory.getHttpApi().getUserSimpleInfo(ApiConfig.getCommParamAuthMap(context))
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String json) {
                        Message msg = Message.obtain();
                        msg.obj = json;
                        callback.handleMessage(msg);
                    }

                    @Override
                    public void onFailed(String error) {
                        callback.handleMessage(Message.obtain());
                    }
                });
    }

    /** How the user went into the room being opened (1 room list, 4/5 winning notice, 8 card, 13 guide). */
    public static int intoRoomWay;

    /** Fetches the balance, stores it and tells the screens (RefreshAmountEvent) to redraw it. */
    public static void updateUserInfoBalance(Context context) {
        getUserSimpleInfo(context, msg -> {
            if (msg.obj != null) {
                UserBalanceBean bean = CommonResponse.fromJson((String) msg.obj, UserBalanceBean.class).getData();
                if (bean != null) {
                    updateUserInfoBalanceSP(context, bean);
                    EventBus.getDefault().post(new RefreshAmountEvent());
                }
            }
            return true;
        });
    }

    /** Stores the fetched balance, bonus points and level as the local user's. */
    public static void updateUserInfoBalanceSP(Context context, UserBalanceBean bean) {
        UserUtils.setUserAmount(context, NumberUtils.getIntValue(bean.balance));
        UserUtils.setUserBounsPoint(context, bean.bonusPoint);
        UserUtils.setUserLevel(context, bean.level);
    }

    /** Tells the server the screen mode a user picked in the gem room ("1" full screen). */
    public static void gemRoomScreenLog(Context context, String fullScreen) {
        postQuietly(HttpFactory.getHttpApi().gemRoomScreenLog(ApiConfig.getCommParamAuthMap(context, "displaySetting", fullScreen)));
    }

    /** Reports a room's video failure (the room and what went wrong) to the server. */
    public static void pusherWarnUpload(Context context, String roomId, String info) {
        postQuietly(HttpFactory.getHttpApi().pusherWarnUpload(ApiConfig.getCommParamAuthMap(context, "roomId", roomId, "info", info)));
    }

    /** Sends a report whose answer nobody waits for. */
    private static void postQuietly(Observable<ResponseBody> call) {
        call.compose(SchedulersCompat.<ResponseBody>applyIoSchedulers()).subscribe(new BaseSubscriber<ResponseBody>() {
            @Override
            protected void onDone(String s) {
            }
        });
    }
}
