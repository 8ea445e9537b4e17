/*
 * Runs the app's home screen: a vertical option list, a two-column game grid, a banner, an event
 * text line and the user's avatar, level and assets. On each resume, refreshMainPageInfo sends at
 * most one round of requests every five seconds: page info, user info and the banner config. A
 * successful user-info reply then starts the collection-coin lookup and the presenter's game-list
 * query, whose callbacks fill the grid and banner. Page info and user info each bump
 * mUserInfoMainPageInfoLoadStatus, and the second callback starts the home dialog sequence. A
 * one-second timer in mSubscription counts foreground seconds toward a coin claim. Teen mode lives
 * in the "SP_OPEN_TEEN_MODE" preference: a non-empty value means on, which hides the assets and
 * games and cuts the options to mail and support.
 */
package caltetra.com.coinparty.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.EnvUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.MainOptionBean;
import caltetra.com.coinparty.bean.banner.BannerPresenter;
import caltetra.com.coinparty.bean.collectioncoin.CollectionCoinBean;
import caltetra.com.coinparty.bean.home.HomeDailyRechargeGiftPackEntity;
import caltetra.com.coinparty.bean.home.MainGameBean;
import caltetra.com.coinparty.bean.home.MainPageInfoEntity;
import caltetra.com.coinparty.bean.home.SignInfoEntity;
import caltetra.com.coinparty.bean.room.BannerConfigBean;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseBindingMvpActivity;
import caltetra.com.coinparty.common.baseBean.CommonResponse4List;
import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.AppManager;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.ConvertUtil;
import caltetra.com.coinparty.common.utils.CrashHandler;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.GifUtils;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.ParamsUtils;
import caltetra.com.coinparty.common.utils.RecyclerViewUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.ScreenUtils;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.utils.SystemNoticeUtils;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.utils.WebViewUtils;
import caltetra.com.coinparty.common.widget.SystemOfAnnouncementView;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.common.widget.winninganimation.WinningAnimationView;
import caltetra.com.coinparty.databinding.ActivityMainNewBinding;
import caltetra.com.coinparty.main.game.RoomListActivity;
import caltetra.com.coinparty.main.game.arcade.ArcadeRoomListActivity;
import caltetra.com.coinparty.main.game.halloween.HalloweenRoomListActivity;
import caltetra.com.coinparty.main.game.levelroom.LevelRoomListAct;
import caltetra.com.coinparty.main.home.HomeDialogUtils;
import caltetra.com.coinparty.main.home.dialog.HomeShowDialogUtils;
import caltetra.com.coinparty.main.home.event.CollectionCoinBeanEvent;
import caltetra.com.coinparty.main.home.event.GetCollectionCoinEvent;
import caltetra.com.coinparty.main.home.event.MailClearEvent;
import caltetra.com.coinparty.main.home.event.RefreshCollectionCoinEvent;
import caltetra.com.coinparty.main.home.event.SignSuccessEvent;
import caltetra.com.coinparty.main.home.event.SystemNoticeChangeEvent;
import caltetra.com.coinparty.main.task.center.TaskCenterActivity;
import caltetra.com.coinparty.modular.collectcoin.CollectCoinDialogUtils;
import caltetra.com.coinparty.modular.collectcoin.CollectionCoinParamsBean;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomNotifyEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.UserInfoEntity;
import caltetra.com.coinparty.modular.grabdoll.event.PersonExtendEvent;
import caltetra.com.coinparty.modular.grabdoll.event.RoomNotifyEvent;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.GameStatusUtils;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.recharge.RechargeActivity;
import caltetra.com.coinparty.modular.recharge.bean.PayParamsBean;
import caltetra.com.coinparty.modular.system.utils.ZegoApiManager;
import caltetra.com.coinparty.modular.thirdPart.GTHelper;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.UserCenterActivity;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.edit.EditUserInformationEvent;
import caltetra.com.coinparty.modular.user.event.RefreshAmountEvent;
import caltetra.com.coinparty.modular.user.event.UserTeenModeChange;
import caltetra.com.coinparty.modular.user.event.VIPLevelChangeEvent;
import caltetra.com.coinparty.modular.user.ui.UserTeenSetAct;
import caltetra.com.coinparty.modular.user.utils.IntentUtil;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.modular.user.vip.VipPrivilegeFragment;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class MainNewActivity extends BaseBindingMvpActivity<ActivityMainNewBinding, MainContract.MainView, MainPresenter> implements MainContract.MainView {
    /**
     * Created in initData and used unguarded in onResume, onDestroy and the sign-in option, so
     * initData must run before any of those.
     */
    private HomeDialogUtils mHomeDialogUtils;
    private static final String TAG = "MainNewActivity";
    /**
     * Foreground seconds counted by the interval that checkInitSubscription starts; checkGetCoin
     * resets it to 0 once the level's threshold is reached.
     */
    private long mCurrentOnlineDuration;
    private int mGoGameType;

    private MainOptionAdapter mAdapter;
    private MainGameAdapter mAdapterGame;

    /**
     * The one-second online-duration timer; while it is live, room notification type 52 skips its
     * delayed user-info refresh.
     */
    private Subscription mSubscription;

    /**
     * True only while a random delay from room notification type 52 is pending; initUserInfo
     * clears it, so a fetch that already happened cancels the delayed one.
     */
    private boolean mInWaitNextCheck = false;
    private boolean mFirstCheckWelcome = true;
    /**
     * Minimum gap in milliseconds between two request rounds in refreshMainPageInfo.
     */
    private static final long TIME_ONRESUME_REQUEST = 5 * 1000;

    private MainBannerAdapter mBannerAdapter;
    private GridLayoutManager mLayoutManagerGame;
    private CollectionCoinBean mCollectionCoinBean;
    private SystemOfAnnouncementView mSystemOfAnnouncementView;
    private WinningAnimationView mWinningAnimationView;
    /**
     * 主页信息
     */
    private MainPageInfoEntity mMainInfoEntity;
    /**
     * Time of the last request round refreshMainPageInfo accepted; it starts at 0, so the first
     * call always passes the five-second gate.
     */
    private long mLastRequest;

    /**
     * user info 与 main page info 的加载计数，两者都返回后（计数达到 2）检查首页弹窗并归零
     */
    public int mUserInfoMainPageInfoLoadStatus;

    @Override
    protected void initView() {
        // Reset the dialog-gate counter so a new instance waits for both page info and user info
        // again.
        mUserInfoMainPageInfoLoadStatus = 0;
        Log.checkUploadCmdLog();
        CrashHandler.checkUploadCrashInfo(false);

        BuriedPointUtils.index();
        mSystemOfAnnouncementView = new SystemOfAnnouncementView(MainNewActivity.this);

        checkTeenMode();

        RecyclerViewUtils.setNoSupportsChangeAnimations(mBinding.rvGame);
        RecyclerViewUtils.setNoSupportsChangeAnimations(mBinding.rvOption);

        mBinding.rvOption.setLayoutManager(new LinearLayoutManager(MainNewActivity.this));

        mLayoutManagerGame = new GridLayoutManager(this, 2);
        mBinding.rvGame.setLayoutManager(mLayoutManagerGame);

        // On screens taller than 724dp, converted to pixels, the refresh layout gets a 54dp top
        // margin; shorter screens keep the layout margin.
        if (ScreenUtils.getScreenHeight(MainNewActivity.this) > DensityUtils.dp2px(724)) {
            ((ViewGroup.MarginLayoutParams) mBinding.refreshLayout.getLayoutParams()).topMargin = DensityUtils.dp2px(54);
        }

        ViewHelper.display(UserUtils.getPortrait(MainNewActivity.this), mBinding.ivAvatar, R.drawable.placeholder_map_avatar);
        mSystemOfAnnouncementView = new SystemOfAnnouncementView(MainNewActivity.this);

        mBinding.refreshLayout.setEnableLoadMore(false);

        int userLevel = UserUtils.getUserLevel(this);
        // Level 0 gets a plain white oval behind the avatar; any higher level gets a
        // level-specific background.
        mBinding.ivAvatar.setBackground(ContextCompat.getDrawable(this, userLevel == 0 ? R.drawable.oval_white : UserUtils.getUserHeaderBg(userLevel)));

        // Only shows the badge here; hiding it for level 0 happens when user info returns in
        // initUserInfo.
        if (userLevel > 0) {
            mBinding.imageUserLevel.setVisibility(View.VISIBLE);
            mBinding.imageUserLevel.setImageDrawable(ContextCompat.getDrawable(this, UserUtils.getUserImgLv(userLevel)));
        }

        // Opens the collection-coin dialog with a loading indicator; the callback is empty because
        // the dialog path shows the result itself, and the request subscription is registered
        // through addSubscribe.
        mBinding.imgCollectCoin.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                BuriedPointUtils.index_polycoinbeast();
                CollectionCoinParamsBean paramsBean = new CollectionCoinParamsBean(0);
                paramsBean.showDialog = true;
                paramsBean.showLoading = true;
                paramsBean.iBaseView = MainNewActivity.this;
                paramsBean.callBack = new CollectCoinDialogUtils.CollectCoinInfoCallBack() {
                    @Override
                    public void onCollectCoinCallBack(CollectionCoinBean bean) {

                    }
                };
                addSubscribe(CollectCoinDialogUtils.getShowCollectCoinDialogInfo(mContext, paramsBean));
            }
        });
    }

    @Override
    protected void setStatusBar() {
        ImmersionBar.with(MainNewActivity.this).
                transparentStatusBar()
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String pushTitle = intent.getStringExtra("push_title");
        String pushUrl = intent.getStringExtra("push_url");
        Log.e(TAG, "onNewIntent===" + pushUrl);
        if (!StringUtil.isEmpty(pushUrl)) {
            BannerBean bannerBean = new BannerBean();
            bannerBean.bannerTitle = pushTitle;
            bannerBean.bannerLinkUrl = pushUrl;
            IntentUtil.skipAction(mContext, bannerBean, false);
        } else {
            String msgBody = intent.getStringExtra("msgBody");
            if (!StringUtil.isEmpty(msgBody)) {
                try {
                    JSONObject object = new JSONObject(msgBody);
                    String url = object.optString("url");
                    String title = object.optString("title");

                    if (!StringUtil.isEmpty(url)) {
                        BannerBean bannerBean = new BannerBean();
                        bannerBean.bannerTitle = title;
                        bannerBean.bannerLinkUrl = url;

                        IntentUtil.skipAction(mContext, bannerBean, false);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    protected void initData() {
        List<MainOptionBean> mainOptionList = new ArrayList<>();
        if (!TextUtils.isEmpty(SPUtil.getString(mContext, "SP_OPEN_TEEN_MODE"))) {
            // 青少年模式开启
            mainOptionList.add(new MainOptionBean(1, getString(R.string.main_opt_mail), R.drawable.main_opt_email));
            mainOptionList.add(new MainOptionBean(3, getString(R.string.main_opt_support), R.drawable.main_opt_support));
        } else {
            mainOptionList.add(new MainOptionBean(0, getString(R.string.main_opt_recharge), R.drawable.main_opt_recharge));
            mainOptionList.add(new MainOptionBean(1, getString(R.string.main_opt_mail), R.drawable.main_opt_email));
            mainOptionList.add(new MainOptionBean(2, getString(R.string.main_opt_task), R.drawable.main_opt_task));
            mainOptionList.add(new MainOptionBean(3, getString(R.string.main_opt_support), R.drawable.main_opt_support));
            mainOptionList.add(new MainOptionBean(4, getString(R.string.main_opt_gift), R.drawable.main_opt_gift));
        }
        mAdapter = new MainOptionAdapter(new MainOptionBean(5, getString(R.string.main_opt_sign_in), R.drawable.main_opt_sign_in));
        mAdapter.setData(mainOptionList);
        mBinding.rvOption.setAdapter(mAdapter);

        // The game adapter is created only once, so later calls keep its data and click listener.
        if (mAdapterGame == null) {
            mAdapterGame = new MainGameAdapter();
            mBinding.rvGame.setAdapter(mAdapterGame);
        }

        mHomeDialogUtils = HomeDialogUtils.getInstance(MainNewActivity.this);
        mHomeDialogUtils.resetData();

        HomeShowDialogUtils.reset();

        // Release builds register the app with the server; debug builds switch the payment SDK to
        // its sandbox environment instead.
        if (!Constans.isDebug) { // 正式环境
            UserServerAPI.userInitApp(mContext);
        } else { // 测试环境
            EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);//测试环境直接使用沙箱
        }

        // These SDK inits run only while the "hasToastLoginPermission" flag is false; a failure in
        // initSDK is printed and swallowed so the rest of setup still runs.
        if (!SPUtil.getBoolean(mContext, "hasToastLoginPermission", false)) {
            GTHelper.init(mContext);
            try {
                ZegoApiManager.getInstance().initSDK(mContext.getApplication());
            } catch (Exception e) {
                e.printStackTrace();
            }

            ApplicationEntrance.initEChat();
        }

    }

    /**
     * Collection coins are offered only from user level 1 upward; refreshCollectionCoin checks
     * this before any request.
     */
    private boolean canShowCollectionCoin() {
        return UserUtils.getUserLevel(mContext) >= 1;
    }

    /**
     * Fetches home page info for the current user. It returns at once until
     * HomeDialogUtils.isShowDlgDone is true, so nothing is requested while the startup dialog flow
     * is unfinished. On success it caches server switches in shared preferences, counts toward the
     * dialog gate and refreshes the option adapter, the game grid and the task red dot.
     */
    private void mainPageInfo() {
        if (!HomeDialogUtils.isShowDlgDone) {
            return;
        }
        Map<String, String> mapParams = new LinkedHashMap<>();
        mapParams.put("userId", UserUtils.getUserId(mContext));
        mapParams.put("clientUserId", UserUtils.getTencentUid(mContext));

        Map<String, String> params = ApiConfig.getParamMap(mContext, mapParams);
        addSubscribe(HttpFactory.getHttpApi().mainPageInfo(params)
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String response) {

                        // Gson returns null for an empty body, which the next check treats like a
                        // failed reply.
                        mMainInfoEntity = new Gson().fromJson(response, MainPageInfoEntity.class);
                        if (mMainInfoEntity != null && mMainInfoEntity.success) {
                            //Slot 版本变化时清除 WebView 缓存
                            String slotGameVersion = SPUtil.getString(mContext, "SP_S_CASINO_VERSION");
                            // The WebView cache is cleared only when a version was stored before
                            // and it differs from the new one; on the first run the version is
                            // just stored.
                            if (!TextUtils.isEmpty(slotGameVersion)) {
                                if (!TextUtils.equals(slotGameVersion, mMainInfoEntity.data.slotGameVersion)) {
                                    //清除缓存
                                    WebViewUtils.clearCache(MainNewActivity.this);
                                }
                            }
                            SPUtil.setString(mContext, "SP_S_CASINO_VERSION", mMainInfoEntity.data.slotGameVersion);

                            mBinding.refreshLayout.finishRefresh();
                            UserUtils.setSP_bonusRate(mContext, mMainInfoEntity.data.bonusRate);
                            UserUtils.setShowVoice(mContext, mMainInfoEntity.data.voiceSwitch);
                            UserUtils.setShowFriendOnline(mContext, mMainInfoEntity.data.onlinePushSwitch);

                            ApplicationEntrance.setPayTypeList(mMainInfoEntity.data.payMethodList);
                            UserUtils.setMsgCenterNotice(mContext, mMainInfoEntity.data.msgUnreadCount > 0);
                            // The integer flags are stored as booleans, true only for the value 1;
                            // invitationAddressSwitch decides later whether option type 3 opens
                            // the invite page or the help page.
                            SPUtil.setBoolean(mContext, "SP_USER_RECOMMEND_ZFB", mMainInfoEntity.data.abcDiscount == 1);
                            SPUtil.setBoolean(mContext, "manyDailyPkgSwitch", mMainInfoEntity.data.manyDailyPkgSwitch == 1);
                            SPUtil.setBoolean(mContext, "SP_KEY_INVITE_URL_SWITCH", mMainInfoEntity.data.invitationAddressSwitch == 1);

                            UserUtils.setTencentSig(mContext, mMainInfoEntity.data.sig);

                            HomeDialogUtils.setMainInfoEntity(mMainInfoEntity);
                            // Counts this reply as one of the two loads that gate the home
                            // dialogs; see checkRefreshHomeDialogUtils.
                            checkRefreshHomeDialogUtils();
                            mAdapter.setData(mMainInfoEntity.data, mHomeDialogUtils);
                            checkFillActiveUser();
                            taskDotState();
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        super.onFailed(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Gives the game adapter the page info, which needs both page info and a non-empty game list.
     * It is called from mainPageInfo and from queryMainGameListSuccess, so whichever reply arrives
     * second does the fill.
     */
    private void checkFillActiveUser() {
        if (mMainInfoEntity == null || mAdapterGame.getItemCount() <= 0) {
            return;
        }
        if (mMainInfoEntity != null && mAdapterGame.getItemCount() > 0) {
            mAdapterGame.setData(mMainInfoEntity);
        }
    }

    private void taskDotState() {
        taskDotState(false);
    }

    /**
     * Decides the red dot passed to setRedDot with 2. The dot shows when forced, when page info
     * has taskFinishPoint 1, or when the coin bean has canOpenFlag 1. Otherwise it depends on the
     * per-user "user_task_show_" flag and the stored date. If the flag is set and the date equals
     * today, the dot shows only when sign-in is still possible. If the flag is unset or the date
     * differs, it shows. Example: flag true, stored date yesterday, so dateDel is false and the
     * dot is shown.
     */
    private void taskDotState(boolean isForce) {
        boolean isShow;
        if (isForce) {
            isShow = true;
        } else {
            if ((mMainInfoEntity == null || mMainInfoEntity.data.taskFinishPoint != 1) && (mCollectionCoinBean == null || mCollectionCoinBean.canOpenFlag != 1)) {
                boolean dateDel = false;
                if (SPUtil.getBoolean(mContext, "user_task_show_" + UserUtils.getUserId(mContext), false)) {
                    String str = SPUtil.getString(mContext, "user_task_show_today_" + UserUtils.getUserId(mContext));
                    dateDel = TextUtils.equals(str, DateUtils.getCurrentYYMMDD());
                }
                if (dateDel) {
                    boolean signRedShow = false;
                    if (mMainInfoEntity != null) {
                        SignInfoEntity.DataBean mSignModel = mMainInfoEntity.data.userSignModel;
                        if (mSignModel != null && mSignModel.canSignIn()) {
                            signRedShow = true;
                        }
                    }
                    isShow = signRedShow;
                } else {
                    isShow = true;
                }
            } else {
                isShow = true;
            }
        }
        mAdapter.setRedDot(2, isShow);
    }

    @Override
    protected void initEvent() {

        // Pull-to-refresh goes through the same five-second gate as onResume, so a pull within
        // five seconds of the last round only closes the spinner after 500 ms.
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshMainPageInfo();
            }
        });

        // Option clicks switch on the bean's type, not its position, so the reduced teen-mode list
        // still routes mail (1) and support (3) correctly.
        mAdapter.setOnItemClickListener(position -> {
            MainOptionBean bean = mAdapter.getData(position);
            switch (bean.type) {
                case 0:// 充值
                {
                    BuriedPointUtils.index_tab_recharge();
                    RechargeActivity.start(mContext, "recharge_sourcePage_index");
                    RechargeSourceBean.getInstance().onStateStart(3);
                }
                break;
                case 4: //每日充值
                    showDailyCharge();
                    break;
                case 1: //系统通知
                    UMStatisticsHelper.onEvent(mContext, "index_tab_mailbox");
                    HomeShowDialogUtils.showSystemMessageDialog(mContext);

                    break;
                case 2: {
                    //任务中心
                    BuriedPointUtils.index_tab_task();
                    TaskCenterActivity.start(mContext);
                }
                break;
                case 3: // 邀请或帮助
                {
                    // The switch is cached by mainPageInfo; when it is on, the invite web page
                    // opens, otherwise the help page opens, falling back to
                    // Constans.COMMON_PROBLEM_URL when no server URL is stored.
                    if (SPUtil.getBoolean(mContext, "SP_KEY_INVITE_URL_SWITCH", false)) {
                        BuriedPointUtils.addBuriedPointCount("index_tab_invite");
                        Bundle bundle = new Bundle();
                        bundle.putString("title", mContext.getString(R.string.invite_user));
                        bundle.putString("url", UserUtils.getInviteUrl(mContext));
                        skipAct(WebActivity.class, bundle, 5);

                    } else {

                        BuriedPointUtils.index_tab_help();
                        BannerBean bannerBean = new BannerBean();
                        bannerBean.bannerTitle = getString(R.string.about_us_question);
                        String commonProblem = UserUtils.getCommonProblemUrl(mContext);
                        bannerBean.bannerLinkUrl = StringUtil.isEmpty(commonProblem) ?
                                Constans.COMMON_PROBLEM_URL : commonProblem;
                        IntentUtil.skipAction(mContext, bannerBean, false);
                    }
                }
                break;
                case 5: {// 每日签到
                    // Sign-in opens the activity dialog with id 9 through the home dialog helper
                    // rather than a separate screen.
                    mHomeDialogUtils.showActivityDialog(MainNewActivity.this, 9, false);

                }
                break;
                default:
            }
        });

        mBinding.groupAvatar.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                BuriedPointUtils.index_user();
                UserCenterActivity.start(mContext, false);
            }
        });

        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> refreshMainPageInfo());

        mBinding.assetsIntegral.setOnInnerClickListener(() -> {
        });

        mBinding.assetsCoin.setOnInnerClickListener(() -> {
        });

        // Game clicks switch on the bean type. Type -1 is the placeholder queryMainGameListSuccess
        // always appends, and types 7 to 10 all open the arcade list with 7, because 8, 9 and 10
        // are merged into one type-7 tile.
        mAdapterGame.setOnItemClickListener((position) -> {
            MainGameBean bean = mAdapterGame.getData(position);
            if (bean == null) {
                return;
            }
            switch (bean.type) {
                case -1:
                    Toaster.toast(R.string.main_game_other_tip);
                    break;
                case 3:
                    BuriedPointUtils.index_doll();
                    // Records which room list was opened; startActivityForResult clears it again
                    // for any launch except request code 118.
                    mFromRoomListType = 3;
                    RoomListActivity.start(mContext, 3);

                    break;
                case 5:
                    mFromRoomListType = 5;
                    BuriedPointUtils.index_pushcoin();
                    // Level selection: when pushPlayLevel is set, a user who has not played yet
                    // and whose allowed levels contain "0" goes to level 0; otherwise a positive
                    // comPushJumpLevel is used. Each break leaves the switch, so level 1 with
                    // false is reached only when neither applies.
                    if (!StringUtil.isEmpty(CommUtils.pushPlayLevel)) {
                        if (!SPUtil.getBoolean(mContext, "SP_KEY_PUSH_PLAYED", false) && CommUtils.pushPlayLevel.contains(String.valueOf(0))) {
                            LevelRoomListAct.start(mContext, true, 0);
                            break;
                        } else if (CommUtils.comPushJumpLevel > 0) {

                            LevelRoomListAct.start(mContext, true, CommUtils.comPushJumpLevel);
                            break;
                        }
                    }
                    LevelRoomListAct.start(mContext, false, 1);

                    break;
                case 6:
                    UMStatisticsHelper.onEvent(mContext, "index_ghosts");
                    HalloweenRoomListActivity.start(mContext, 6);
                    break;
                case 7:
                case 8:
                case 9:
                case 10:
                    ArcadeRoomListActivity.start(mContext, 7);
                    break;
            }
        });

        mBinding.fytTeenClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                UserTeenSetAct.start(mContext, 1);
            }
        });
        CoreOptionUtil.getInstance(mContext).checkMpush(mContext);
        UMStatisticsHelper.init(mContext);

        // Requires the collect-coin image to hold a GifDrawable. After each finished loop, the
        // icon is hidden and stopped. Two seconds later it restarts and reappears only if the
        // activity is still usable and GifUtils.checkShowCollectionCoin(null) returns true.
        GifDrawable gifDrawable = (GifDrawable) mBinding.imgCollectCoin.getDrawable();
        gifDrawable.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int loopNumber) {
                if (ActivityUtils.checkCanUse(mContext)) {
                    mBinding.imgCollectCoin.setVisibility(View.GONE);
                    gifDrawable.stop();
                    mBinding.imgCollectCoin.postDelayed(() -> {
                        if (ActivityUtils.checkCanUse(mContext) && GifUtils.checkShowCollectionCoin(null)) {
                            gifDrawable.start();
                            mBinding.imgCollectCoin.setVisibility(View.VISIBLE);
                        }
                    }, 2 * 1000);
                }
            }
        });

    }

    /**
     * Loads the daily gift-pack list and opens the multi-pack dialog. Game-grid GIFs are paused
     * when the reply arrives and restarted by the dismiss callback. PayParamsBean.rechargeSource
     * is set to 6 before the dialog opens.
     */
    private void showDailyCharge() {
        addSubscribe(HttpFactory.getHttpApi().dailyGiftPackageListMulti(ParamsUtils.getMapUserIdParams())
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String response) {
                        pauseGameGif();
                        CommonResponse4List result
                                = CommonResponse4List.fromJson(response, HomeDailyRechargeGiftPackEntity.HomeDailyRechargeGiftPackBean.class);
                        Runnable onDismiss = new Runnable() {
                            @Override
                            public void run() {
                                startGameGif();
                            }
                        };
                        PayParamsBean.rechargeSource = 6;

                        HomeShowDialogUtils.showUserDailyRechargeGiftPackNew(MainNewActivity.this, "index", result.getData(), new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, onDismiss, 0);
                    }

                    @Override
                    public void onFailed(String message) {
                        super.onFailed(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }


    /**
     * Room list last opened from the grid; -1 means none.
     */
    public int mFromRoomListType = -1; // 3:抓娃娃列表界面 5：推币列表

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (requestCode != 118) {
            mFromRoomListType = -1;
        }
        super.startActivityForResult(intent, requestCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserTeenModeChange event) {
        checkTeenMode();
    }

    /**
     * Refreshes the two asset views from their own data source without a network call.
     */
    private void refreshCoinAndBonusPointLocal() {
        mBinding.assetsCoin.refresh();
        mBinding.assetsIntegral.refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseBanner();
        mBinding.viewEvent.pause();
        if (mAdapterGame != null) {
            mAdapterGame.pauseGif();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Throttled: when the previous round was under five seconds ago, this only closes the
        // refresh spinner.
        refreshMainPageInfo();
        startBanner();
        if (mAdapterGame != null) {
            mAdapterGame.startGif();
        }
        mBinding.viewEvent.resume();
        mHomeDialogUtils.onResume();

        refreshCoinAndBonusPointLocal();
        // The winning-animation overlay is created and attached once, 100dp from the top, and
        // reused on later resumes.
        if (mWinningAnimationView == null) {
            mWinningAnimationView = new WinningAnimationView(MainNewActivity.this);
            mWinningAnimationView.showInActivity(MainNewActivity.this, DensityUtils.dp2px(100));
        }

    }

    /**
     * Gate for a full request round. Example: the last round at 7000 ms and now 10000 ms gives
     * 3000 < 5000, so nothing is sent and the spinner closes after 500 ms; at 12000 ms the gap is
     * 5000, so page info, user info and the banner config are requested and mLastRequest becomes
     * 12000.
     */
    private void refreshMainPageInfo() {
        if (System.currentTimeMillis() - mLastRequest >= TIME_ONRESUME_REQUEST) {
            mLastRequest = System.currentTimeMillis();
            mainPageInfo();
            initUserInfo();
            presenter.queryBannerConfig(BannerPresenter.BANNER_TYPE_HOME, BannerPresenter.LOCATION_TYPE_OTHER);
        } else {
            mBinding.refreshLayout.finishRefresh(500);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditUserInformationEvent editUserInformationEvent) {
        ViewHelper.display(UserUtils.getPortrait(MainNewActivity.this), mBinding.ivAvatar, R.drawable.holder_avatar);
    }

    /**
     * Fetches user info and updates the header, the assets, the coupon red dot and the cached
     * teen-mode password. It counts toward the dialog gate and then chains the collection-coin
     * lookup and the game-list query. On failure, the game list is still requested, so the grid
     * loads without user info, but the dialog gate is not counted.
     */
    public void initUserInfo() {
        mInWaitNextCheck = false;
        UserServerAPI.getUserInfo(mContext, new UserServerAPI.UserInfoCallBack() {
            @Override
            public void onSuccess(UserInfoEntity entity) {
                UserInfoEntity.DataBean bean = entity.data;

                ViewHelper.display(bean.portrait, mBinding.ivAvatar, R.drawable.placeholder_map_avatar);
                mBinding.assetsCoin.refresh();
                mBinding.assetsIntegral.refresh();

                mAdapterGame.refreshCoin();
                mSystemOfAnnouncementView.setMainActivity(mContext);

                int userLevel = UserUtils.getUserLevel(mContext);
                mBinding.ivAvatar.setBackground(ContextCompat.getDrawable(mContext, userLevel == 0 ? R.drawable.oval_white : UserUtils.getUserHeaderBg(userLevel)));
                if (userLevel <= 0) {
                    mBinding.imageUserLevel.setVisibility(View.GONE);
                } else {
                    mBinding.imageUserLevel.setVisibility(View.VISIBLE);
                    mBinding.imageUserLevel.setImageDrawable(ContextCompat.getDrawable(mContext, UserUtils.getUserImgLv(userLevel)));
                }
                boolean isShowProp = bean.showProsSwitch == 1;
                // The coupon dot shows for a new card, or for new props only when the props switch
                // is 1.
                mBinding.redDotCoupons.setVisibility((bean.hasNewCard == 1 || (bean.hasNewProps == 1 && isShowProp)) ? View.VISIBLE : View.GONE);

                String newTeen = entity.data.teenModePwd;
                String oldTeen = SPUtil.getString(mContext, "SP_OPEN_TEEN_MODE");
                // checkTeenMode runs only when teen mode flips between on and off, that is between
                // an empty and a non-empty value; a changed non-empty password is just stored. NVL
                // turns a null password into an empty string, which counts as off.
                if ((TextUtils.isEmpty(oldTeen) && !TextUtils.isEmpty(newTeen)) || (!TextUtils.isEmpty(oldTeen) && TextUtils.isEmpty(newTeen))) {
                    SPUtil.setString(mContext, "SP_OPEN_TEEN_MODE", ConvertUtil.NVL(newTeen, ""));
                    checkTeenMode();
                } else {
                    SPUtil.setString(mContext, "SP_OPEN_TEEN_MODE", ConvertUtil.NVL(newTeen, ""));
                }
                CommUtils.commentSwitch = entity.data.commentStatus;
                HomeDialogUtils.setsUserInfoEntity(entity);
                checkRefreshHomeDialogUtils();

                mBinding.refreshLayout.finishRefresh();
                refreshCollectionCoin();
                presenter.queryMainGameList();
                UserServerAPI.setUserPushJumpLevel();
                GifUtils.checkShowCollectionCoin(mBinding.imgCollectCoin);

            }

            @Override
            public void onFailed() {
                // Marks the user-info load as failed in HomeDialogUtils, and the refresh spinner
                // is closed here too.
                HomeDialogUtils.setUserInfoInfoError();
                mBinding.refreshLayout.finishRefresh();
                presenter.queryMainGameList();
            }
        });
    }

    /**
     * Counts replies from mainPageInfo and initUserInfo. On the second it resets to 0 and starts
     * the dialog sequence with 1. It starts only when the startup flow is done, no home dialog is
     * showing, and neither the daily gift-pack dialog nor the activity dialog is held. It counts
     * callbacks rather than pairing them: if one request of a round fails, the leftover count of 1
     * carries into the next round, and that round's first reply triggers the check.
     */
    private void checkRefreshHomeDialogUtils() {
        ++mUserInfoMainPageInfoLoadStatus;
        if (mUserInfoMainPageInfoLoadStatus >= 2) {
            mUserInfoMainPageInfoLoadStatus = 0;
            boolean isDialogShow = (HomeShowDialogUtils.sDialogUserDailyRechargeGiftPackMulti != null || HomeShowDialogUtils.sDialogActivity != null);
            if (HomeDialogUtils.isShowDlgDone && !HomeDialogUtils.isCurrentShow() && !isDialogShow) {
                HomeDialogUtils.getInstance(mContext).startShowDlg(1);
            }
        }
    }


    public void pauseGameGif() {
        mAdapterGame.pauseGif();
    }

    public void startGameGif() {
        mAdapterGame.startGif();
    }

    /**
     * Sets mFirstCheckDlgDoneWithOnline once, and only after user info has been stored in
     * HomeDialogUtils.
     */
    public void setShowDlgDone() {
        if (HomeDialogUtils.sUserInfoEntity == null) {
            return;
        }
        if (!mFirstCheckDlgDoneWithOnline) {
            mFirstCheckDlgDoneWithOnline = true;
        }
    }

    private void pauseBanner() {
        mBinding.banner.stop();
    }

    /**
     * Starts auto-scroll only when the banner has an adapter with at least one item; fillBanner
     * supplies them.
     */
    private void startBanner() {
        if (mBinding.banner.getAdapter() != null && mBinding.banner.getAdapter().getItemCount() > 0) {
            mBinding.banner.start();
        }
    }

    private long mClickBackTime;

    @Override
    protected void onDestroy() {
        // The dialog helper is torn down before the base class; afterwards the overlay, the banner
        // and the online timer are released, which stops the timer from ticking after the screen
        // is gone.
        mHomeDialogUtils.onDestroy();
        super.onDestroy();
        if (mWinningAnimationView != null) {
            mWinningAnimationView.onDestroy();
        }
        mBinding.banner.destroy();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Controls the online timer. If a timer exists and isCheckPortCoin is true, as on a VIP level
     * change, one claim check runs against the current level's threshold and the timer stops. A
     * timer also stops when there is no coin bean or canAddOnlineFlag is 0. A new one-second
     * interval starts only when none is live and the bean has canAddOnlineFlag 1.
     * mCurrentOnlineDuration is not reset here, so counted seconds carry over into the new timer.
     */
    private void checkInitSubscription(boolean isCheckPortCoin) {
        if (mSubscription != null) {
            if (isCheckPortCoin) {
                checkGetCoin();
                mSubscription.unsubscribe();
            }
            if (mCollectionCoinBean == null || mCollectionCoinBean.canAddOnlineFlag == 0) {
                mSubscription.unsubscribe();
            }
        }
        if (mSubscription == null || mSubscription.isUnsubscribed()) {
            if (mCollectionCoinBean != null && mCollectionCoinBean.canAddOnlineFlag == 1) {
                mSubscription = Observable.interval(1, TimeUnit.SECONDS)
                        .compose(SchedulersCompat.<Long>applyIoSchedulers())
                        .subscribe(new Subscriber<Long>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Long number) {
                                // Only seconds spent with the app in the foreground count toward
                                // the claim threshold.
                                if (ApplicationEntrance.isAppForeground()) {
                                    mCurrentOnlineDuration = mCurrentOnlineDuration + 1;
                                    checkGetCoin();
                                }
                            }
                        });
            }
        }
    }

    /**
     * Compares the counted seconds with the threshold for the current user level, indexing
     * LEVEL_COLLECTION_COIN_ONLINE_DURATION by that level. Reaching it resets the count to 0 and
     * asks the presenter to save the online reward with onlineReturnCoin. Example: with a
     * threshold of 300, the 300th foreground tick sends one request and counting restarts from 0.
     */
    private void checkGetCoin() {
        int userLevel = UserUtils.getUserLevel(mContext);
        boolean showGetTown = mCurrentOnlineDuration >= VipPrivilegeFragment.LEVEL_COLLECTION_COIN_ONLINE_DURATION[userLevel];
        if (showGetTown) {
            mCurrentOnlineDuration = 0;
            presenter.savePortOnline(String.valueOf(mCollectionCoinBean.onlineReturnCoin));
        }
    }

    /**
     * VIP等级发生改变的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipLevelChangeEvent(VIPLevelChangeEvent event) {
        // A level change can change the threshold, so the accumulated seconds are checked once and
        // the timer is rebuilt.
        checkInitSubscription(true);
    }


    /**
     * 读取邮件的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MailClearEvent event) {
        // Calls mainPageInfo directly, skipping the five-second gate, so the unread-mail state is
        // refreshed right away.
        mainPageInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCollectionCoinEvent(RefreshCollectionCoinEvent event) {
        // Cancels any pending delayed refresh from notification type 52, since user info is
        // fetched now.
        mInWaitNextCheck = false;
        initUserInfo();
    }

    @Override
    public void onBackPressed() {
        backAgainExit();
    }


    /**
     * 刷新金额的事件
     *
     * @param event 刷新金额的事件
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onRefreshAmountEvent(RefreshAmountEvent event) {
        // Updates both asset views and the coin figure shown in the game grid.
        refreshCoinAndBonusPointLocal();
        mAdapterGame.refreshCoin();
    }

    /**
     * 收到跑马灯信息的事件
     *
     * @param event 跑马灯信息的事件
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onSystemOfAnnouncementEvent(SystemOfAnnouncementEvent event) {
        // Also reached when this screen itself posts the event for notification type 38.
        mSystemOfAnnouncementView.setMainActivity(MainNewActivity.this);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(RoomNotifyEvent event) {
        RoomNotifyEntity roomNotifyEntity = event.roomNotifyEntity;
        Log.v(TAG, "房间列表状态监听 onEvent: " + roomNotifyEntity.toString());
        if (mWinningAnimationView != null) {
            mWinningAnimationView.fillWinningMessage(roomNotifyEntity);
        }
        switch (roomNotifyEntity.getType()) {

            case 2:
            case 29:
            {
                // The message is split with Constans.BARRAGE_SPLITE_REGEX. When it has more than
                // two parts, the first part and the integer at index 3 for type 29, or index 2 for
                // type 2, parsed with 0 as the default (also when that part is missing), are passed
                // to gameStart. A message with two or fewer parts is ignored, and an empty one uses
                // "" and 2.
                String msg = roomNotifyEntity.getMessage();
                if (!TextUtils.isEmpty(msg)) {
                    String[] splits = msg.split(Constans.BARRAGE_SPLITE_REGEX);
                    if (splits.length > 2) {
                        int index = roomNotifyEntity.getType() == 29 ? 3 : 2;
                        GameStatusUtils.gameStart(splits[0], roomNotifyEntity, NumberUtils.getIntValue(index < splits.length ? splits[index] : null, 0));
                    }
                } else {
                    GameStatusUtils.gameStart("", roomNotifyEntity, 2);
                }
                break;
            }
            case 1:
            case 30:
                GameStatusUtils.gameOver("", roomNotifyEntity);
                break;
            // Refreshes user info after a random delay, unless the online timer is live.
            // nextInt(15) gives 0 to 14, and take(i + 1) waits for that many one-second ticks plus
            // one; for example, i = 4 gives five ticks, about 5 s. initUserInfo runs on completion
            // only if no other fetch cleared mInWaitNextCheck meanwhile. The return leaves onEvent
            // entirely.
            case 52: { // 随机延迟后刷新用户信息
                if (mSubscription != null && !mSubscription.isUnsubscribed()) {
                    return;
                }
                Random random = new Random();
                int i = random.nextInt(15);
                mInWaitNextCheck = true;
                addSubscribe(Observable.interval(1, TimeUnit.SECONDS)
                        .take(i + 1)
                        .compose(SchedulersCompat.<Long>applyIoSchedulers())
                        .subscribe(new Subscriber<Long>() {
                            @Override
                            public void onCompleted() {
                                if (mInWaitNextCheck) {
                                    mInWaitNextCheck = false;
                                    initUserInfo();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                mInWaitNextCheck = false;
                            }

                            @Override
                            public void onNext(Long aLong) {
                            }
                        }));
            }
            break;
            case 38:
                // A non-empty notice is stored app-wide, parsed into SystemNoticeUtils, and
                // announced with two events, one of which this activity also handles to update the
                // marquee.
                String message = roomNotifyEntity.getMessage();
                if (!TextUtils.isEmpty(message)) {
                    SPUtil.setString(ApplicationEntrance.getInstance(), "SP_SYSTEM_NOTICE", message);
                    SystemNoticeUtils.fillSystemNotice(message);
                    EventBus.getDefault().post(new SystemNoticeChangeEvent());
                    EventBus.getDefault().post(new SystemOfAnnouncementEvent());
                }
                break;
            case 44: { // 账号异地登录踢出
                // A non-empty message restarts the app at SplashActivity and finishes every other
                // activity.
                if (!TextUtils.isEmpty(roomNotifyEntity.getMessage())) {
                    SplashActivity.start(mContext);
                    AppManager.getInstance().finishAllActivityWithOutOneActivity(SplashActivity.class);
                }
            }
            break;
            default:
        }
    }

    /**
     * Applies teen mode from the preference. When on, it hides the assets, event text and game
     * area, shows the teen layout and close button, and cuts the options to mail and support. When
     * off, it restores the views and the full list of five. While mAdapter does not exist yet,
     * only visibility changes; initData then builds its list from the same preference.
     */
    private void checkTeenMode() {
        if (!TextUtils.isEmpty(SPUtil.getString(mContext, "SP_OPEN_TEEN_MODE"))) {
            // 青少年模式开启
            mBinding.llAssets.setVisibility(View.INVISIBLE);
            mBinding.viewEvent.setVisibility(View.INVISIBLE);
            mBinding.lytTeenager.setVisibility(View.VISIBLE);
            mBinding.cytGameContent.setVisibility(View.GONE);
            mBinding.fytTeenClose.setVisibility(View.VISIBLE);

            List<MainOptionBean> mainOptionList = new ArrayList<>();
            mainOptionList.add(new MainOptionBean(1, getString(R.string.main_opt_mail), R.drawable.main_opt_email));
            mainOptionList.add(new MainOptionBean(3, getString(R.string.main_opt_support), R.drawable.main_opt_support));

            if (mAdapter != null) {
                mAdapter.setData(mainOptionList);
            }

        } else {
            mBinding.llAssets.setVisibility(View.VISIBLE);
            mBinding.lytTeenager.setVisibility(View.GONE);
            mBinding.viewEvent.setVisibility(View.VISIBLE);
            mBinding.fytTeenClose.setVisibility(View.GONE);
            mBinding.cytGameContent.setVisibility(View.VISIBLE);

            if (mAdapter != null) {
                List<MainOptionBean> mainOptionList = new ArrayList<>();
                mainOptionList.add(new MainOptionBean(0, getString(R.string.main_opt_recharge), R.drawable.main_opt_recharge));
                mainOptionList.add(new MainOptionBean(1, getString(R.string.main_opt_mail), R.drawable.main_opt_email));
                mainOptionList.add(new MainOptionBean(2, getString(R.string.main_opt_task), R.drawable.main_opt_task));
                mainOptionList.add(new MainOptionBean(3, getString(R.string.main_opt_support), R.drawable.main_opt_support));
                mainOptionList.add(new MainOptionBean(4, getString(R.string.main_opt_gift), R.drawable.main_opt_gift));
                mAdapter.setData(mainOptionList);
            }
        }
    }

    @Override
    public void savePortOnlineSuccess() {
    }

    /**
     * When the server reports the online reward limit, the timer stops, and no more seconds are
     * counted until checkInitSubscription starts a new one.
     */
    @Override
    public void savePortOnlineOverLimit() {
        savePortOnlineSuccess();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void queryMainGameListSuccess(List<MainGameBean> list) {
        {
            // Records every game type wrapped in commas; types 3 and 5 give ",3,,5,", so each type
            // can be matched with its surrounding commas.
            StringBuilder builder = new StringBuilder();
            for (MainGameBean mainGameBean : list) {
                builder.append(",").append(mainGameBean.type).append(",");
            }
            CommUtils.showGameTypeStr = builder.toString();
        }

        // Removes types 8, 9 and 10 and keeps the icon and index of the first one found. Its index
        // is read before anything is removed, so it is the original position. Example: [3, 9, 5,
        // 8] becomes [3, 5] with pos 1, and the merged tile makes it [3, 7, 5].
        Iterator<MainGameBean> iterator = list.iterator();

        String arcadeIcon = "";
        int pos = -1;
        while (iterator.hasNext()) {
            MainGameBean next = iterator.next();
            if (next.type == 9 || next.type == 8 || next.type == 10) {
                if (TextUtils.isEmpty(arcadeIcon)) {
                    arcadeIcon = next.icon;
                    pos = list.indexOf(next);
                }
                iterator.remove();
            }
        }
        // The merged type-7 tile is added only if at least one of the three games is not hidden.
        // Its GIF is picked from the combination still visible, checked from all three down to a
        // single one.
        if (!TextUtils.isEmpty(arcadeIcon) && (!UserUtils.isHideGameType(9, false)
                || !UserUtils.isHideGameType(10, false) || !UserUtils.isHideGameType(8, false))) {
            MainGameBean mainGameBean7 = new MainGameBean(7);
            mainGameBean7.icon = arcadeIcon;

            if (!UserUtils.isHideGameType(9, false) && !UserUtils.isHideGameType(10, false) && !UserUtils.isHideGameType(8, false)) {
                mainGameBean7.setGifRes(R.drawable.home_tab_gif_gem_ball_cow);
            } else if (!UserUtils.isHideGameType(9, false) && !UserUtils.isHideGameType(10, false)) {
                mainGameBean7.setGifRes(R.drawable.home_tab_gif_gem_cow);
            } else if (!UserUtils.isHideGameType(9, false) && !UserUtils.isHideGameType(8, false)) {
                mainGameBean7.setGifRes(R.drawable.home_tab_gif_gem_ball);
            } else if (!UserUtils.isHideGameType(10, false) && !UserUtils.isHideGameType(8, false)) {
                mainGameBean7.setGifRes(R.drawable.home_tab_gif_cow_ball);
            } else if (!UserUtils.isHideGameType(10, false)) {
                mainGameBean7.setGifRes(R.drawable.home_tab_gif_cow);
            } else if (!UserUtils.isHideGameType(9, false)) {
                mainGameBean7.setGifRes(R.drawable.home_tab_gif_gem);
            } else if (!UserUtils.isHideGameType(8, false)) {
                mainGameBean7.setGifRes(R.drawable.home_tab_gif_ball);
            }
            list.add(pos, mainGameBean7);
        }

        // The type -1 placeholder always goes last; the span lookup gives every item one column,
        // so the grid shows two tiles per row.
        list.add(new MainGameBean(-1));
        mLayoutManagerGame.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        mAdapterGame.setData(list);

        startGameGif();
        // Fills page info into the new list if mainPageInfo already answered.
        checkFillActiveUser();
    }

    /**
     * When game type 5 is hidden, drops banners whose title contains the filter text. The loop
     * runs from the end, so each removal shifts only entries already visited.
     */
    private void checkFilterCoinPushBanner(List<BannerBean> bannerBeans) {
        if (UserUtils.isHideGameType(5, true) && !ListUtils.isEmpty(bannerBeans)) {//过滤推币banner
            for (int i = bannerBeans.size() - 1; i >= 0; i--) {
                BannerBean bannerBean = bannerBeans.get(i);
                if (!TextUtils.isEmpty(bannerBean.bannerTitle) && bannerBean.bannerTitle.contains("推币")) {
                    bannerBeans.remove(bannerBean);
                }
            }
        }
    }

    /**
     * Filters the list, then hides the banner container when nothing is left. The first non-empty
     * list creates the adapter; later lists reset the start position to 0 and replace the
     * adapter's data.
     */
    private void fillBanner(List<BannerBean> bannerBeans) {
        checkFilterCoinPushBanner(bannerBeans);
        if (!ListUtils.isEmpty(bannerBeans)) {
            mBinding.flBanner.setVisibility(View.VISIBLE);
            if (mBannerAdapter == null) {
                mBannerAdapter = new MainBannerAdapter(bannerBeans);
                mBinding.banner.setAdapter(mBannerAdapter);
            } else {
                mBinding.banner.setStartPosition(0);
                mBannerAdapter.setDatas(bannerBeans);
            }
        } else {
            mBinding.flBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void fillBannerSuccess(BannerConfigBean bean) {
        // The activity dialog models from the banner config are handed to the dialog helper for
        // its later dialog sequence.
        HomeDialogUtils.getInstance(mContext).activityDialogModels = bean.activityDialogModels;
        fillBanner(bean.bannerRedisModels);

        String oldTeen = SPUtil.getString(mContext, "SP_OPEN_TEEN_MODE");


        // The event text shows only when the config has content and teen mode is off; a click
        // opens the link only when activityLinkUrl is non-empty.
        if (bean.contentModel != null && !TextUtils.isEmpty(bean.contentModel.content) && TextUtils.isEmpty(oldTeen)) {
            mBinding.viewEvent.setVisibility(View.VISIBLE);
            mBinding.viewEvent.setText(bean.contentModel.content);
            mBinding.viewEvent.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    if (!TextUtils.isEmpty(bean.contentModel.activityLinkUrl)) {
                        IntentUtil.skipAction(mContext,
                                new BannerBean(bean.contentModel.content, bean.contentModel.activityLinkUrl), false);
                    }
                }
            });
        } else {
            mBinding.viewEvent.setVisibility(View.GONE);
        }
        fillBanner(bean.bannerRedisModels);
    }

    @Override
    public void fillBannerFailed() {
        if (mBannerAdapter == null || mBannerAdapter.getItemCount() == 0) {
            mBinding.flBanner.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(mBinding.viewEvent.getText())) {
            mBinding.viewEvent.setVisibility(View.GONE);
        }
    }

    public CollectionCoinBean getCollectionCoinBean() {
        return mCollectionCoinBean;
    }

    /**
     * 收到聚宝信息的事件
     *
     * @param event 聚宝信息的事件
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onCollectionCoinBeanEvent(CollectionCoinBeanEvent event) {
        mCollectionCoinBean = event.mCollectionCoinBean;
        checkInitSubscription(false);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onGetCollectionCoinEvent(GetCollectionCoinEvent collectionCoinBeanEvent) {
        initUserInfo();
        refreshCollectionCoin();
        if (mCollectionCoinBean != null) {
            mCollectionCoinBean.canOpenFlag = 0;
        }
        taskDotState();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onSignSuccessEvent(SignSuccessEvent signSuccessEvent) {
        if (mMainInfoEntity != null && mMainInfoEntity.data.userSignModel != null) {
            mMainInfoEntity.data.userSignModel.isSignStatus = 1;
            mMainInfoEntity.data.userSignModel.signStatus = true;
        }
        taskDotState();
    }

    /**
     * For users at level 1 or above, it fetches collection-coin data without a dialog; the
     * callback stores the bean and lets checkInitSubscription start or stop the online timer.
     */
    private void refreshCollectionCoin() {
        if (canShowCollectionCoin()) {
            CollectionCoinParamsBean paramsBean = new CollectionCoinParamsBean(0);
            paramsBean.showDialog = false;
            paramsBean.callBack = new CollectCoinDialogUtils.CollectCoinInfoCallBack() {
                @Override
                public void onCollectCoinCallBack(CollectionCoinBean bean) {
                    mCollectionCoinBean = bean;
                    checkInitSubscription(false);
                }
            };
            addSubscribe(CollectCoinDialogUtils.getShowCollectCoinDialogInfo(mContext, paramsBean));
        }
    }

    private boolean mFirstCheckDlgDoneWithOnline = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PersonExtendEvent event) {
        // Result 9 triggers a user-info refresh with no callback, so nothing on this screen
        // changes from that reply directly.
        if (event.personExtendResultEntity.result == 9) {
            UserServerAPI.getUserInfo(mContext, null);
        }

    }

    @Override
    protected boolean usingTheEventBus() {
        return true;
    }

    @Override
    public ActivityMainNewBinding getViewBinding() {
        return ActivityMainNewBinding.inflate(getLayoutInflater());
    }

    @NonNull
    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }
}
