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

import com.umeng.socialize.bean.SHARE_MEDIA;

import caltetra.com.coinparty.bean.user.UserBalanceBean;
import caltetra.com.coinparty.common.Api.BaseReturnSubscriber;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.modular.grabdoll.entity.UserInfoEntity;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.user.bean.WeChatBean;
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

    /**
     * The fun-playing offers of a coin-pusher room (type 3: pusher) for roomLevel; gameId "0" asks
     * for the first-time discount.
     */
    public static void funPlayingRechargeList(Context context, int type, String gameId, int roomLevel, BaseSubscriber<ResponseBody> subscriber) {
        HttpFactory.getHttpApi().funPlayingRechargeList(ApiConfig.getCommParamAuthMap(context, "type", String.valueOf(type),
                        "gameId", gameId, "roomLevel", String.valueOf(roomLevel)))
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(subscriber);
    }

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

    public interface LoginCallBack {
        void onSuccess(String mResponse);

        void onFailed();
    }

    public interface UserInfoCallBack {
        void onSuccess(UserInfoEntity entity);

        void onFailed();
    }

    /**
     * Test-account login (isCeShi picks the test server's account): stores the answered user
     * (id, token, names, balance) as the logged-in one before calling back.
     */
    public static void testLogin(Context context, boolean isCeShi, LoginCallBack callBack) {
        HttpFactory.getHttpApi().testLogin(ApiConfig.getCommParamMap(context, "isCeShi", isCeShi ? "1" : "0"))
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(loginSubscriber(context, callBack));
    }

    /**
     * Third-party login: exchanges the WeChat user for the app's own login, stored like testLogin's.
     */
    public static void loginThirdSucBack(Context context, WeChatBean bean, SHARE_MEDIA platform, LoginCallBack callBack) {
        HttpFactory.getHttpApi().loginThird(ApiConfig.getCommParamMap(context, "platform", String.valueOf(platform),
                        "openid", bean.openid, "unionid", bean.unionid == null ? "" : bean.unionid, "nickname", bean.nickname,
                        "headimgurl", bean.headimgurl == null ? "" : bean.headimgurl))
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(loginSubscriber(context, callBack));
    }

    /** Stores the user a login answered as the logged-in one, then calls back. */
    private static BaseSubscriber<ResponseBody> loginSubscriber(Context context, LoginCallBack callBack) {
        return new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String json) {
                        try {
                            JSONObject data = new JSONObject(json).getJSONObject("data");
                            UserUtils.setUser(context, data.getString("userId"), data.optString("uid"), data.getString("token"),
                                    data.optString("nickName"), data.optString("portrait"), data.optString("role"), data.optString("tencentUid"));
                            UserUtils.setUserAmount(context, data.optInt("balance"));
                            UserUtils.setUserLevel(context, data.optInt("level"));
                            UserUtils.setFirstLogin(context, data.optBoolean("firstLogin"));
                        } catch (Exception e) {
                            callBack.onFailed();
                            return;
                        }
                        callBack.onSuccess(json);
                    }

                    @Override
                    public void onFailed(String s) {
                        super.onFailed(s);
                        callBack.onFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFailed();
                    }
                };
    }

    /** The push levels of the last fetched profile, which setUserPushJumpLevel applies. */
    private static UserInfoEntity.DataBean sLastUserInfo;

    /** Applies the last fetched profile's played push levels and jump level to the room lists. */
    public static void setUserPushJumpLevel() {
        if (sLastUserInfo != null) {
            CommUtils.pushPlayLevel = sLastUserInfo.pushPlayLevel;
            CommUtils.comPushJumpLevel = sLastUserInfo.pushJumpLevel;
        }
    }

    /**
     * Fetches the user's profile, stores its name, avatar, level, balance, bonus points and push-guide reward
     * (the new-user flag and its coins), then calls back (if asked).
     */
    public static void getUserInfo(Context context, UserInfoCallBack callBack) {
        HttpFactory.getHttpApi().getUserInfo(ApiConfig.getCommParamAuthMap(context))
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String json) {
                        UserInfoEntity entity = new com.google.gson.Gson().fromJson(json, UserInfoEntity.class);
                        UserInfoEntity.DataBean bean = entity.data;
                        sLastUserInfo = bean;
                        UserUtils.setUser(context, bean.userId, UserUtils.getUserUid(context), UserUtils.getToken(context),
                                bean.nickName, bean.portrait, UserUtils.getRole(context), UserUtils.getTencentUid(context));
                        UserUtils.setUserLevel(context, bean.userLevel);
                        UserUtils.setUserAmount(context, NumberUtils.getIntValue(bean.balance));
                        UserUtils.setUserBounsPoint(context, bean.bonusPoint);
                        SPUtil.setBoolean(context, UserUtils.getKeyAppendUserID("SP_IS_NEW_REWARD_USER_PUSH_GUIDE"), bean.isNewRewardUserPushGuide == 1);
                        SPUtil.setInt(context, "SP_INT_REWARD_USER_PUSH_GUIDE", bean.rewardUserPushGuide);
                        if (callBack != null) {
                            callBack.onSuccess(entity);
                        }
                    }

                    @Override
                    public void onFailed(String s) {
                        super.onFailed(s);
                        if (callBack != null) {
                            callBack.onFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (callBack != null) {
                            callBack.onFailed();
                        }
                    }
                });
    }

    /** Claims a mail's reward; messageId "0" with all "1" claims every mail. */
    public static void getMailReward(Context context, String messageId, String all, BaseSubscriber<ResponseBody> subscriber) {
        HttpFactory.getHttpApi().getMailReward(ApiConfig.getCommParamAuthMap(context, "messageId", messageId, "all", all))
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(subscriber);
    }

    /** Claims the reward for turning system notices on. */
    public static void getSystemNoticeReward(Context context, BaseReturnSubscriber<ResponseBody> subscriber) {
        HttpFactory.getHttpApi().getSystemNoticeReward(ApiConfig.getCommParamAuthMap(context))
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(subscriber);
    }

    /** Registers this app start with the server. */
    public static void userInitApp(Context context) {
        postQuietly(HttpFactory.getHttpApi().userInitApp(ApiConfig.getCommParamAuthMap(context)));
    }
}
