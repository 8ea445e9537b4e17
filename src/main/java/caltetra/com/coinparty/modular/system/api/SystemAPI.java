/*
 * Wraps the app's system-level HTTP calls: logout, socket address lookup, banners, log upload,
 * update check, system configuration and a one-time channel-open report. Each method builds a
 * parameter map, usually through ApiConfig helpers, sends it through HttpFactory or
 * HttpSocketFactory as an Rx observable, and handles the reply in a subscriber that often forwards
 * to a caller-supplied callback interface declared here. Results are mostly persisted through
 * UserUtils and SPUtil, so other screens read configuration from storage rather than from these
 * methods. getSystemInfo is the central path: it parses the configuration, stores its URLs and
 * switches, starts word-list downloads, replaces the global update bean, calls back and then
 * broadcasts a SystemInfoEvent.
 */
package caltetra.com.coinparty.modular.system.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.bean.home.UpdateBean;
import caltetra.com.coinparty.common.Api.BaseReturnSubscriber;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.HttpSocketFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.download.AppStartDownloadUtils;
import caltetra.com.coinparty.modular.login.SystemInfoEvent;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.system.bean.LogBean;
import caltetra.com.coinparty.modular.system.bean.SystemInfoEntity;
import caltetra.com.coinparty.modular.update.UpdateEntity;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class SystemAPI {

    /**
     * Preference key under which getSystemInfo stores the QR-code sharing link; it is public so
     * readers elsewhere use the same key.
     */
    public static final String SP_STRING_SHARE_QRCODE = "SP_STRING_SHARE_QRCODE";
    private final static String TAG = "SystemAPI";

    public static void logoutApp(Context context) {
        logoutApp(context, false);
    }

    /**
     * Local logout always runs, while the server request is sent only when callBackServer is true
     * and is not waited for. Calling logout(context) first matters: it reads the user id
     * synchronously into its parameter map before UserUtils.logout runs.
     */
    public static void logoutApp(Context context, boolean callBackServer) {
        if (callBackServer) {
            logout(context);
        }

        UserUtils.logout(context);
        CoreOptionUtil.getInstance(context).unbindUser();//注销long链接
        // The "shouldNotShowLoginRule" flag is set to true on every logout, whether or not the
        // server was notified.
        SPUtil.setBoolean(context, "shouldNotShowLoginRule", true);

    }

    /**
     * The reply body is ignored in onDone, so any failure is handled only by BaseSubscriber's own
     * behaviour.
     */
    private static void logout(Context context) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("userId", UserUtils.getUserId(context));
        // The map returned by getParamMap replaces the local one, so whatever it adds or reorders
        // is exactly what gets sent.
        map = ApiConfig.getParamMap(context, map);

        HttpFactory.getHttpApi().logout(map)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String s) {

                    }
                });
    }




    /**
     * Both subscription and observation use the io scheduler, so onSuccess and onFailed run on a
     * background thread, not the main thread.
     */
    public static void getProtocolAddress(Context context,  final socketAddressCallBack callBack){
        HttpSocketFactory.getHttpApi().getSocketAddress().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(callBack!=null) {
                    callBack.onFailed();
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // Reads the whole body into a string using the platform default charset.
                    String string=new String(responseBody.bytes());
                    Log.v(TAG,"getProtocolAddress: "+string);
                    // An empty body is not stored, and an IOException prints a stack trace; in
                    // both cases the callback receives onFailed.
                    if (!StringUtil.isEmpty(string)){
                        // When Constans.isDebug is set, the constant Constans.SERVER_PROTOCOL_URL
                        // is stored instead of the fetched address.
                        UserUtils.setServerProtocol(context,(Constans.isDebug || TextUtils.equals("release", "debug_uat"))?Constans.SERVER_PROTOCOL_URL: string);
                        if(callBack!=null){
                            callBack.onSuccess();
                        }
                    } else if (callBack != null) {
                        callBack.onFailed();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (callBack != null) {
                        callBack.onFailed();
                    }
                }
            }
        });
    }
    public interface socketAddressCallBack{
        public void onSuccess();
        public void onFailed();
    }
    /**
     * The raw response string is passed to the caller unparsed. locationType is sent as text, so 3
     * becomes "3"; sourceId is always "0".
     */
    public static void getBannerData(Context context, int locationType, final BannerDataCallback callback) {

        Map<String, String> map = new LinkedHashMap();
        map.put("userId", UserUtils.getUserId(context));
        map.put("sourceId", "0");
        map.put("locationType", locationType + "");
        map.put("appType", Constans.APP_TYPE + "");
        map = ApiConfig.getParamMap(context, map);
        HttpFactory.getHttpApi().getBannerList(map)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String s) {
                        if (callback != null) {
                            callback.onSuccess(s);
                        }
                    }
                });
    }
    //action
    public static void uploadLog(Context context,int action,String callTime,String backTime,String rp,String backContent){
        // device is always 1 and sourceId always 0; the action argument is stored as the module.
        LogBean logBean = new LogBean();
        logBean.setSourceId(0);
        logBean.setDevice(1);
        logBean.setModule(action);
        logBean.setAppType(Constans.APP_TYPE);
        logBean.setUserId(UserUtils.getUserId(context));
        logBean.setCallParam(rp);
        logBean.setCallTime( callTime);
        logBean.setBackContent(backContent);
        logBean.setBackTime(backTime);

        // The bean is serialised by Gson and sent as a single "json" field, without the common
        // parameter map the other requests pass through ApiConfig.
        String json = new Gson().toJson(logBean);

        Map<String, String> map = new HashMap<>();
        map.put("json",json);
        Log.v(TAG, "uploadLog: "+json);
        HttpFactory.getHttpApi().uploadLog(map)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String s) {

                    }
                });
    }
    /**
     * isActive marks a check the user started: only then is the server's error text shown as a
     * toast. Parameters come from the authorised common map with an empty extra argument.
     */
    public static void checkUpdate(Context context, final boolean isActive, final checkUpdateCallback callback) {
        // The cast requires getCommParamAuthMap to return a TreeMap at runtime; any other Map
        // implementation would throw ClassCastException here.
        TreeMap<String, String> map = (TreeMap) ApiConfig.getCommParamAuthMap(context, "");
        HttpFactory.getHttpApi().checkUpdate(map)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {


                    @Override
                    protected void onDone(String s) {
                        // A body that does not match UpdateEntity makes Gson throw inside onDone,
                        // before the callback is reached.
                        UpdateEntity systemInfoEntity = new Gson().fromJson(s, UpdateEntity.class);
                        if (callback != null) {
                            callback.onSuccess(systemInfoEntity);
                        }

                    }

                    @Override
                    public void onFailed(String s) {
                        // The base handling runs first, then the callback, then the optional
                        // toast.
                        super.onFailed(s);
                        if (callback != null) {
                            callback.onFailed();
                        }

                        if (isActive) {
                            try {
                                // The failure string is read as JSON with an "errorInfo" field; a
                                // non-JSON string is caught and only logged, with no toast.
                                JSONObject jsonObject = new JSONObject(s);
                                Toaster.toast(jsonObject.optString("errorInfo"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (callback != null) {
                            callback.onError();
                        }
                    }
                });
    }

    /**
     * onSuccess carries the parsed update, onFailed follows a server-reported failure, onError a
     * transport or stream error.
     */
    public interface checkUpdateCallback {

        void onSuccess(UpdateEntity paramMap);

        void onError();

        void onFailed();
    }


    public static void getSystemInfo(Context context,final SystemInfoCallback callback) {

        // The common map gets appType and a fixed sourceId of "0"; being a TreeMap, its keys are
        // kept in sorted order.
        TreeMap<String, String> map = ApiConfig.getCommParamMap(context);
        map.put("appType", Constans.APP_TYPE+"");
        map.put("sourceId", "0");
        HttpFactory.getHttpApi().getSystemInfo(map)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String s) {

                        SystemInfoEntity systemInfoEntity = new Gson().fromJson(s, SystemInfoEntity.class);
                        // data is dereferenced without a null check. Only marketShowSwitch equal
                        // to 1 stores true; 0 or 2 both store false.
                        UserUtils.setInApply(context, systemInfoEntity.data.marketShowSwitch == 1 ? true : false);
                        UserUtils.setCommonProblemUrl(context, systemInfoEntity.data.urlProductProblem);//常见问题

                        // Fixed agreement and privacy-policy addresses replace whatever the server
                        // returned, so the stored values never depend on the response.
                        systemInfoEntity.data.urlProductAgreement="https://web.app.example/links/aboutUs/agreement.html";
                        systemInfoEntity.data.urlPrivacyPolicy="https://web.app.example/links/aboutUs/privacyPolicy.html";
                        UserUtils.setProtocolAddressUrl(context,systemInfoEntity.data.urlProductAgreement);
                        UserUtils.setSpPrivacyAddressUrl(context,systemInfoEntity.data.urlPrivacyPolicy);//隐私协议

                        UserUtils.setWxRedirectUrl(context, systemInfoEntity.data.urlWxShare);//微信跳转链接
                        UserUtils.setGuideCreateMachineUrl(context, systemInfoEntity.data.urlPersonalSetIntroduce);//引导创建娃娃机
                        UserUtils.setOssEndPoint(context, systemInfoEntity.data.urlAliyunOssEndpoint);
                        UserUtils.setProtocolUserMinorUrl(context, systemInfoEntity.data.urlProductChildAgreement);// 未成年协议
                        UserUtils.setPushCoinRuleUrl(context, systemInfoEntity.data.urlPushRule);// 推币规则
                        UserUtils.setSP_Certification(context, systemInfoEntity.data.urlCertification);// 实名认证
                        SPUtil.setString(context,"SP_Certification_PHONE", systemInfoEntity.data.urlCertificationPhone);// 实名认证绑定手机
                        UserUtils.setSP_Certification_RECHARGE(context, systemInfoEntity.data.urlCertificationSet);// 实名认证金额限制
                        UserUtils.setSP_CertificationActive(context, systemInfoEntity.data.urlCertificationAgain);// 重新认证
                        UserUtils.setInvitationUrl(context, systemInfoEntity.data.urlInvitation);// 邀请码说明
                        // The invite switch is stored as true regardless of switchInvitation in
                        // the response.
                        SPUtil.setBoolean(context, "SP_KEY_INVITE_SWITCH", true);
                        // Same rule as the market switch: only ddVSwitch equal to 1 enables the
                        // flag.
                        SPUtil.setBoolean(context, "SP_B_SHOW_WECHAT_LOGIN",systemInfoEntity.data.ddVSwitch==1?true:false);// 是否显示微信登录
                        SPUtil.setString(context, "SP_GOD_RANK_URL", systemInfoEntity.data.urlRank);//神榜等跳转连接
                        SPUtil.setString(context, "SP_USER_ROOM_SENSITIVE_URL",  systemInfoEntity.data.urlSensitiveWords);//房间公告敏感词
                        SPUtil.setString(context, SP_STRING_SHARE_QRCODE,  systemInfoEntity.data.urlQrcodeMxz);//二维码分享链接



                        // The five sensitive-word list URLs go to the downloader in a fixed
                        // argument order, and downloading starts immediately.
                        AppStartDownloadUtils appStartDownloadUtils = new AppStartDownloadUtils(context,systemInfoEntity.data.urlSensitiveWordsAd,systemInfoEntity.data.urlSensitiveWordsNickname,systemInfoEntity.data.urlSensitiveWords,systemInfoEntity.data.urlSensitiveWordsPolitical,systemInfoEntity.data.urlSensitiveWordsSafe);
                        appStartDownloadUtils.start();

                        // Preferences are written and the update bean copied before the callback
                        // and the SystemInfoEvent, so listeners of either can read the stored
                        // values.
                        copyData(systemInfoEntity.data);
                        if(callback!=null){
                            callback.systemInfo(systemInfoEntity.data);
                        }
                        EventBus.getDefault().post(new SystemInfoEvent());


                    }
                });
    }
    /**
     * A new UpdateBean always replaces the global one; when versionModel is null it keeps its
     * default field values, so update details from an earlier response do not survive.
     */
    private static void copyData(SystemInfoEntity.DataBean data){
        UpdateBean updateBean = new UpdateBean();
        SystemInfoEntity.DataBean.VersionModelBean bean = data.versionModel;
        if(bean!=null){
            updateBean.content = bean.content;
            updateBean.market = bean.market;
            updateBean.url = bean.url;
            updateBean.version = bean.version;
            updateBean.force = bean.force;
            updateBean.update = bean.update;
        }
        ApplicationEntrance.getSystemInfoBean().setUpdateBean(updateBean);
    }
    public interface BannerDataCallback {
        void onSuccess(String s);
    }

    public interface SystemInfoCallback {
        void systemInfo(SystemInfoEntity.DataBean dataBean);
    }
    /**
     * Sends the channel-open report at most once per stored flag. The flag is set only after a
     * successful reply, so a failed attempt is retried on a later call, and two calls made before
     * the first reply both send.
     */
    public static void userSystemOpen(Context context) {

        if (SPUtil.getBoolean(context,"hasUserChannelOpen",false)) {
            return;
        }
        Map<String, String> map = ApiConfig.getCommParamMap(context);
        HttpFactory.getHttpApi().userSystemOpen(map)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseReturnSubscriber<ResponseBody>() {

                    // Uses BaseReturnSubscriber rather than BaseSubscriber; only its onDone marks
                    // the report as done.
                    @Override
                    protected void onDone(String s) {
                        SPUtil.setBoolean(context,"hasUserChannelOpen",true);
                    }
                });
    }
}
