/*
 * Runs the home screen's pop-up sequence once page info and user info have both arrived
 * (startShowDlg). Steps, each shown only when the server's data calls for it and each starting
 * the next when dismissed: 1 daily gift pack (manyDailyPkgShowSwitch, a pack not bought), 2 new-user reward
 * (newUserGift), 3 welcome agreement (first login), 4 mailbox (rewards to claim), 5 banner
 * carousel (the banner config's activity dialog models), 6 first-recharge offer (getStatusShow),
 * 7 invite guide (invitation switch, once per user), 8 the paged activity dialog (a page waits
 * and it was not shown today). Steps 1, 4, 5 and 6 show once per home screen. While a sequence
 * runs isShowDlgDone is false, which holds back the home screen's page info requests; a step due
 * while the home screen is hidden waits for its onResume.
 */
package caltetra.com.coinparty.main.home;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import caltetra.com.coinparty.bean.home.ActivityDialogResultBean;
import caltetra.com.coinparty.bean.home.HomeDailyRechargeGiftPackEntity;
import caltetra.com.coinparty.bean.home.MainPageInfoEntity;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.main.MainNewActivity;
import caltetra.com.coinparty.main.home.dialog.ActivityDialogParamsBean;
import caltetra.com.coinparty.main.home.dialog.HomeShowDialogUtils;
import caltetra.com.coinparty.modular.grabdoll.entity.UserInfoEntity;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

/**
 * Holds the pop-up sequence for one home activity. The home screen supplies page info and user
 * info through the static setters, and mCurrentDialog, mPendingStep and mShownSteps carry the
 * sequence's state between steps.
 */
public class HomeDialogUtils {
    /**
     * getInstance replaces this whenever a different context asks, so it always belongs to the
     * latest home activity.
     */
    private static HomeDialogUtils sInstance;
    /** True while no pop-up sequence runs. */
    public static boolean isShowDlgDone = true;
    /**
     * The data part of the page info. It is null until setMainInfoEntity and again after
     * resetData, and startShowDlg ends the sequence at once while it is null.
     */
    public static MainPageInfoEntity.DataBean mMainInfoEntity;
    public static UserInfoEntity sUserInfoEntity;
    /** The banner config's pop-up banners (step 5). */
    public List<BannerBean> activityDialogModels;

    private final BaseActivity mActivity;
    /**
     * Steps 1, 4, 5 and 6 record themselves here through Set.add, which returns false on a second
     * try. They stay blocked until resetData clears the set.
     */
    private final Set<Integer> mShownSteps = new HashSet<>();
    /**
     * The dialog the sequence is waiting on. Step 1 and the failure paths leave it null, so
     * isCurrentShow reports false for them.
     */
    private Dialog mCurrentDialog;
    /**
     * Set true only by onResume and false only by onDestroy. While it is false, startShowDlg
     * stores the step instead of showing it.
     */
    private boolean mResumed;
    /**
     * The step held until onResume. 0 means no step is held, since steps start at 1.
     */
    private int mPendingStep;

    private HomeDialogUtils(BaseActivity activity) {
        mActivity = activity;
    }

    public static HomeDialogUtils getInstance(Context context) {
        // The cast means a context that is not a BaseActivity throws a ClassCastException here.
        if (sInstance == null || sInstance.mActivity != context) {
            sInstance = new HomeDialogUtils((BaseActivity) context);
        }
        return sInstance;
    }

    public static void setMainInfoEntity(MainPageInfoEntity entity) {
        // Only the data part is kept, so entity itself must not be null.
        mMainInfoEntity = entity.data;
    }

    public static MainPageInfoEntity.DataBean getmMainInfoEntity() {
        return mMainInfoEntity;
    }

    public static void setsUserInfoEntity(UserInfoEntity entity) {
        sUserInfoEntity = entity;
    }

    public static void setUserInfoInfoError() {
        sUserInfoEntity = null;
    }

    public static boolean isCurrentShow() {
        // True only while the sequence's own dialog is open. Activity dialogs opened with auto
        // false are never stored in mCurrentDialog.
        return sInstance != null && sInstance.mCurrentDialog != null && sInstance.mCurrentDialog.isShowing();
    }

    public void resetData() {
        // mPendingStep and mCurrentDialog are left as they are. Only the shared data, the running
        // flag and the shown-once record are reset.
        isShowDlgDone = true;
        mMainInfoEntity = null;
        sUserInfoEntity = null;
        mShownSteps.clear();
    }

