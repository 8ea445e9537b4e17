/*
 * The game server's HTTP API as a Retrofit interface. Every call posts a form of parameters (built
 * by ApiConfig) to the path of its own name and answers the raw JSON body.
 */
package caltetra.com.coinparty.common.Api;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Both HttpFactory and HttpSocketFactory build this same interface, so a method reaches the right
 * server only through the matching factory: getSocketAddress through HttpSocketFactory, the
 * posting methods through HttpFactory. Calling a method sends nothing; the request goes out when
 * the Observable is subscribed.
 */
public interface HttpApi {

    /** Answers the machine channel's address as plain text. */
    @GET("getSocketAddress")
    Observable<ResponseBody> getSocketAddress();

    /**
     * Retrofit turns each map entry into a percent-encoded form field, so callers pass raw text. A
     * null key or value makes Retrofit throw IllegalArgumentException, and an empty map sends an
     * empty form.
     */
    @FormUrlEncoded
    @POST("agreeUserAgreement")
    Observable<ResponseBody> agreeUserAgreement(@FieldMap Map<String, String> params);

    /**
     * The path has no leading "/", so Retrofit appends it to the base address including that
     * address's path; a leading "/" would resolve from the host root instead.
     */
    @FormUrlEncoded
    @POST("bannerList")
    Observable<ResponseBody> bannerList(@FieldMap Map<String, String> params);

