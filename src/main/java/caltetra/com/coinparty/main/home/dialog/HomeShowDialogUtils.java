/*
 * Builds and shows the home screen pop-ups: the daily recharge gift pack, the new-user reward and
 * welcome agreement dialogs, a mailbox of system messages with reward claiming, a banner carousel,
 * the first-recharge offer, an invite guide and a paged activity dialog that combines several
 * fragments. Every method is static and follows the same pattern: inflate a layout, wire click
 * handlers that call the HTTP API through RxJava subscribers, post EventBus events so other
 * screens refresh, then return the dialog. Static fields hold the gift pack fragment and the
 * activity dialog currently shown, so repeat calls can be skipped, and reset clears them. Several
 * methods cast the Context to BaseActivity, so callers must pass one.
 */
package caltetra.com.coinparty.main.home.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.CommonDialogBean;
import caltetra.com.coinparty.bean.home.ActivityDialogResultBean;
import caltetra.com.coinparty.bean.home.HomeDailyRechargeGiftPackEntity;
import caltetra.com.coinparty.bean.home.MainPageInfoEntity;
import caltetra.com.coinparty.bean.message.SystemMsgEntity;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.common.Api.BaseReturnSubscriber;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.baseBean.CommonResponse4List;
import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.common.callback.StringCallBack2;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.AppManager;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.ComDlgCallBack;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.H5AddressUtils;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.ParamsUtils;
import caltetra.com.coinparty.common.utils.PayUtils;
import caltetra.com.coinparty.common.utils.RcvLoadManager;
import caltetra.com.coinparty.common.utils.RecyclerViewUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.ScreenUtils;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.CommBGView;
import caltetra.com.coinparty.common.widget.ScaleBanner.ScaleBanner;
import caltetra.com.coinparty.common.widget.anim.BreatheInterpolator;
import caltetra.com.coinparty.common.widget.recyclerview.LoadStatusLayout;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.databinding.DialogWelcomeBinding;
import caltetra.com.coinparty.main.MainNewActivity;
import caltetra.com.coinparty.main.WebActivity;
import caltetra.com.coinparty.main.home.HomeDialogUtils;
import caltetra.com.coinparty.main.home.dialog.activity.ActivityDialogAdapter;
import caltetra.com.coinparty.main.home.dialog.activity.ActivityDialogIndicatorAdapter;
import caltetra.com.coinparty.main.home.dialog.activity.BaseActivityDialogFragment;
import caltetra.com.coinparty.main.home.dialog.activity.LimitActivityFragment;
import caltetra.com.coinparty.main.home.dialog.activity.UserBackFragment;
import caltetra.com.coinparty.main.home.dialog.activity.UserBigGiftFragment;
import caltetra.com.coinparty.main.home.dialog.activity.UserGiftEggFragment;
import caltetra.com.coinparty.main.home.dialog.activity.UserSignFragment;
import caltetra.com.coinparty.main.home.event.ActivityDialogUnreadChangeEvent;
import caltetra.com.coinparty.main.home.event.MailClearEvent;
import caltetra.com.coinparty.main.home.event.RechargeAmountChangeEvent;
import caltetra.com.coinparty.main.home.event.UserTicketDotEvent;
import caltetra.com.coinparty.main.message.SysMessageApi;
import caltetra.com.coinparty.main.message.SystemMessageAdapter;
import caltetra.com.coinparty.main.message.bean.MailGetResultBean;
import caltetra.com.coinparty.modular.grabdoll.bean.CenterInsideDialogBean;
import caltetra.com.coinparty.modular.grabdoll.bean.SparklingDialogBean;
import caltetra.com.coinparty.modular.grabdoll.dialog.ComDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.recharge.RechargeDlgUtils;
import caltetra.com.coinparty.modular.recharge.bean.PayParamsBean;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.event.FirstChargeSuccessEvent;
import caltetra.com.coinparty.modular.user.utils.IntentUtil;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 显示Home Dialog
 */
public class HomeShowDialogUtils {

    /**
     * Checked together with the fragment field below, so a second gift pack pop-up is not stacked
     * on a showing one; reset sets it to null.
     */
    private static Dialog sDialogUserDailyRechargeGiftPack;
    /**
     * Set by showUserDailyRechargeGiftPackNew to the fragment it shows.
     * showUserDailyRechargeGiftPack returns early while this fragment is visible. It is public, so
     * other code can reach the shown instance.
     */
    public static DialogFragment sDialogUserDailyRechargeGiftPackMulti;
    /**
     * Set only when showActivityDialog shows successfully inside a MainNewActivity, and cleared by
     * that dialog's close button before it dismisses.
     */
    public static Dialog sDialogActivity;

    /**
     * Drops all three static dialog references, so the visibility guards start fresh and no old
     * dialog is kept; it does not dismiss anything.
     */
    public static void reset() {
        sDialogUserDailyRechargeGiftPack = null;
        sDialogUserDailyRechargeGiftPackMulti = null;
        sDialogActivity = null;
    }

    /**
     * Source tags for the daily gift pack pop-up; the one-argument overload below passes the same
     * literal as DAILY_RECHARGE_FROM_HOME.
     */
    public static final String DAILY_RECHARGE_CLAW_ROOM = "Claw_Room";  // 从房间进入
    public static final String DAILY_RECHARGE_DOZER_ROOM = "Dozer_Room";  // 从房间进入
    public static final String DAILY_RECHARGE_FROM_HOME = "index";

    /**
     * Shortcut for the home screen: source "index", no dismiss callback, and the non-room display
     * type.
     */
    public static void showUserDailyRechargeGiftPack(BaseActivity context) {
        showUserDailyRechargeGiftPack(context, "index", null, false);
    }