    public boolean canSignIn() {
        // False whenever the page info or its sign model is missing. Otherwise the sign model
        // decides.
        return mMainInfoEntity != null && mMainInfoEntity.userSignModel != null && mMainInfoEntity.userSignModel.canSignIn();
    }

    public void onResume() {
        mResumed = true;
        // The held step is cleared before replaying it, so startShowDlg can store a new one if it
        // has to wait again.
        if (mPendingStep > 0) {
            int step = mPendingStep;
            mPendingStep = 0;
            startShowDlg(step);
        }
    }

    public void onDestroy() {
        mResumed = false;
        if (mCurrentDialog != null) {
            // mResumed is already false here. When the dismiss listener then calls startShowDlg,
            // it either ends the sequence (activity finishing) or only stores the next step.
            mCurrentDialog.dismiss();
        }
        if (sInstance == this) {
            // The static is cleared only if it still points here, because getInstance may already
            // have made one for a newer activity.
            sInstance = null;
        }
    }

    /** Runs the sequence from step on; steps with nothing to show pass straight to the next. */
    public void startShowDlg(int step) {
        // The flag is set before any check, so a step held for onResume still counts as a running
        // sequence.
        isShowDlgDone = false;
        mCurrentDialog = null;
        if (mActivity.isFinishing() || mMainInfoEntity == null) {
            finish();
            return;
        }
        if (!mResumed) {
            mPendingStep = step;
            return;
        }
        MainPageInfoEntity.DataBean info = mMainInfoEntity;
        // The key carries the user id, so the invite guide is remembered per user.
        String userKey = UserUtils.getKeyAppendUserID("SP_KEY_INVITE_GUIDE_SHOWN");
        switch (step) {
            case 1:
                HomeDailyRechargeGiftPackEntity packs = info.homeDailyRechargeGiftPackEntity;
                // The mShownSteps.add call comes last, so step 1 is only recorded when a pack can
                // really show. Its dialog chains to step 2 through the callback rather than
                // through show, so mCurrentDialog stays null.
                if (info.manyDailyPkgShowSwitch == 1 && packs != null && packs.data != null
                        && HomeDailyRechargeGiftPackEntity.canShowChargeMain(packs.data) && mShownSteps.add(step)) {
                    HomeShowDialogUtils.showUserDailyRechargeGiftPackNew(mActivity, HomeShowDialogUtils.DAILY_RECHARGE_FROM_HOME,
                            packs.data, () -> startShowDlg(2), null, 1);
                    return;
                }
                break;
            case 2:
                // Step 2 is not recorded in mShownSteps. It shows again each time the sequence
                // passes it while newUserGift is positive.
                if (info.newUserGift > 0) {
                    UserUtils.setNewRewardDlg(mActivity, true);
                    show(HomeShowDialogUtils.showNewUserRewardDialog(mActivity, String.valueOf(info.newUserGift)), step);
                    return;
                }
                break;
            case 3:
                // The first-login flag is only read here. Nothing in this method clears it.
                if (SPUtil.getBoolean(mActivity, UserUtils.getKeyAppendUserID("SP_FIRST_LOGIN"), false)) {
                    show(HomeShowDialogUtils.showWelcomeDialog(mActivity, true, "0"), step);
                    return;
                }
                break;
            case 4:
                if (info.msgUnGetCount > 0 && mShownSteps.add(step)) {
                    show(HomeShowDialogUtils.showSystemMessageDialog(mActivity), step);
                    return;
                }
                break;
            case 5:
                if (!ListUtils.isEmpty(activityDialogModels) && mShownSteps.add(step)) {
                    show(HomeShowDialogUtils.showAdvertDialog(mActivity, activityDialogModels), step);
                    return;
                }
                break;
            case 6:
                // Step 6 waits on a network reply. showFirstRecharge decides between showing the
                // offer and going on to step 7.
                if (info.getStatusShow == 1 && mShownSteps.add(step)) {
                    showFirstRecharge();
                    return;
                }
                break;
            case 7:
                // The shown flag is written before the dialog appears, so the guide counts as seen
                // even if it is closed at once.
                if (SPUtil.getBoolean(mActivity, "SP_KEY_INVITE_URL_SWITCH", false) && !SPUtil.getBoolean(mActivity, userKey, false)) {
                    SPUtil.setBoolean(mActivity, userKey, true);
                    show(HomeShowDialogUtils.showInviteGuideDialog(mActivity), step);
                    return;
                }
                break;
            case 8:
                // Step 8 always hands the end of the sequence to showActivityDialog, which calls
                // finish itself.
                showActivityDialog(mActivity, 0, true);
                return;
            default:
                // Step 9 or any unknown step ends the sequence.
                finish();
                return;
        }
        // A step that breaks had nothing to show and passes straight on. For example, step 2 with
        // newUserGift 0 runs step 3 right away.
        startShowDlg(step + 1);
    }