    /**
     * A status outside 200–299 reaches the subscriber's onError as an HttpException.
     * BaseSubscriber.onFailed only sees replies that came with a 2xx status but whose success flag
     * is not true.
     */
    @FormUrlEncoded
    @POST("checkUpdate")
    Observable<ResponseBody> checkUpdate(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("clickPushGuide")
    Observable<ResponseBody> clickPushGuide(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("clickPushGuideGetCoin")
    Observable<ResponseBody> clickPushGuideGetCoin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("dailyGiftPackageListMulti")
    Observable<ResponseBody> dailyGiftPackageListMulti(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("detailGemGame")
    Observable<ResponseBody> detailGemGame(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getUserSimpleInfo")
    Observable<ResponseBody> getUserSimpleInfo(@FieldMap Map<String, String> params);

    /**
     * The adapter comes from RxJavaCallAdapterFactory.create(), which runs the call on the
     * subscribing thread. Without SchedulersCompat.applyIoSchedulers the request would run on the
     * main thread, where Android throws NetworkOnMainThreadException.
     */
    @FormUrlEncoded
    @POST("gemRoomScreenLog")
    Observable<ResponseBody> gemRoomScreenLog(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("pusherWarnUpload")
    Observable<ResponseBody> pusherWarnUpload(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("detailMagicBall")
    Observable<ResponseBody> detailMagicBall(@FieldMap Map<String, String> params);

    /**
     * Unsubscribing cancels the call in flight, so a request added with BaseActivity.addSubscribe
     * is dropped when its screen is destroyed.
     */
    @FormUrlEncoded
    @POST("detailCoinCow")
    Observable<ResponseBody> detailCoinCow(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("detailDevilGame")
    Observable<ResponseBody> detailDevilGame(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getBannerList")
    Observable<ResponseBody> getBannerList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getEmailGoFixRoom")
    Observable<ResponseBody> getEmailGoFixRoom(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getGrabAllList")
    Observable<ResponseBody> getGrabAllList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getHalloweenList")
    Observable<ResponseBody> getHalloweenList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getSystemInfo")
    Observable<ResponseBody> getSystemInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("logout")
    Observable<ResponseBody> logout(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("mainPageInfo")
    Observable<ResponseBody> mainPageInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("myTicketList")
    Observable<ResponseBody> myTicketList(@FieldMap Map<String, String> params);

    /**
     * Each Observable emits one body and then completes. BaseSubscriber therefore runs onDone or
     * onFailed and then onFinish once; a failed read or a transport error goes through onError,
     * which also runs onFinish.
     */
    @FormUrlEncoded
    @POST("pushAutoCoinLog")
    Observable<ResponseBody> pushAutoCoinLog(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("pushCoinRepair")
    Observable<ResponseBody> pushCoinRepair(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("pushCoinRepairUpdate")
    Observable<ResponseBody> pushCoinRepairUpdate(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("pushLevelList")
    Observable<ResponseBody> pushLevelList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("pushPopupDetail")
    Observable<ResponseBody> pushPopupDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("pushPrizePoolInfo")
    Observable<ResponseBody> pushPrizePoolInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("pushRoomJump")
    Observable<ResponseBody> pushRoomJump(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("rechargeMoneyList")
    Observable<ResponseBody> rechargeMoneyList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("recordSystemCrash")
    Observable<ResponseBody> recordSystemCrash(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("roomInfo")
    Observable<ResponseBody> roomInfo(@FieldMap Map<String, String> params);

    /** The user came back from a room of gameType; answers a recharge offer to show, or no data. */
    @FormUrlEncoded
    @POST("roomBackHome")
    Observable<ResponseBody> roomBackHome(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("uploadLog")
    Observable<ResponseBody> uploadLog(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("userSystemOpen")
    Observable<ResponseBody> userSystemOpen(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gameRecordList")
    Observable<ResponseBody> gameRecordList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("exchangeIntegral")
    Observable<ResponseBody> exchangeIntegral(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("dealDetailsList")
    Observable<ResponseBody> dealDetailsList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("setTeenMode")
    Observable<ResponseBody> setTeenMode(@FieldMap Map<String, String> params);

    /**
     * Connect and read timeouts are 15 s for every method alike; a reply slower than that ends in
     * onError, not onFailed.
     */
    @FormUrlEncoded
    @POST("taskList")
    Observable<ResponseBody> taskList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("claimTask")
    Observable<ResponseBody> claimTask(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("rechargeOrder")
    Observable<ResponseBody> rechargeOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("rechargeOrderStatus")
    Observable<ResponseBody> rechargeOrderStatus(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("badgeList")
    Observable<ResponseBody> badgeList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("funPlayingRechargeList")
    Observable<ResponseBody> funPlayingRechargeList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("roomGameRecord")
    Observable<ResponseBody> roomGameRecord(@FieldMap Map<String, String> params);

    /**
     * The same body can go to either subscriber: BaseSubscriber splits on the reply's success
     * flag, while BaseReturnSubscriber passes every body to onDone.
     */
    @FormUrlEncoded
    @POST("collectionCoinInfo")
    Observable<ResponseBody> collectionCoinInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("collectionCoinReceive")
    Observable<ResponseBody> collectionCoinReceive(@FieldMap Map<String, String> params);

    /** room shell: a room's detail */
    @FormUrlEncoded
    @POST("roomDetail")
    Observable<ResponseBody> roomDetail(@FieldMap Map<String, String> params);

    /** room shell: a room's onlooker count and avatars */
    @FormUrlEncoded
    @POST("roomHumens")
    Observable<ResponseBody> roomHumens(@FieldMap Map<String, String> params);

    /** room shell: who plays a room */
    @FormUrlEncoded
    @POST("playingUserInfo")
    Observable<ResponseBody> playingUserInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("pushCoinCheckChallenge")
    Observable<ResponseBody> pushCoinCheckChallenge(@FieldMap Map<String, String> params);

    /** room shell: a room's latest barrage messages */
    @FormUrlEncoded
    @POST("lastBarrage")
    Observable<ResponseBody> lastBarrage(@FieldMap Map<String, String> params);

    /** room shell: a chat message to a room */
    @FormUrlEncoded
    @POST("sendBarrage")
    Observable<ResponseBody> sendBarrage(@FieldMap Map<String, String> params);

    /** room shell: whether a room's player shut out onlookers */
    @FormUrlEncoded
    @POST("onlookerStatus")
    Observable<ResponseBody> onlookerStatus(@FieldMap Map<String, String> params);

    /** room shell: temporary credentials for the upload store */
    @FormUrlEncoded
    @POST("ossToken")
    Observable<ResponseBody> ossToken(@FieldMap Map<String, String> params);

    /**
     * The map's entries go out in its iteration order, so a LinkedHashMap keeps the fields in the
     * order they were put in.
     */
    @FormUrlEncoded
    @POST("testLogin")
    Observable<ResponseBody> testLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getUserInfo")
    Observable<ResponseBody> getUserInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getMailReward")
    Observable<ResponseBody> getMailReward(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("userInitApp")
    Observable<ResponseBody> userInitApp(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getSystemNoticeReward")
    Observable<ResponseBody> getSystemNoticeReward(@FieldMap Map<String, String> params);

    /** home and login */
    @FormUrlEncoded
    @POST("getPhoneCode")
    Observable<ResponseBody> getPhoneCode(@FieldMap Map<String, String> params);

    /**
     * Keys and values are sent as given: Retrofit neither sorts nor adds fields, so any field the
     * server expects in every request must be put into the map by whoever builds it.
     */
    @FormUrlEncoded
    @POST("phoneLogin")
    Observable<ResponseBody> phoneLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("loginThird")
    Observable<ResponseBody> loginThird(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("mainGameList")
    Observable<ResponseBody> mainGameList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("savePortOnline")
    Observable<ResponseBody> savePortOnline(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("systemMsgList")
    Observable<ResponseBody> systemMsgList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("activityDialogInfo")
    Observable<ResponseBody> activityDialogInfo(@FieldMap Map<String, String> params);

    /**
     * The returned Observable is cold: subscribing again, for example through an Rx retry
     * operator, posts the same form again and repeats its effect on the server.
     */
    @FormUrlEncoded
    @POST("userSignIn")
    Observable<ResponseBody> userSignIn(@FieldMap Map<String, String> params);

    /**
     * Retrofit needs no converter for a ResponseBody result, which is why every method here
     * answers that type and HttpFactory registers no converter.
     */
    @FormUrlEncoded
    @POST("activityDialogReward")
    Observable<ResponseBody> activityDialogReward(@FieldMap Map<String, String> params);
}