    /**
     * 显示用户每日充值礼包
     */
    public static void showUserDailyRechargeGiftPack(BaseActivity context, String source, DialogInterface.OnDismissListener onDismissListenerStep, boolean room) {
        // Returns without any request while a gift pack pop-up is already on screen, so a repeated
        // trigger cannot open two.
        if (sDialogUserDailyRechargeGiftPack != null && sDialogUserDailyRechargeGiftPack.isShowing()) {
            return;
        }
        if (sDialogUserDailyRechargeGiftPackMulti != null && sDialogUserDailyRechargeGiftPackMulti.isVisible()) {
            return;
        }
        // The progress dialog stays up until the request ends; the done, failed and error paths
        // each hide it.
        AppManager.showProgressDialog();
        // Fetches the current user's gift pack list; SchedulersCompat moves the call off the main
        // thread before the subscriber receives the body.
        HttpFactory.getHttpApi().dailyGiftPackageListMulti(ParamsUtils.getMapUserIdParams()).compose(SchedulersCompat.<ResponseBody>applyIoSchedulers()).subscribe(new BaseSubscriber<ResponseBody>() {
            @Override
            protected void onDone(String response) {
                AppManager.hideProgressDialog();
                // Parses the raw body into a list response of gift pack beans; when getData is
                // empty no pop-up appears and only the progress dialog is hidden.
                CommonResponse4List<HomeDailyRechargeGiftPackEntity.HomeDailyRechargeGiftPackBean> list = CommonResponse4List.fromJson(response, HomeDailyRechargeGiftPackEntity.HomeDailyRechargeGiftPackBean.class);
                // Sets the static recharge source marker before any purchase can start from the
                // pop-up.
                PayParamsBean.rechargeSource = 6;
                if (!ListUtils.isEmpty(list.getData())) {
                    // The fragment gets a Runnable, not the listener itself; running it calls
                    // onDismissListenerStep.onDismiss with a null DialogInterface, so that
                    // listener must not use its argument. Display type is 2 when called from a
                    // room and 1 otherwise.
                    showUserDailyRechargeGiftPackNew(context, source, list.getData(), new Runnable() {
                        @Override
                        public void run() {
                            if (onDismissListenerStep != null) {
                                onDismissListenerStep.onDismiss(null);
                            }
                        }
                    }, null, room ? 2 : 1);
                } else {
                    AppManager.hideProgressDialog();
                }
            }

            // Both failure callbacks run the base handling through super first, then hide the
            // progress dialog so it never stays up after a failed request.
            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                AppManager.hideProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                AppManager.hideProgressDialog();
            }
        });

    }


    /**
     * Creates the multi-pack fragment from the given list and callbacks, shows it under a fixed
     * tag and stores it in sDialogUserDailyRechargeGiftPackMulti, which the guard in
     * showUserDailyRechargeGiftPack checks. Callers that already hold the list can call this
     * directly and skip the request.
     */
    public static DialogFragment showUserDailyRechargeGiftPackNew(BaseActivity context, String source,
                                                                  List<HomeDailyRechargeGiftPackEntity.HomeDailyRechargeGiftPackBean> list,
                                                                  Runnable runnable, Runnable requestRunnable, int type) {
        DialogFragment fragmentMulti = UserDailyRechargeGiftMultiFragment.newInstance(source, list, runnable, requestRunnable, type);
        fragmentMulti.show(context.getSupportFragmentManager(), "UserDailyRechargeGiftMultiFragment");
        sDialogUserDailyRechargeGiftPackMulti = fragmentMulti;
        return fragmentMulti;
    }


    /**
     * Overload that passes isLogin as false.
     */
    public static Dialog showNewUserRewardDialog(Context context, String rewardCoin) {
        return showNewUserRewardDialog(context, rewardCoin, false);
    }

    /**
     * Wraps the agreement layout in a sparkling dialog. The centre text shows the coin amount only
     * for a pending new-user reward with a positive amount. The accept button sends the agreement
     * only after the checkbox view is selected.
     */
    public static Dialog showNewUserRewardDialog(Context context, String rewardCoin, boolean isLogin) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_weight_new_user_reward, null);

        SparklingDialogBean sparklingDialogBean = new SparklingDialogBean();
        // Evaluation order matters: rewardCoin is parsed only when isNewRewardDlg is true, and
        // then it must be a decimal integer string or Integer.parseInt throws. Example: "50" gives
        // the amount text, "0" falls through to the same-device text.
        if (UserUtils.isNewRewardDlg(context) && Integer.parseInt(rewardCoin) > 0) {
            sparklingDialogBean.textCenter = context.getString(R.string.new_user_reward_input, rewardCoin);
        } else {
            sparklingDialogBean.textCenter = context.getString(R.string.new_user_reward_input_same_device);
        }
        sparklingDialogBean.viewInside = contentView;
        // The dialog is built before the listeners are attached; contentView is its inner view, so
        // the findViewById calls below search that same inflated tree.
        Dialog dialog = DialogUtils.showSparklingDialog(context, sparklingDialogBean);

        View mViewContract = contentView.findViewById(R.id.view_contract);

        TextView txtContract = contentView.findViewById(R.id.txt_contract);
        String str = context.getString(R.string.new_user_reward_contract_end);
        SpannableString spannableString = new SpannableString(str);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // Underlines the whole link text, from index 0 to its length. The same string is used as
        // the web page title when the link is tapped.
        spannableString.setSpan(underlineSpan, 0, str.length(), 0);
        txtContract.setText(spannableString);
        txtContract.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Opens the user agreement page in WebActivity, titled with the link text.
                WebActivity.start(context, str, H5AddressUtils.getUserMinorUrl(context));
            }
        });

        MoreLayerTextView mMoreLayerTextView = contentView.findViewById(R.id.txt_accept);

        // 接受所有的协议之后才可以点击
        mViewContract.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // The selected state of view_contract is the only record of consent; each tap
                // flips it and sets the accept button to style 1 when selected and style 2 when
                // not.
                boolean isSelect = !mViewContract.isSelected();
                mViewContract.setSelected(isSelect);
                if (isSelect) {
                    mMoreLayerTextView.setStyle(1);
                } else {
                    mMoreLayerTextView.setStyle(2);
                }
            }
        });

        mMoreLayerTextView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Tapping accept while the checkbox is clear does nothing: no request and no
                // message.
                if (mViewContract.isSelected()) {
                    Map<String, String> map = new LinkedHashMap<>();
                    map.put("userId", UserUtils.getUserId(context));
                    Map<String, String> paramMap = ApiConfig.getParamMap(context, map);
                    // Tells the server the user agreed. Only onDone is overridden, so if the
                    // request fails the dialog stays open.
                    HttpFactory.getHttpApi().agreeUserAgreement(paramMap)
                            .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers()).
                            subscribe(new BaseSubscriber<ResponseBody>() {
                                @Override
                                protected void onDone(String response) {

                                    // After the server confirms, this clears the new-reward and
                                    // first-login flags, sets the treaty flag to 1 and posts
                                    // RechargeAmountChangeEvent so listeners refresh, then
                                    // dismisses.
                                    UserUtils.setNewRewardDlg(context, false);
                                    UserUtils.setFirstLogin(context, false);
                                    UserUtils.setUserTreaty(context, 1);
                                    EventBus.getDefault().post(new RechargeAmountChangeEvent());
                                    dialog.dismiss();
                                }
                            });
                }
            }
        });


        return dialog;
    }

    /**
     * Builds the mailbox dialog: a list of system messages loaded 50 at a time, a banner that
     * sends the user to push settings with an optional coin reward, per-item actions (jump to a
     * room or claim a reward) and a claim-all button. State is shared through
     * HomeDialogUtils.mMainInfoEntity and an application-wide resume listener that is cleared when
     * the dialog closes.
     */
    public static Dialog showSystemMessageDialog(Context context) {
        View systemMessageContentView = LayoutInflater.from(context).inflate(R.layout.weight_dialog_system_message, null);

        RecyclerView rcv = systemMessageContentView.findViewById(R.id.rcv);
        LoadStatusLayout loadStatusLayout = systemMessageContentView.findViewById(R.id.load_status_layout);
        SmartRefreshLayout smartRefreshLayout = systemMessageContentView.findViewById(R.id.smart_refresh_layout);
        View fytNotice = systemMessageContentView.findViewById(R.id.fyt_notice);
        TextView txtNoticeReward = systemMessageContentView.findViewById(R.id.txt_notice_reward);

        loadStatusLayout.setEmptyTipText(R.string.mail_empty_tip);
        //初始化，判断是否开启系统通知
        boolean isEnable = SystemUtil.isSystemNoticeEnable();
        final SystemMessageAdapter systemMessageAdapter = new SystemMessageAdapter();
        MainPageInfoEntity.DataBean mMainInfoEntity = HomeDialogUtils.mMainInfoEntity;
        int coin = 0;
        // The reward line appears only when page info is loaded, hasReceivedMsgGift is not 1 and
        // openSysMessage is positive; coin keeps that amount, otherwise it stays 0.
        if (mMainInfoEntity != null && mMainInfoEntity.hasReceivedMsgGift != 1 && mMainInfoEntity.openSysMessage > 0) {
            coin = mMainInfoEntity.openSysMessage;
            txtNoticeReward.setText(context.getString(R.string.mail_system_notice_reward, coin));
            txtNoticeReward.setVisibility(View.VISIBLE);
        } else {
            txtNoticeReward.setVisibility(View.GONE);
        }
        // Notifications already enabled: the banner is hidden and any earlier resume listener is
        // cleared.
        if (isEnable) {
            fytNotice.setVisibility(View.GONE);
            ApplicationEntrance.getInstance().setSupportCheckOnResumeCheckListener(null);
        } else {
            // coin is reassigned above, so the anonymous class cannot capture it; finalCoin is an
            // effectively final copy.
            int finalCoin = coin;
            // Registers a hook that re-checks the notification setting each time it fires. The
            // banner button below opens the system push settings, and once the setting is on when
            // checked, this hides the banner and claims the reward.
            ApplicationEntrance.getInstance().setSupportCheckOnResumeCheckListener(new SupportCheckOnResumeCheckListener() {
                @Override
                public void onResume() {
                    // The listener removes itself first, so one registration sends the reward
                    // request at most once. notifyDataSetChanged makes the item decoration
                    // recompute the first item's top offset, which depends on this setting.
                    if (SystemUtil.isSystemNoticeEnable()) {
                        ApplicationEntrance.getInstance().setSupportCheckOnResumeCheckListener(null);
                        fytNotice.setVisibility(View.GONE);
                        systemMessageAdapter.notifyDataSetChanged();
                        MainPageInfoEntity.DataBean mainInfoEntity = HomeDialogUtils.mMainInfoEntity;
                        // This check uses hasReceivedMsgGift == 0 and the saved finalCoin, so no
                        // request goes out when no reward line was shown.
                        if (mainInfoEntity != null && mainInfoEntity.hasReceivedMsgGift == 0 && finalCoin > 0) {
                            UserServerAPI.getSystemNoticeReward(context, new BaseReturnSubscriber<ResponseBody>() {
                                @Override
                                protected void onDone(String response) {
                                    // Casts context to BaseActivity; the balance refresh and the
                                    // toast run only while that activity is not finishing.
                                    if (ActivityUtils.checkNoFinish((BaseActivity) context)) {
                                        UserServerAPI.updateUserInfoBalance(context);
                                        Toaster.toast(context.getString(R.string.mail_system_notice_reward_tip, finalCoin));
                                    }
                                }
                            });
                        }
                    }

                }
            });
            fytNotice.setVisibility(View.VISIBLE);
            fytNotice.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    UMStatisticsHelper.onEvent(context, "mailbox_opennotice_go");
                    SystemUtil.goToPushSetting(context);
                }
            });
        }
        //刷新控制器
        smartRefreshLayout.setEnableRefresh(false);
        rcv.setAdapter(systemMessageAdapter);
        rcv.setLayoutManager(new LinearLayoutManager(context));
        rcv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Offsets are recomputed for each item: position 0 gets 16dp on top when
                // notifications are enabled and 0 when not, and the last position gets 22dp at the
                // bottom. Example: with 3 items, position 0 gets the top gap and position 2 the
                // bottom gap. With a single item only the top rule applies, because the else-if is
                // skipped.
                int position = parent.getChildAdapterPosition(view);
                outRect.top = 0;
                outRect.bottom = 0;
                if (position == 0) {
                    outRect.top = DensityUtils.dp2px(SystemUtil.isSystemNoticeEnable() ? 16f : 0);
                } else if (position == systemMessageAdapter.getItemCount() - 1) {
                    outRect.bottom = DensityUtils.dp2px(22f);
                }
            }
        });
        // RcvLoadManager asks for pages through onLoadData, and those calls pass a null dialog.
        // Only the initial load made by this method can therefore hide the claim-all button.
        RcvLoadManager<SystemMsgEntity.DataBean> rcvLoadManager = new RcvLoadManager<>(smartRefreshLayout,
                systemMessageAdapter, loadStatusLayout,
                new RcvLoadManager.RcvLoadCallBack<SystemMsgEntity.DataBean>() {
                    @Override
                    public void onLoadData(RcvLoadManager<SystemMsgEntity.DataBean> rcvManager, int page) {
                        loadSystemMessageData(context, rcvManager, page, null);
                    }
                });
        rcvLoadManager.needRefreshLastItem = true;
        // The title and claim-all button text come from this bean; the button state is adjusted
        // right after the dialog is built.
        CenterInsideDialogBean bean = new CenterInsideDialogBean(true);
        bean.moreLayerTextStyle = 1;
        bean.viewInside = systemMessageContentView;
        bean.title = context.getString(R.string.common_message);
        bean.centerBottomText = context.getString(R.string.mail_get_all);
        Dialog dialog = DialogUtils.showCommCenterInsideDialog(context, bean);
        // The claim-all button is enabled with style 1 only when msgUnGetCount is positive,
        // otherwise disabled with style 2. Without page info it keeps its default state.
        if (mMainInfoEntity != null) {
            MoreLayerTextView moreLayerTextView = dialog.findViewById(R.id.more_layer_center_txt_base);
            if (moreLayerTextView != null) {
                moreLayerTextView.setEnabled(mMainInfoEntity.msgUnGetCount > 0);
                moreLayerTextView.setStyle(mMainInfoEntity.msgUnGetCount > 0 ? 1 : 2);
            }
        }

        systemMessageAdapter.setBaseOnItemClickListener(new BaseRecycleViewHolderAdapter.BaseOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                UMStatisticsHelper.onEvent(context, "mailbox_rewardmail_go");
                SystemMsgEntity.DataBean item = systemMessageAdapter.getItem(position);
                // 跳转固定房间
                if (item != null && TextUtils.isEmpty(SPUtil.getString(context, "SP_OPEN_TEEN_MODE"))
                        && !TextUtils.isEmpty(item.param)
                        && !UserUtils.isHideGameType(5, true)) {
                    // Reached only with a non-null item, no SP_OPEN_TEEN_MODE value, a non-empty
                    // param and game type 5 not hidden. param is split into a room id and a flag,
                    // both parsed as integers; a param with only one part skips the jump. Example:
                    // room 123 with flag 0 jumps, while flag 1 falls through to the reward check.
                    String[] split = item.param.split(Constans.BARRAGE_SPLITE_REGEX);
                    if (split.length > 1) {
                        int roomId = Integer.parseInt(split[0]);
                        int fixFlag = Integer.parseInt(split[1]);
                        if (roomId > 0 && fixFlag == 0) {
                            Map<String, String> userIDParams = ParamsUtils.getUserIDParams();
                            userIDParams.put("messageId", String.valueOf(item.messageId));
                            Map<String, String> paramMap = ApiConfig.getParamMap(context, userIDParams);
                            // Reports the jump with the message id; the response is not used.
                            HttpFactory.getHttpApi().getEmailGoFixRoom(paramMap)
                                    .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                                    .subscribe(new BaseSubscriber<ResponseBody>() {
                                        @Override
                                        protected void onDone(String response) {
                                        }
                                    });
                            // Clearing param means the next tap on this item skips the jump and
                            // goes on to the reward branch; the return keeps this tap from also
                            // claiming.
                            item.param = "";
                            CommUtils.jumpToRoom((BaseActivity) context, 5, roomId, false, null);
                            return;
                        }
                    }
                }
                // Single claim: only subType 1 messages with receiveStatus 0, sent with the
                // message id and flag "0".
                if (item != null && item.subType == 1 && item.receiveStatus == 0) {
                    BaseActivity baseActivity = (BaseActivity) context;
                    baseActivity.showProgressDialog();
                    UserServerAPI.getMailReward(context, String.valueOf(item.messageId), "0", new BaseSubscriber() {
                        @Override
                        protected void onDone(String response) {
                            // Progress is hidden only while the activity is alive. The item is
                            // fetched again by position and marked received, so its row redraws.
                            if (ActivityUtils.checkNoFinish(baseActivity)) {
                                baseActivity.hideProgressDialog();
                                CommonResponse<MailGetResultBean> commonResponse = CommonResponse.fromJson(response, MailGetResultBean.class);
                                MailGetResultBean data = commonResponse.getData();
                                SystemMsgEntity.DataBean item = systemMessageAdapter.getItem(position);
                                if (item != null) {
                                    item.receiveStatus = 1;
                                    systemMessageAdapter.notifyItemChanged(position);
                                }
                                // When the server reports nothing left to claim (unGetFlag 0), the
                                // claim-all button is disabled with style 2.
                                if (data.unGetFlag == 0) {
                                    MoreLayerTextView moreLayerTextView = dialog.findViewById(R.id.more_layer_center_txt_base);
                                    if (moreLayerTextView != null) {
                                        moreLayerTextView.setEnabled(false);
                                        moreLayerTextView.setStyle(2);
                                    }
                                }
                                String mailRewardTip = getMailRewardTip(context, data, "0");
                                if (!StringUtil.isEmpty(mailRewardTip)) {
                                    Toaster.toast(mailRewardTip);
                                }
                                // Refreshes the shown balance after every successful single claim.
                                UserServerAPI.updateUserInfoBalance(context);
                            }
                        }

                        @Override
                        public void onFinish() {
                            if (ActivityUtils.checkNoFinish(baseActivity)) {
                                baseActivity.hideProgressDialog();
                            }
                        }
                    });
                }
            }
        });

        // Claim-all sends message id "0" with flag "1". On success it reloads page 1 without a
        // dialog so rows show their new receive state, disables the button and toasts the summary.
        // The negative action does nothing.
        bean.dialogNoticeCallback = new DialogUtils.DialogNoticeCallbackWithView() {
            @Override
            public void positive(Dialog dialog, View view) {
                UMStatisticsHelper.onEvent(context, "mailbox_allget_go");
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.showProgressDialog();
                UserServerAPI.getMailReward(context, "0", "1", new BaseSubscriber() {
                    @Override
                    protected void onDone(String response) {
                        if (ActivityUtils.checkNoFinish(baseActivity)) {
                            baseActivity.hideProgressDialog();
                            CommonResponse<MailGetResultBean> commonResponse = CommonResponse.fromJson(response, MailGetResultBean.class);
                            MailGetResultBean data = commonResponse.getData();
                            loadSystemMessageData(context, rcvLoadManager, 1, null);
                            MoreLayerTextView moreLayerTextView = dialog.findViewById(R.id.more_layer_center_txt_base);
                            if (moreLayerTextView != null) {
                                moreLayerTextView.setEnabled(false);
                                moreLayerTextView.setStyle(2);
                            }
                            String mailRewardTip = getMailRewardTip(context, data, "1");
                            if (!StringUtil.isEmpty(mailRewardTip)) {
                                Toaster.toast(mailRewardTip);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (ActivityUtils.checkNoFinish(baseActivity)) {
                            baseActivity.hideProgressDialog();
                        }
                    }
                });
            }

            @Override
            public void negative(Dialog dialog, View view) {
            }
        };

        // The initial load passes the dialog, so an empty first page can hide the claim-all
        // button.
        loadSystemMessageData(context, rcvLoadManager, 1, dialog);

        // On dismiss, the app-wide resume hook is cleared so it stops touching this dialog's
        // views, and MailClearEvent tells the message screen to refresh its data.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // 取消监听onResume方法
                ApplicationEntrance.getInstance().setSupportCheckOnResumeCheckListener(null);
                //发送消息通知消息fragment更新数据
                EventBus.getDefault().post(new MailClearEvent());
            }
        });
        return dialog;
    }

    /**
     * Builds the toast text from a claim result: an optional batch header, then the coin, bonus
     * and each card, each followed by "、". It also logs one analytics event per reward kind and
     * posts UserTicketDotEvent when cards were given. Example: batchFlag 1, totalCoin 100, no
     * bonus and one card give header, coin tip, "、", card tip, "、". Returns "" for a null result
     * or when nothing was appended.
     */
    private static String getMailRewardTip(Context context, MailGetResultBean resultBean, String allGetFlag) {
        if (resultBean != null) {
            StringBuilder builder = new StringBuilder();
            if (resultBean.batchFlag == 1) {
                builder.append(context.getString(R.string.mail_all_get_head_tip));
            }
            if (resultBean.totalCoin > 0) {
                UMStatisticsHelper.onEvent(context, "mailbox_rewardmail1_go");
                builder.append(context.getString(R.string.mail_get_coin_tip, resultBean.totalCoin)).append("、");
            }
            if (resultBean.totalBonus > 0) {
                UMStatisticsHelper.onEvent(context, "mailbox_rewardmail2_go");
                builder.append(context.getString(R.string.integral_input, String.valueOf(resultBean.totalBonus))).append("、");
            }
            if (!ListUtils.isEmpty(resultBean.cardModels)) {
                for (int i = 0; i < resultBean.cardModels.size(); i++) {
                    MailGetResultBean.CardModelsBean cardModelsBean = resultBean.cardModels.get(i);
                    builder.append(context.getString(R.string.mail_all_get_card_tip, cardModelsBean.num, cardModelsBean.cardName)).append("、");
                    UMStatisticsHelper.onEvent(context, cardModelsBean.cardConfigId == 1 ? "mailbox_rewardmail4_go" : "mailbox_rewardmail3_go");
                }
                EventBus.getDefault().post(new UserTicketDotEvent());
            }
            // builder.length() - 1 drops the separator appended after the last item before the
            // text is formatted into mail_get_tip.
            if (builder.length() > 0) {
                return context.getString(R.string.mail_get_tip, builder.substring(0, builder.length() - 1));
            }
        }
        return "";
    }

    /**
     * Requests one page of 50 messages. Failure reports an error to RcvLoadManager; success parses
     * the JSON with Gson and passes the list to fillData.
     */
    private static void loadSystemMessageData(Context context, RcvLoadManager<SystemMsgEntity.DataBean> rcvLoadManager, int page, Dialog dialog) {
        SysMessageApi.systemMsgList(context, 50, page, new StringCallBack2() {
            @Override
            public void onFailed() {
                rcvLoadManager.fillDataError();
            }

            @Override
            public void onSuccess(String jsonString) {
                SystemMsgEntity msgEntity = new Gson().fromJson(jsonString, SystemMsgEntity.class);
                // 隐藏领取全部
                if (page == 1 && dialog != null && ListUtils.isEmpty(msgEntity.data) && ActivityUtils.checkNoFinish((BaseActivity) context)) {
                    // Runs only for page 1 with a dialog, an empty result and a live activity: it
                    // hides the claim-all button and sets its container's bottom margin to 0.
                    FrameLayout moreLayerTextView = dialog.findViewById(R.id.more_layer_center_txt_base);
                    if (moreLayerTextView != null) {
                        moreLayerTextView.setVisibility(View.GONE);
                    }
                    View fytCenterBottomTxt = dialog.findViewById(R.id.fyt_center_txt_base);
                    if (fytCenterBottomTxt != null) {
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) fytCenterBottomTxt.getLayoutParams();
                        layoutParams.bottomMargin = 0;
                    }
                }
                rcvLoadManager.fillData(msgEntity.data);
            }
        });
    }

    /**
     * Shows a carousel of banner images in a full-screen dialog. The dialog is created and its
     * content set before the checks, so a null list or a finishing activity gives back an unshown
     * dialog instead of null. context must be a BaseActivity because it is cast.
     */
    public static Dialog showAdvertDialog(Context context, List<BannerBean> activityDialogModels) {
        List<View> imageList = new ArrayList<>();
        final Dialog mAdvertDialog = new Dialog(context, R.style.dialog_app);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_home_advert, null);
        ComDlgUtils.setDlgComAttributes(mAdvertDialog, false, -1, -1, 0f);
        mAdvertDialog.setContentView(contentView);
        ScaleBanner scaleBanner = contentView.findViewById(R.id.scale_banner);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        if (activityDialogModels == null || context == null) {
            return mAdvertDialog;
        }
        BaseActivity baseActivity = (BaseActivity) context;
        if (baseActivity.isFinishing()) {
            return mAdvertDialog;
        }
        for (int i = 0; i < activityDialogModels.size(); i++) {
            // One ImageView per banner, stretched with FIT_XY, loading bannerPic through
            // ViewHelper with a placeholder.
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ViewHelper.display(activityDialogModels.get(i).bannerPic, imageView, R.drawable.placeholder_map_avatar, 16);
            // finalI copies the loop index so the click listener can capture it.
            int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first, logs "popup_" plus the index, then navigates with a new
                    // BannerBean that carries the link, title, params and a 1-based position.
                    // Example: the third banner logs popup_2 and sends position 3.
                    mAdvertDialog.dismiss();
                    UMStatisticsHelper.onEvent(context, "popup_" + finalI);
                    BannerBean bean = activityDialogModels.get(finalI);
                    BannerBean bannerBean = new BannerBean();
                    bannerBean.bannerLinkUrl = bean.bannerLinkUrl;
                    bannerBean.bannerTitle = bean.bannerTitle;
                    bannerBean.bannerPosition = finalI + 1;
                    bannerBean.params = bean.params;
                    IntentUtil.skipAction(context, bannerBean, false);
                }
            });
            imageList.add(imageView);
        }
        scaleBanner.setData(imageList);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdvertDialog.dismiss();
                UMStatisticsHelper.onEvent(context, "act_popup_close");
            }
        });

        // baseActivity is context cast, so this checks again that the activity is still running
        // just before showing.
        if (context instanceof BaseActivity && !baseActivity.isFinishing()) {
            mAdvertDialog.show();
        }
        return mAdvertDialog;
    }


    /**
     * Breathing pulse: scaleX and scaleY go 1.0 to 0.9 to 1.0 and repeat forever in reverse.
     * AnimatorSet.setDuration gives both children 1000 ms, and the set's interpolator is
     * BreatheInterpolator. The caller must start it, and it never ends by itself.
     */
    public static AnimatorSet getAnimReward(View target) {
        // 缩放呼吸效果
        ObjectAnimator animX = ObjectAnimator.ofFloat(target, "scaleX", 1.0f, 0.9f, 1.0f);
        ObjectAnimator animX2 = ObjectAnimator.ofFloat(target, "scaleY", 1.0f, 0.9f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);
        animX.setRepeatCount(ObjectAnimator.INFINITE);
        animX.setRepeatMode(ObjectAnimator.REVERSE);
        animX2.setRepeatCount(ObjectAnimator.INFINITE);
        animX2.setRepeatMode(ObjectAnimator.REVERSE);
        animatorSet.setInterpolator(new BreatheInterpolator());
        animatorSet.playTogether(animX, animX2);
        return animatorSet;
    }


    /**
     * Same pulse, but from 1.0 to 0.9 only and in the default restart mode, so each cycle jumps
     * back to full size before shrinking again.
     */
    public static AnimatorSet getRechargeBtnAnim(View target) {
        // 缩放呼吸效果
        ObjectAnimator animX = ObjectAnimator.ofFloat(target, "scaleX", 1.0f, 0.9f);
        ObjectAnimator animX2 = ObjectAnimator.ofFloat(target, "scaleY", 1.0f, 0.9f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);
        animX.setRepeatCount(ObjectAnimator.INFINITE);
        animX2.setRepeatCount(ObjectAnimator.INFINITE);
        animatorSet.setInterpolator(new BreatheInterpolator());
        animatorSet.playTogether(animX, animX2);
        return animatorSet;
    }

    /**
     * 首冲提示框
     *
     * @param amountBean : 首冲推荐档位
     */
    public static Dialog showHomeFirstDlg(final Context context, String source, final RechargeTypeListEntity.DataBean.AmountListBean amountBean,
                                          final ComDlgCallBack dlgCallBack) {
        // Builds and shows the first-recharge offer. amountBean supplies the coin and price text
        // and is passed on to the discount dialog; its firstRechargeStatus is set to true on the
        // caller's object. dlgCallBack gets code 4 after a purchase and code 3 on close.
        final Dialog dialog = new Dialog(context, R.style.dialog_app);
        View dialogView = View.inflate(context, R.layout.dialog_user_first_recharge, null);
        ComDlgUtils.setDlgComAttributes(dialog, false, -1, -1, 0);
        dialog.setContentView(dialogView);

        ImageView imgGif = dialogView.findViewById(R.id.img_gif);
        TextView tvBuy = dialogView.findViewById(R.id.tv_buy);
        TextView tvCoin = dialogView.findViewById(R.id.tv_coin);

        // tv_buy is looked up twice: tvBuy and tvBuyGo are the same view, which gets both the
        // price text and the pulsing animation, started at once.
        View tvBuyGo = dialogView.findViewById(R.id.tv_buy);
        getRechargeBtnAnim(tvBuyGo).start();

        tvCoin.setText(context.getString(R.string.collect_coin_unit_coin, String.valueOf(amountBean.getAllCoin())));
        tvBuy.setText(context.getString(R.string.first_charge_dialog_go, NumberUtils.moveLast0(amountBean.rechargeMoney)));
        amountBean.firstRechargeStatus = true;

        // 点击抢购
        tvBuyGo.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Counts the click, then opens the discount recharge dialog with source
                // "first_home_pop" and this amount.
                BuriedPointUtils.addBuriedPointCount("first_pop0");

                RechargeDlgUtils.showRechargeDiscountDlg(context, "first_home_pop", "home", "", null, amountBean,
                        null, false, new PayUtils.RechargeListenerWithSourceListener() {
                            @Override
                            public void rechargeSuccess(String money, String tradeNo, String payType, int anchorId, int sourceType) {
                                // On success this dialog closes, the success dialog opens and
                                // FirstChargeSuccessEvent is posted. The callback receives the
                                // success dialog, not this one, with code 4. Exchange and failure
                                // callbacks do nothing.
                                dialog.dismiss();
                                Dialog rechargeSucDlg = RechargeDlgUtils.showRechargeSucDlg(context, sourceType, null);
                                EventBus.getDefault().post(new FirstChargeSuccessEvent());
                                if (dlgCallBack != null) {
                                    dlgCallBack.onDialogBtnBack(rechargeSucDlg, view, 4);
                                }
                            }

                            @Override
                            public void exchangeSuccess(int realCoin) {
                            }

                            @Override
                            public void rechargeFail() {
                            }

                        }, new PayUtils.OnClickPayTypeListener() {
                            @Override
                            public void onClickPayType(int payType) {
                                // Logs one of two events, depending on whether payType is 3.
                                UMStatisticsHelper.onEvent(context, payType == 3 ? "firstrecharge_pop_Recharge_B_go" : "firstrecharge_pop_Recharge_X_go");
                            }
                        });
            }
        });

        // 点击关闭
        View ivClose = dialogView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                BuriedPointUtils.addBuriedPointCount("first_pop1");

                dialog.dismiss();
                if (dlgCallBack != null) {
                    dlgCallBack.onDialogBtnBack(dialog, view, 3);
                }
            }
        });

        // Any exception from show is printed and the dialog is still returned, so the caller
        // always gets an object.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * 首页弹窗 包括: 限时活动、签到、老用户回归、新用户扭蛋、大礼包
     */
    public static Dialog showActivityDialog(FragmentActivity activity, ActivityDialogParamsBean activityDialogParamsBean) {
        // Unless currentStep is 9, today's date is written to the per-user no-display-today key
        // before anything else. The checkbox below reads the same key, so in that case it starts
        // selected.
        if (activityDialogParamsBean.contentBean.currentStep != 9) {
            SPUtil.setString(activity, UserUtils.getKeyAppendUserID("SP_KEY_S_ACTIVITY_DIALOG_NO_DISPLAYED_TODAY"), DateUtils.getCurrentYYMMDD());
        }
        final Dialog dialog = new Dialog(activity, R.style.dialog_app);
        View dialogView = View.inflate(activity, R.layout.dialog_activity, null);
        ComDlgUtils.setDlgComAttributes(dialog, false, -1, -1, 0);
        dialog.setContentView(dialogView);

        ViewPager2 viewPager2 = dialogView.findViewById(R.id.view_pager2);
        View viewNoDisplayed = dialogView.findViewById(R.id.lyt_no_displayed_today);
        RecyclerView rcvIndicator = dialogView.findViewById(R.id.rcv_indicator);
        View ivClose = dialogView.findViewById(R.id.iv_close);
        // Pages are built into two lists and joined. Pending ones come first: return bonus, gift
        // egg, unread limited activities, unsigned day, claimable big gift. Finished ones follow.
        // Example: one read activity and an unsigned day give [sign page, activity page].
        List<Fragment> listFragmentPrimary = new ArrayList<>();
        // 未读的排在前面, 已读的排在后面
        List<Fragment> listFragmentSecondary = new ArrayList<>();
        if (activityDialogParamsBean.canShowBackDialog) {
            listFragmentPrimary.add(UserBackFragment.newInstance(activityDialogParamsBean.contentBean.returnBonus));
        }
        if (activityDialogParamsBean.canShowUserGiftEgg) {
            ActivityDialogResultBean contentBean = activityDialogParamsBean.contentBean;
            listFragmentPrimary.add(UserGiftEggFragment.newInstance(contentBean.newUserGiftPic, contentBean.newUserGiftAmount));
        }
        if (activityDialogParamsBean.canShowLimitActivities) {
            for (BannerBean activityDialogModel : activityDialogParamsBean.contentBean.activityModels) {
                // A limited activity counts as read when a per-user boolean keyed by its bannerId
                // is true; read ones go to the back.
                if (!SPUtil.getBoolean(activity, UserUtils.getKeyAppendUserID("SP_KEY_ACTIVITY_DIALOG_LIMIT_READ_STATUS" + Constans.BARRAGE_SPLITE_REGEX + activityDialogModel.bannerId), false)) {
                    listFragmentPrimary.add(LimitActivityFragment.newInstance(activityDialogModel));
                } else {
                    listFragmentSecondary.add(LimitActivityFragment.newInstance(activityDialogModel));
                }
            }
        }
        if (activityDialogParamsBean.canShowSignDialog) {
            UserSignFragment userSignFragment = UserSignFragment.newInstance(activityDialogParamsBean.contentBean.userSignModel);
            if (activityDialogParamsBean.contentBean.userSignModel.isSignStatus == 0) {
                // 今日还没有签到
                listFragmentPrimary.add(userSignFragment);
            } else {
                listFragmentSecondary.add(userSignFragment);
            }
        }
        if (activityDialogParamsBean.canShowUserBigGift) {
            UserBigGiftFragment giftFragment = UserBigGiftFragment.newInstance(activityDialogParamsBean.contentBean.newUserGiftPacks, activityDialogParamsBean);
            if (activityDialogParamsBean.contentBean.newUserGiftPacks.canGetReward()) {
                listFragmentPrimary.add(giftFragment);
            } else {
                // 新人大礼包礼包已经领取完, 显示在底部
                listFragmentSecondary.add(giftFragment);
            }
        }
        List<Fragment> listFragment = new ArrayList<>();
        // Posts whether any pending page exists, so listeners can update the unread marker.
        if (listFragmentPrimary.size() > 0) {
            EventBus.getDefault().post(new ActivityDialogUnreadChangeEvent(true));
        } else {
            EventBus.getDefault().post(new ActivityDialogUnreadChangeEvent(false));
        }
        listFragment.addAll(listFragmentPrimary);
        listFragment.addAll(listFragmentSecondary);

        RecyclerViewUtils.setNoSupportsChangeAnimations(rcvIndicator);
        rcvIndicator.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        ActivityDialogIndicatorAdapter indicatorAdapter = new ActivityDialogIndicatorAdapter();
        rcvIndicator.setAdapter(indicatorAdapter);
        List<Boolean> listBooleanIndicator = new ArrayList<>();
        // One indicator flag per page, with only the first set true. A single page hides the
        // indicator but keeps its space (INVISIBLE).
        for (int i = 0; i < listFragment.size(); i++) {
            listBooleanIndicator.add(i == 0); // 默认选中第一个
        }
        indicatorAdapter.setData(listBooleanIndicator);
        if (indicatorAdapter.getItemCount() == 1) {
            rcvIndicator.setVisibility(View.INVISIBLE);
        }
        ActivityDialogAdapter adapter = new ActivityDialogAdapter(activity, listFragment);
        viewPager2.setAdapter(adapter);
        for (int i = 0; i < listFragment.size(); i++) {
            Fragment fragment = listFragment.get(i);
            // Every page must extend BaseActivityDialogFragment, or this cast throws.
            BaseActivityDialogFragment baseActivityDialogFragment = (BaseActivityDialogFragment) fragment;
            // When a page reports done, sign and big gift only clear their flags and stay. Gift
            // egg and return bonus are also removed from the pager, and return bonus resets
            // returnUser. Limited activities change nothing. Outside the new-user flow, an
            // unread=false event goes out once hasUnreadDialog is false.
            baseActivityDialogFragment.setActivityDialogDoneListener(() -> {
                // 各个Fragment任务完成回调
                if (fragment instanceof UserSignFragment) {
                    activityDialogParamsBean.canShowSignDialog = false;
                } else if (fragment instanceof UserGiftEggFragment) {
                    removeItem(ivClose, fragment, indicatorAdapter, adapter);
                    activityDialogParamsBean.canShowUserGiftEgg = false;
                } else if (fragment instanceof UserBackFragment) {
                    removeItem(ivClose, fragment, indicatorAdapter, adapter);
                    activityDialogParamsBean.canShowBackDialog = false;
                    if (HomeDialogUtils.getmMainInfoEntity() != null) {
                        HomeDialogUtils.getmMainInfoEntity().returnUser = 0;
                    }
                } else if (fragment instanceof UserBigGiftFragment) {
                    activityDialogParamsBean.canShowUserBigGift = false;
                } else if (fragment instanceof LimitActivityFragment) {

                }
                // 非新人流程且没有未读弹窗时, 通知取消未读状态
                if (!activityDialogParamsBean.contentBean.newUserFlow && !activityDialogParamsBean.hasUnreadDialog()) {
                    EventBus.getDefault().post(new ActivityDialogUnreadChangeEvent(false));
                }
            });
        }

        // Keeps the indicator selection in step with swipes.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                indicatorAdapter.selected(position);
            }
        });
        // ViewPager2's first child is its internal RecyclerView. Padding of 10% of the screen
        // width on each side, with clipToPadding off, lets neighbouring pages show. Example: 1080
        // px wide gives 108 px per side.
        RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
        int padding = (int) (ScreenUtils.getScreenWidth(activity) * 0.1);
        recyclerView.setPadding(padding, 0, padding, 0);
        recyclerView.setClipToPadding(false);

        // The checkbox starts selected when the stored date is today; tapping it only flips the
        // view's selected state and logs.
        viewNoDisplayed.setSelected(TextUtils.equals(DateUtils.getCurrentYYMMDD(), SPUtil.getString(activity,
                UserUtils.getKeyAppendUserID("SP_KEY_S_ACTIVITY_DIALOG_NO_DISPLAYED_TODAY"))));
        viewNoDisplayed.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                BuriedPointUtils.addBuriedPointCount("act_pop2");
                viewNoDisplayed.setSelected(!viewNoDisplayed.isSelected());
            }
        });
        ActivityDialogResultBean contentBean = activityDialogParamsBean.contentBean;
        // In the new-user flow at step 9 the checkbox is hidden but keeps its space.
        if (contentBean.newUserFlow && contentBean.currentStep == 9) {
            viewNoDisplayed.setVisibility(View.INVISIBLE);
        }

        // Clears sDialogActivity before dismissing and, outside step 9, posts the current unread
        // state. removeItem also reaches this path through performClick.
        ivClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                sDialogActivity = null;
                dialog.dismiss();
                BuriedPointUtils.addBuriedPointCount("act_pop1");
                if (activityDialogParamsBean.contentBean.currentStep != 9) {
                    EventBus.getDefault().post(new ActivityDialogUnreadChangeEvent(activityDialogParamsBean.hasUnreadDialog()));
                }
            }
        });
        try {
            dialog.show();
            // sDialogActivity is set only for MainNewActivity and only if show did not throw.
            if (activity instanceof MainNewActivity) {
                sDialogActivity = dialog;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Removes a finished page. If it is the only page left, clicking the close view closes the
     * whole dialog. Otherwise its indicator is dropped, the same index is selected if it still
     * exists or else the new last one, and the fragment is removed. Example: with 3 pages,
     * removing index 2 leaves 2, so index 1 is selected. A fragment not in the list is ignored.
     */
    private static void removeItem(View view, Fragment fragment, ActivityDialogIndicatorAdapter indicatorAdapter, ActivityDialogAdapter
            activityDialogAdapter) {
        List<Fragment> fragments = activityDialogAdapter.getFragments();
        if (fragments.size() == 1) {
            view.performClick();
            return;
        }
        int index = fragments.indexOf(fragment);
        if (index > -1) {
            indicatorAdapter.removeData(index);
            if (indicatorAdapter.getItemCount() > index) {
                indicatorAdapter.selected(index);
            } else {
                indicatorAdapter.selected(indicatorAdapter.getItemCount() - 1);
            }
            activityDialogAdapter.removeFragment(fragment);
        }
    }

    /**
     * 邀请好友引导弹窗
     */
    public static Dialog showInviteGuideDialog(final Context context) {
        // Invite guide. Confirm dismisses, logs, and opens WebActivity with the invite title and
        // URL, bundle_flags 5 and a fromWhere extra. Close only dismisses.
        final Dialog dialog = new Dialog(context, R.style.dialog_app);
        View dialogView = View.inflate(context, R.layout.dialog_invite_guide, null);
        ComDlgUtils.setDlgComAttributes(dialog, false, -1, -1, 0);
        dialog.setContentView(dialogView);

        // 确定
        dialogView.findViewById(R.id.tv_pos).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                dialog.dismiss();

                BuriedPointUtils.user_invite();

                Bundle bundle = new Bundle();
                bundle.putString("title", context.getString(R.string.invite_user));
                bundle.putString("url", UserUtils.getInviteUrl(context));
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtras(bundle);
                intent.putExtra("bundle_flags", 5);
                intent.putExtra("fromWhere", this.getClass().getSimpleName());
                context.startActivity(intent);
            }
        });
        // 关闭
        dialogView.findViewById(R.id.iv_close).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                dialog.dismiss();
            }
        });

        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * 新注册用户首次登录时需要弹框提示
     */
    public static Dialog showWelcomeDialog(Context context, boolean isSameDevice, String rewardCoin) {
        // Welcome for a new user. Same device or a reward of 0 gives the plain text with a confirm
        // button; otherwise the reward amount with the positive text. parseInt runs only when
        // isSameDevice is false, and then rewardCoin must be a decimal integer string. autoDismiss
        // false keeps the dialog open on tap until the agreement succeeds.
        CommonDialogBean bean = new CommonDialogBean();
        bean.title = context.getString(R.string.main_welcome);
        if (isSameDevice || Integer.parseInt(rewardCoin) == 0) {
            bean.content = context.getString(R.string.main_welcome_content_same_device);
            bean.button = context.getString(R.string.common_confirm);
        } else {
            bean.content = context.getString(R.string.main_welcome_content, rewardCoin);
            bean.button = context.getString(R.string.main_welcome_pos);
        }
        bean.autoDismiss = false;
        bean.res = R.drawable.dialog_success_coin;
        Dialog dialog = showWelcomeDialog(context, bean);
        // The contract views are looked up on the dialog, so the welcome layout set by the
        // overload must contain them.
        View mViewContract = dialog.findViewById(R.id.view_contract);

        TextView txtContract = dialog.findViewById(R.id.txt_contract);
        String str = context.getString(R.string.new_user_reward_contract_end);
        SpannableString spannableString = new SpannableString(str);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 0, str.length(), 0);
        txtContract.setText(spannableString);
        txtContract.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                WebActivity.start(context, str, H5AddressUtils.getUserMinorUrl(context));
            }
        });
        CommBGView commBGView = dialog.findViewById(R.id.bg_pos);
        TextView tvPos = dialog.findViewById(R.id.tv_pos);
        // Toggles consent: style 8 with the dark text colour when selected, style 10 with
        // half-transparent white when not.
        mViewContract.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                boolean isSelect = !mViewContract.isSelected();
                mViewContract.setSelected(isSelect);
                if (isSelect) {
                    commBGView.setStyle(8);
                    tvPos.setTextColor(ContextCompat.getColor(context, R.color.yellow_9E3B00));
                } else {
                    commBGView.setStyle(10);
                    tvPos.setTextColor(ContextCompat.getColor(context, R.color.color_white_trans_50));
                }
            }
        });
        // Assigned after the dialog exists. This works because the positive handler in the
        // three-argument overload reads bean.posClickListener at click time. A tap without the
        // checkbox does nothing; success updates the user flags, posts RechargeAmountChangeEvent
        // and dismisses.
        bean.posClickListener = dialogShow -> {
            if (mViewContract.isSelected()) {
                Map<String, String> map = new LinkedHashMap<>();
                map.put("userId", UserUtils.getUserId(context));
                Map<String, String> paramMap = ApiConfig.getParamMap(context, map);
                HttpFactory.getHttpApi().agreeUserAgreement(paramMap)
                        .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers()).
                        subscribe(new BaseSubscriber<ResponseBody>() {
                            @Override
                            protected void onDone(String response) {

                                UserUtils.setNewRewardDlg(context, false);
                                UserUtils.setFirstLogin(context, false);
                                UserUtils.setUserTreaty(context, 1);
                                EventBus.getDefault().post(new RechargeAmountChangeEvent());
                                dialogShow.dismiss();
                            }
                        });
            }
        };
        return dialog;
    }

    /**
     * Overload without cost text, so the coin row stays hidden.
     */
    public static Dialog showWelcomeDialog(Context context, CommonDialogBean bean) {
        return showWelcomeDialog(context, bean, "");
    }

    /**
     * DialogUtils.getBaseFullScreenDialog may return null; then nothing is set up and null is
     * returned. Otherwise the welcome binding becomes the content and the bean's fields drive it.
     */
    public static Dialog showWelcomeDialog(Context context, CommonDialogBean bean, String costCoinText) {
        Dialog dialog = DialogUtils.getBaseFullScreenDialog(context, bean);

        if (dialog != null) {
            DialogWelcomeBinding binding = DialogWelcomeBinding.inflate(LayoutInflater.from(context));
            dialog.setContentView(binding.getRoot());
            // In landscape the centre image becomes an 85dp square before the window flags change.
            if (bean.landscape) {
                ViewGroup.LayoutParams layoutParams = binding.ivCenter.getLayoutParams();
                layoutParams.width = layoutParams.height = DensityUtils.dp2px(85);
                //隐藏状态栏
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            // Resource ids of 0 leave the images from the layout in place.
            if (bean.topRes != 0) {
                binding.ivWings.setImageResource(bean.topRes);
            }
            if (bean.res != 0) {
                binding.ivCenter.setImageResource(bean.res);
            }
            // The close button dismisses first, then reports code 114 through machineDialogBack.
            if (bean.showClose) {
                binding.imageViewClose.setVisibility(View.VISIBLE);
                binding.imageViewClose.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick(View view) {
                        dialog.dismiss();
                        if (bean.machineDialogBack != null) {
                            bean.machineDialogBack.onMachineDialogBack(dialog, view, 114);
                        }
                    }
                });
            }
            // Non-empty cost text shows the coin row and moves the positive button 10dp down;
            // empty text hides the row.
            if (!TextUtils.isEmpty(costCoinText)) {
                binding.lytCasinoCoin.setVisibility(View.VISIBLE);
                binding.txtCasinoCoin.setText(costCoinText);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.viewPos.getLayoutParams();
                layoutParams.topMargin = DensityUtils.dp2px(10);
            } else {
                binding.lytCasinoCoin.setVisibility(View.GONE);
            }

            // The light spins 0 to 360 degrees around its own centre, 3 s per turn at constant
            // speed, forever, starting after 10 ms and keeping its last frame.
            RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            LinearInterpolator interpolatorn = new LinearInterpolator();
            rotateAnimation.setInterpolator(interpolatorn);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setStartOffset(10);
            binding.ivLight.startAnimation(rotateAnimation);

            binding.tvTitle.setText(bean.title);
            // Content goes through Html.fromHtml, so bean.content may contain markup.
            binding.tvContent.setText(Html.fromHtml(bean.content));
            binding.tvPos.setText(bean.button);

            // Positive tap order: dismiss if autoDismiss, then code 112 to machineDialogBack, then
            // posClickListener. Every field is read from bean at click time.
            binding.viewPos.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View view) {
                    if (bean.autoDismiss) {
                        dialog.dismiss();
                    }
                    if (bean.machineDialogBack != null) {
                        bean.machineDialogBack.onMachineDialogBack(dialog, view, 112);
                    }
                    if (bean.posClickListener != null) {
                        bean.posClickListener.onClick(dialog);
                    }

                }
            });

            // Taps on the content text are forwarded only when contentTxtClickListener is set.
            binding.tvContent.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View view) {
                    if (bean.contentTxtClickListener != null) {
                        bean.contentTxtClickListener.onClick(dialog);
                    }
                }
            });


            // The dialog is shown through DialogUtils.showDialog instead of calling show directly.
            DialogUtils.showDialog(dialog, context);
        }
        return dialog;
    }

    /**
     * Callback type passed to ApplicationEntrance.setSupportCheckOnResumeCheckListener.
     * showSystemMessageDialog implements it to re-check the notification setting and passes null
     * to clear it.
     */
    public interface SupportCheckOnResumeCheckListener {
        void onResume();
    }

}