    private void show(Dialog dialog, int step) {
        mCurrentDialog = dialog;
        // This dismiss listener is what chains the steps, and setting it replaces any listener the
        // dialog already had.
        dialog.setOnDismissListener(d -> startShowDlg(step + 1));
    }

    private void finish() {
        isShowDlgDone = true;
        mCurrentDialog = null;
        // Lets MainNewActivity resume the page info requests that were held back during the
        // sequence.
        if (mActivity instanceof MainNewActivity) {
            ((MainNewActivity) mActivity).setShowDlgDone();
        }
    }

    /** Step 6: offers the first amount of the recharge list as the first recharge. */
    private void showFirstRecharge() {
        HttpFactory.getHttpApi().rechargeMoneyList(ApiConfig.getCommParamAuthMap(mActivity))
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String s) {
                        RechargeTypeListEntity.DataBean data = CommonResponse.fromJson(s, RechargeTypeListEntity.DataBean.class).getData();
                        if (data == null || ListUtils.isEmpty(data.amountList)) {
                            // With no amounts to offer, the sequence skips to step 7 instead of
                            // stalling.
                            startShowDlg(7);
                        } else {
                            // Passing 6 makes the dismissal run step 7, the same as the other
                            // steps.
                            show(HomeShowDialogUtils.showHomeFirstDlg(mActivity, "home", data.amountList.get(0), null), 6);
                        }
                    }

                    @Override
                    public void onFailed(String s) {
                        startShowDlg(7);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Network errors take the same path as server failures, so the sequence
                        // moves on either way.
                        onFailed(String.valueOf(e));
                    }
                });
    }

    /**
     * Loads the activity dialog's content and shows its pages. id 9 (the sign-in option) shows
     * the sign-in page alone; auto (the sequence's last step) shows only when a page waits and the
     * dialog was not shown today, and ends the sequence when it closes.
     */
    public void showActivityDialog(BaseActivity activity, int id, boolean auto) {
        HttpFactory.getHttpApi().activityDialogInfo(ApiConfig.getCommParamAuthMap(activity))
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String s) {
                        ActivityDialogResultBean content = CommonResponse.fromJson(s, ActivityDialogResultBean.class).getData();
                        // A reply without data is handled as a failure, which ends an auto
                        // sequence.
                        if (content == null) {
                            onFailed(s);
                            return;
                        }
                        content.currentStep = id;
                        ActivityDialogParamsBean params = new ActivityDialogParamsBean();
                        params.contentBean = content;
                        params.canShowSignDialog = content.userSignModel != null;
                        if (id != 9) {
                            // For id 9 these four flags keep their defaults, which leaves only the
                            // sign-in page. The back page needs both a returning user (returnUser
                            // 1) and a positive bonus.
                            params.canShowBackDialog = mMainInfoEntity != null && mMainInfoEntity.returnUser == 1 && content.returnBonus > 0;
                            params.canShowUserGiftEgg = content.newUserGiftAmount > 0;
                            params.canShowLimitActivities = !ListUtils.isEmpty(content.activityModels);
                            params.canShowUserBigGift = content.newUserGiftPacks != null;
                        }
                        String shownDay = SPUtil.getString(activity, UserUtils.getKeyAppendUserID("SP_KEY_S_ACTIVITY_DIALOG_NO_DISPLAYED_TODAY"));
                        // The stored day is compared with today's date string. If it matches, or
                        // nothing is unread, the last step ends without a dialog.
                        if (auto && (!params.hasUnreadDialog() || TextUtils.equals(shownDay, DateUtils.getCurrentYYMMDD()))) {
                            finish();
                            return;
                        }
                        Dialog dialog = HomeShowDialogUtils.showActivityDialog(activity, params);
                        // Only the automatic run ties the dialog's dismissal to finish. Opening it
                        // by hand leaves the sequence state untouched.
                        if (auto) {
                            mCurrentDialog = dialog;
                            dialog.setOnDismissListener(d -> finish());
                        }
                    }

                    @Override
                    public void onFailed(String s) {
                        // Failures of a manual open stay silent. Only the automatic run must end
                        // the sequence.
                        if (auto) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onFailed(String.valueOf(e));
                    }
                });
    }
}
