/*
 * Runs a scripted tutorial for the coin-pusher game over a muted, bundled guide video, pausing the
 * video at each step to show a highlighted hint. Every pause, step advance and resume goes through
 * GuideMachineHandler: delayed messages move the shared machineStep counter and call
 * MachinePushGuideHelper to show or hide popups, while button clicks resume the video and queue
 * the next message. Once the video first reports prepared, the first step is scheduled and
 * background music starts. Leaving through the skip or deplane button shows a completion dialog,
 * may report the reward outcome, then opens a real room or just finishes.
 */
package caltetra.com.coinparty.modular.user.guide;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.lang.ref.WeakReference;
import java.util.Map;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseBindingMvpActivity;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.dialog.CommonDialog;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.DecimalUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.IMachineClickListener;
import caltetra.com.coinparty.common.utils.ParamsUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.ScreenUtils;
import caltetra.com.coinparty.common.utils.TextFontUtils;
import caltetra.com.coinparty.common.widget.MachinePushGuideShadow;
import caltetra.com.coinparty.databinding.ActivityMachinePushGuideBinding;
import caltetra.com.coinparty.modular.grabdoll.api.GrabDollApi;
import caltetra.com.coinparty.modular.grabdoll.bean.SparklingDialogBean;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.MediaController;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

/**
 * @title: 推币机 引导页面
 */
public class MachinePushGuideActivity extends BaseBindingMvpActivity<ActivityMachinePushGuideBinding, MachinePushGuideContract.MachinePushGuideView, MachinePushGuidePresenter> implements IMachineComPlaying, MachinePushGuideContract.MachinePushGuideView {
    private static final String TAG = "MachinePushGuideActivity";

    public static final int FROM_WEB = 0;
    public static final int FROM_ROOM_LIST = 1;
    public static final int FROM_PUSH_ROOM = 2;
    /**
     * Shares the value 2 with FROM_PUSH_ROOM, so every fromWhere comparison against this constant
     * also matches a launch from that source.
     */
    public static final int FROM_SECOND_GUIDE = 2;
    public static final int FROM_ROOM_LIST_REWARD = 3;

    public StandardGSYVideoPlayer machinePOlayer;//引导视频

    public MachinePushGuideShadow machineShadowView;//阴影

    /**
     * Starts at 0 and is only ever raised by the handler (or set to 4 from 3). Click handlers
     * compare it with button tags and fixed step numbers, and step 10 is the final state that
     * enables deplane.
     */
    public int machineStep;//引导步骤
    /**
     * Cleared by the MACHINE_WHIT_COIN countdown when it reaches zero; separate from
     * machinePlaying, which gates the button clicks.
     */
    public boolean machinePOlaying;//动画-正在播放

    public int machinePOlayW;//屏幕宽
    public int machinePOlayH;

    public static final int MACHINE_WHIT_NORMAL = 22;//暂停并进入下一步
    public static final int MACHINE_WHIT_POP = 23;//弹出下一步提示
    public static final int MACHINE_WHIT_WAITE = 24;//等待
    public static final int MACHINE_WHIT_START = 25;//开始
    public static final int MACHINE_WHIT_COIN = 26;//动画金币栈扣除
    public static final int MACHINE_WHIT_COUNT = 27;//动画金币栈数量增加
    /**
     * Step numbers, not message codes: they are compared with machineStep, and 6 also picks
     * machineStep6 and an 800 ms pace in the coin-count loop.
     */
    public static final int MACHINE_GUIDE_REWARD = 6;
    public static final int MACHINE_GUIDE_REWARD_CLICK = 7;
    public static final int MACHINE_GUIDE_REWARD_ED = 8;

    /**
     * Decremented once per MACHINE_WHIT_COIN message one second apart, so starting from 2 the
     * countdown ends on the second message.
     */
    private int machineAnimTime = 2;//金币堆积剩余秒数
    private int machineStep6 = 2;//第6步剩余推币次数
    /**
     * Each remaining count yields one +400 tick in the MACHINE_WHIT_COUNT loop, including the tick
     * that takes it to 0.
     */
    private int machineStep7 = 22;//其他步骤剩余推币次数

    private int machineSum = 0;//推币的总数

    private MachinePushGuideHelper machineGuideHelper;
    /**
     * True from a click that resumes the video until the next MACHINE_WHIT_NORMAL or
     * MACHINE_WHIT_START pause; while set, most guide buttons ignore taps.
     */
    private boolean machinePlaying = false;//视频是否在播放

    public static void start(Context context, int videoType) {
        // This overload always launches as FROM_ROOM_LIST.
        start(context, videoType, CommUtils.comPushJumpLevel, FROM_ROOM_LIST);
    }

    /**
     * Argument order here is (from, videoType), the reverse of the four-argument overload, which
     * is why the values are swapped when forwarding.
     */
    public static void start(Context context, int from, int videoType) {
        start(context, videoType, CommUtils.comPushJumpLevel, from);
    }

    public static void start(Context context, int videoType, int jumpRoomLevel, int from) {
        Intent intent = new Intent(context, MachinePushGuideActivity.class);
        intent.putExtra("videoType", videoType);
        intent.putExtra("jumpRoomLevel", jumpRoomLevel);
        intent.putExtra("fromWhere", from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Player-wide settings (show type, system MediaPlayer decoding, raw resource playback,
        // muted audio) are applied before super.onCreate so they are already in place when the
        // guide video is set up and started in initEvent.
        GSYVideoType.setShowType(-4);
        PlayerFactory.setPlayManager(SystemPlayerManager.class);//使用系统MediaPlayer解码
        GSYVideoManager.instance().enableRawPlay(this.getApplicationContext());
        GSYVideoManager.instance().setNeedMute(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public ActivityMachinePushGuideBinding getViewBinding() {
        return ActivityMachinePushGuideBinding.inflate(getLayoutInflater());
    }

    private int jumpRoomLevel;
    private int fromWhere;

    @Override
    protected void initView() {
        if (getIntent() != null) {
            jumpRoomLevel = getIntent().getIntExtra("jumpRoomLevel", 0);
            // Missing extras default to 0, which for fromWhere means FROM_WEB.
            fromWhere = getIntent().getIntExtra("fromWhere", 0);
        }
        machinePOlayH = ScreenUtils.getScreenHeight(this);
        machinePOlayW = ScreenUtils.getScreenWidth(this);
        machineShadowView = mBinding.shadowLayout;
        // The tag strings are compared with String.valueOf(machineStep) in the click listener, so
        // this button's action only runs when the current step equals the tag.
        mBinding.commViewOneLight.setTag("2");
        mBinding.commViewTenLight.setTag("3");
        machinePOlayer = mBinding.videoViewGuide;
        machineGuideHelper = new MachinePushGuideHelper(this, mBinding);
        // The progress bar is driven by a fixed one-second animation, not by real video loading;
        // the loading group is hidden in onMachineVideoComplete.
        startLoadingAnim();
    }

    @Override
    protected void initData() {
        // Stored per user through the user-ID-suffixed key as soon as the guide opens, whether or
        // not it is finished.
        SPUtil.setBoolean(mContext, UserUtils.getKeyAppendUserID("SP_KEY_PUSH_GUIDE_PLAYED"), true);
    }

    private boolean machineVideoInit;

    @Override
    protected void initEvent() {
        // Must be created here before the video callback or any click can post messages, since
        // every step transition uses this field.
        guideMachineHandler = new GuideMachineHandler(this);//引导步骤调度
        mBinding.commViewOneLight.setOnClickListener(machineClickListener);
        mBinding.commViewTenLight.setOnClickListener(machineClickListener);
        TextFontUtils.setUnderline(mBinding.textViewJump);
        mBinding.textViewJump.setOnClickListener(machineClickListener);//跳过
        mBinding.textViewDeplane.setOnClickListener(machineClickListener);//下机
        mBinding.commViewStartLight.setOnClickListener(machineClickListener);//开始

        mShowPushGuideReward = SPUtil.getBoolean(this, UserUtils.getKeyAppendUserID("SP_IS_NEW_REWARD_USER_PUSH_GUIDE"), false);
        int machineGuideCoin = SPUtil.getInt(mContext, "SP_INT_REWARD_USER_PUSH_GUIDE");
        // The reward dialog appears only when the launch source is FROM_ROOM_LIST_REWARD, the
        // per-user reward flag is set and a positive reward amount is stored; otherwise the flag
        // is cleared so the reward flow is off for the whole session.
        if (fromWhere == FROM_ROOM_LIST_REWARD && mShowPushGuideReward && machineGuideCoin > 0) {
            mShowPushGuideReward = true;
            Dialog dialog = new CommonDialog.Builder(mContext)
                    .setTitle(mContext.getString(R.string.push_guide_reward))
                    .setMessage(mContext.getString(R.string.push_guide_reward_content, machineGuideCoin))
                    .setPositiveButton(mContext.getString(R.string.push_guide_reward_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create();
            dialog.show();
            // Dismissing the dialog, by button or otherwise, clears the reward flag for this user,
            // records that the dialog was closed, and lets checkPushCoinNext decide whether the
            // guide can continue.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    SPUtil.setBoolean(mContext, UserUtils.getKeyAppendUserID("SP_IS_NEW_REWARD_USER_PUSH_GUIDE"), false);
                    mShowPushGuideRewardCloseDialog = true;
                    checkPushCoinNext();
                }
            });
        } else {
            SPUtil.setBoolean(this, UserUtils.getKeyAppendUserID("SP_IS_NEW_REWARD_USER_PUSH_GUIDE"), false);
            mShowPushGuideReward = false;
        }
        // The video is loaded from the app's own raw resource through an android.resource URI, so
        // no network is needed.
        mBinding.videoViewGuide.setUp("android.resource://" + getPackageName() + "/" + R.raw.guide_video, true, "");
        mBinding.videoViewGuide.startPlayLogic();
        mBinding.videoViewGuide.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                // onPrepared can fire more than once; machineVideoInit, set in
                // onMachineVideoComplete, makes sure the first guide step is scheduled only on the
                // first call.
                if (machineVideoInit) {
                    return;
                }
                // Skips the start if the activity is already going away, since the callback can
                // arrive after finish.
                if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
                    return;
                }
                onMachineVideoComplete();
            }
        });
    }

    private boolean mVideoPrepared;
    private boolean mShowPushGuideRewardCloseDialog;
    private boolean mShowPushGuideReward;

    /**
     * Called from the reward dialog's dismiss listener and once the video is first prepared.
     * Without the reward flow (or from the second guide) it just schedules the next step after
     * 600 ms; with it, it resumes the video and schedules the step only when both the dialog is
     * closed and the video is marked prepared.
     */
    private void checkPushCoinNext() {
        if (!mShowPushGuideReward || fromWhere == FROM_SECOND_GUIDE) {
            guideMachineHandler.sendEmptyMessageDelayed(MACHINE_WHIT_NORMAL, 600);
        } else {
            if (mShowPushGuideRewardCloseDialog && mVideoPrepared) {
                mBinding.videoViewGuide.getGSYVideoManager().start();
                guideMachineHandler.sendEmptyMessageDelayed(MACHINE_WHIT_NORMAL, 400);
            } else if (mVideoPrepared) {
                // The short post delay lets the player start before it is paused, so it holds at
                // the start while the reward dialog is open.
                mBinding.videoViewGuide.postDelayed(() -> mBinding.videoViewGuide.getGSYVideoManager().pause(), 100);
            }
        }
    }

    public void startPlay() {
        togglePlayStatus();
    }

    public void pausePlay() {
        togglePlayStatus();
    }

    /**
     * Both startPlay and pausePlay land here and simply flip the current state, so each caller
     * relies on the player being in the opposite state when it calls; a call at the wrong moment
     * does the reverse.
     */
    private void togglePlayStatus() {
        try {
            GSYVideoViewBridge mVideoManager = mBinding.videoViewGuide.getGSYVideoManager();
            if (mVideoManager.isPlaying()) {
                mVideoManager.pause();
            } else {
                mVideoManager.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 退出机器
     */
    public void onExitMachineRoom() {
        // Popups are dismissed and the player released before finish so no popup window stays tied
        // to the closing activity; any failure is only logged and finish still runs.
        try {
            machineGuideHelper.dismissFirst();
            machineGuideHelper.dismissSecond();
            mBinding.videoViewGuide.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    public void onMachineStart() {
        // Once the machine is started the start-button highlight stays hidden for the rest of the
        // guide.
        mBinding.groupStartLight.setVisibility(View.INVISIBLE);//开启就隐藏
        machineGuideHelper.onMachineStart();
    }

    @Override
    public void onMachineOver() {
        machineGuideHelper.onMachineOver();
    }

    @Override
    public void onMachineVideoComplete() {
        mBinding.groupLoading.setVisibility(View.GONE);
        machineGuideHelper.onMachineVideoComplete();
        // Set after the helper call; from here on onPrepared is ignored and onPause/onResume also
        // pause and resume the background music.
        machineVideoInit = true;
        mBinding.videoViewGuide.setBackgroundColor(Color.TRANSPARENT);
        // The first MACHINE_WHIT_NORMAL pauses the video and moves machineStep from 0 to 1, which
        // is what unlocks the start and skip buttons.
        mVideoPrepared = true;
        checkPushCoinNext();
        MediaController.getInstance().playBGMMusic(mContext, R.raw.bgm_coin);
    }

    private void startLoadingAnim() {
        // Animates from 50 to 950 in one linear second; each value is turned into an int and
        // written to the progress bar only while the activity can still be used.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(50, 950);
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new LinearInterpolator());//匀速
        valueAnimator.setRepeatCount(0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value1 = DecimalUtils.getInt(animation.getAnimatedValue().toString());
                if (ActivityUtils.checkCanUse(mContext)) {
                    mBinding.progressBarLoading.setProgress(value1);
                }
            }
        });
        valueAnimator.start();
    }

    public IMachineClickListener machineClickListener = new IMachineClickListener() {
        @Override
        public void onMachineClick(View v) {
            int id = v.getId();
            if (id == R.id.commViewOneLight) {
                // During step MACHINE_GUIDE_REWARD_CLICK this button stays tappable even while the
                // video is running; at any other step a running video blocks it.
                if (machinePlaying && machineStep != MACHINE_GUIDE_REWARD_CLICK) {
                    return;
                }
                mBinding.groupGamingOneLight.setVisibility(View.INVISIBLE);
                // The highlight is hidden on every allowed tap, but the video only resumes when
                // the tag matches the step; for example with tag "2" this happens only at step 2,
                // which then queues MACHINE_WHIT_POP after 2 s to raise the step and show the next
                // hint.
                if (TextUtils.equals(String.valueOf(machineStep), String.valueOf(v.getTag()))) {
                    mBinding.viewShadowBg.setVisibility(View.GONE);
                    machineGuideHelper.dismissFirst();
                    startPlay();
                    machinePlaying = true;
                    if (machineStep == MACHINE_GUIDE_REWARD_CLICK) {
                        // At the reward-click step the video runs for 15 s before the next hint,
                        // instead of the usual 2 s.
                        guideMachineHandler.sendEmptyMessageDelayed(MACHINE_WHIT_POP, 15000);
                    } else {
                        guideMachineHandler.sendEmptyMessageDelayed(MACHINE_WHIT_POP, 2000);
                    }
                }
            } else if (id == R.id.commViewTenLight) {
                // Unlike the one-coin button this one does not check its tag; it is blocked only
                // while playing or at steps 2 and 10, and a tap at any other step resumes the
                // video.
                if (machinePlaying || machineStep == 10 || machineStep == 2) {
                    return;
                }
                mBinding.groupGamingTenLight.setVisibility(View.INVISIBLE);
                mBinding.viewShadowBg.setVisibility(View.GONE);
                machineGuideHelper.dismissFirst();
                startPlay();
                machinePlaying = true;
                // Only step 5 queues a follow-up from this click; at other steps the next message
                // must come from elsewhere.
                if (machineStep == 5) {
                    guideMachineHandler.sendEmptyMessageDelayed(MACHINE_WHIT_POP, 3600);
                }
            } else if (id == R.id.textViewJump) {//跳过
                BuriedPointUtils.dozer_guide_skip();
                // Before the video has been prepared there is no step flow yet, so skipping just
                // closes the guide without the completion dialog.
                if (!machineVideoInit) {//视频未加载完直接退出
                    onExitMachineRoom();
                    return;
                }
                // Step 0 means the first pause has not happened yet, so a skip here is ignored.
                if (machineStep == 0) {
                    return;
                }
                deplane(true, false);
            } else if (id == R.id.textView_deplane) {//下机
                // The reward-amount text is shown only when the reward flow is active and the
                // guide has reached its final step 10.
                deplane(false, mShowPushGuideReward && machineStep == 10);
            } else if (id == R.id.commViewStartLight) {//开始
                if (machineStep == 0) return;
                onMachineStart();
                mBinding.viewShadowBg.setVisibility(View.GONE);
                machineGuideHelper.dismissFirst();
                startPlay();
                machinePlaying = true;
                guideMachineHandler.sendEmptyMessageDelayed(MACHINE_WHIT_START, 1200);
            }
        }
    };

    /**
     * Does nothing unless this is a skip or the guide is at step 10. It reports the reward result
     * (success only when showCoin is set), builds a completion dialog that shows either the coins
     * won plus the reward amount or just the coins won, and wires its confirm button to open a
     * room or finish.
     */
    private void deplane(boolean isJump, boolean showCoin) {
        if (machineStep == 10 || isJump) {
            if (mShowPushGuideReward) {
                recordPushGuideGetReward(showCoin);
            }
            SparklingDialogBean sparklingDialogBean = new SparklingDialogBean();
            sparklingDialogBean.resCenter = R.drawable.doll_catch_success;
            sparklingDialogBean.resTitle = R.drawable.push_guide_complete;
            sparklingDialogBean.resGradient = R.drawable.doll_catch_success_bg;
            if (showCoin) {
                sparklingDialogBean.textCenter = getString(R.string.push_guide_reward_complete, machineSum, SPUtil.getInt(mContext, "SP_INT_REWARD_USER_PUSH_GUIDE"));
                sparklingDialogBean.textCenterSize = 14;
            } else {
                sparklingDialogBean.textCenterSize = 16;
                sparklingDialogBean.textCenter = getString(R.string.push_coin_mun_guide, String.valueOf(machineSum));
            }
            sparklingDialogBean.resCircle = R.drawable.dialog_new_user_reward_bg_push;
            sparklingDialogBean.rightBtnStr = getString(R.string.common_confirm);
            // Scales the 180-unit image to a 375-wide design: on a 1080 px wide screen this gives
            // 180 * 1080 / 375 = 518 px per side.
            int dp_180 = (int) (180f * SystemUtil.getScreenWidth(ApplicationEntrance.getInstance()) / 375);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(dp_180, dp_180);
            sparklingDialogBean.imgCenterParams = layoutParams;
            layoutParams.topToTop = R.id.img_base_gradient;
            layoutParams.topMargin = DensityUtils.dp2px(28);
            sparklingDialogBean.imgCenterParams.startToStart = 0;
            sparklingDialogBean.imgCenterParams.endToEnd = 0;
            sparklingDialogBean.imgGradientRatio = "375:252";
            sparklingDialogBean.rightClickListener = new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    // The start-game analytics event is sent only when the guide ends through
                    // deplane, not through skip, and its name depends on whether the launch came
                    // from the room list, the web or the reward room list.
                    if (!isJump) {
                        if (fromWhere == FROM_ROOM_LIST || fromWhere == FROM_WEB || fromWhere == FROM_ROOM_LIST_REWARD) {
                            BuriedPointUtils.dozer_guide_video_gamestart();
                        } else {
                            BuriedPointUtils.dozer_mathod_video_gamestart();
                        }
                    }
                    // Launches from the second guide (or FROM_PUSH_ROOM, which has the same value)
                    // just close; other sources ask CommUtils for a room at jumpRoomLevel and the
                    // guide finishes whether the request succeeds or fails.
                    if (fromWhere != FROM_SECOND_GUIDE) {
                        UserServerAPI.intoRoomWay = 13;
                        CommUtils.pushRoomJump(mContext, jumpRoomLevel, new GrabDollApi.GrabDollCallback2() {
                            @Override
                            public void onFailed(String msg) {
                                finish();
                            }

                            @Override
                            public void onSuccess(String data) {
                                // The room JSON is parsed and its data turned into a detail
                                // intent; the room is opened with jumpTip set only when an intent
                                // is returned.
                                RoomDetailEntity roomDetailEntity = new Gson().fromJson(data, RoomDetailEntity.class);
                                Intent intent = CommUtils.grabDollDetailIntent(mContext, roomDetailEntity.data);
                                if (intent != null) {
                                    intent.putExtra("jumpTip", true);
                                    startActivity(intent);
                                }
                                finish();
                            }
                        });
                    } else {
                        finish();
                    }
                }
            };
            DialogUtils.showSparklingDialog(mContext, sparklingDialogBean);
        }
    }

    /**
     * Static and holding the activity through a WeakReference so queued delayed messages do not
     * keep a finished activity in memory; messages that arrive after the activity is gone or
     * finishing are dropped.
     */
    public static class GuideMachineHandler extends Handler {
        private WeakReference<MachinePushGuideActivity> machineGuideWeak;

        public GuideMachineHandler(MachinePushGuideActivity activity) {
            machineGuideWeak = new WeakReference<MachinePushGuideActivity>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            MachinePushGuideActivity activity = machineGuideWeak.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // The standard pause point: stops the video, moves to the next step, re-enables clicks
            // and shows that step's hint. Step 10 additionally points the shadow cutout at the
            // deplane button, using its window position and size, instead of showing the dimmed
            // background.
            if (msg.what == MACHINE_WHIT_NORMAL) {
                activity.pausePlay();
                activity.machineStep++;
                activity.machinePlaying = false;
                if (activity.machineStep == 10) {
                    //最后一步：高亮下机按钮
                    activity.machineShadowView.setVisibility(View.VISIBLE);
                    int[] location = new int[2];
                    activity.mBinding.textViewDeplane.getLocationInWindow(location);
                    activity.machineShadowView.setMachineGuideMargin(location[0], location[1],
                            activity.mBinding.textViewDeplane.getWidth(),
                            activity.mBinding.textViewDeplane.getHeight());
                    activity.mBinding.viewShadowBg.setVisibility(View.GONE);
                } else {
                    activity.mBinding.viewShadowBg.setVisibility(View.VISIBLE);
                }
                activity.machineGuideHelper.showMachinePop();
            } else if (msg.what == MACHINE_WHIT_POP) {
                activity.machineGuideHelper.dismissFirst();
                activity.machineStep++;
                activity.machineGuideHelper.showMachinePop();
            } else if (msg.what == MACHINE_WHIT_WAITE) {
                activity.machineGuideHelper.dismissFirst();
                activity.machineShadowView.setVisibility(View.GONE);
                if (activity.machineStep == 3) {
                    activity.machineStep = 4;
                    activity.startPlay();
                    activity.machineShadowView.setVisibility(View.GONE);
                    activity.guideMachineHandler.sendEmptyMessageDelayed(MACHINE_WHIT_NORMAL, 1100);
                } else if (activity.machineStep == MACHINE_GUIDE_REWARD) {
                    activity.guideMachineHandler.sendEmptyMessageDelayed(MACHINE_WHIT_NORMAL, 5200);
                } else if (activity.machineStep == MACHINE_GUIDE_REWARD_ED) {
                    activity.guideMachineHandler.sendEmptyMessageDelayed(MACHINE_WHIT_POP, 3000);
                } else if (activity.machineStep == 9) {
                    activity.mBinding.groupGaming.setVisibility(View.VISIBLE);
                    activity.machineGuideHelper.dismissSecond();
                    activity.guideMachineHandler.sendEmptyMessageDelayed(MACHINE_WHIT_NORMAL, 1500);
                } else if (activity.machineStep == 1) {
                    activity.machineGuideHelper.dismissSecond();
                    activity.mBinding.frameLayoutWiperLight.setVisibility(View.INVISIBLE);
                    activity.startPlay();
                    activity.guideMachineHandler.sendEmptyMessageDelayed(MACHINE_WHIT_NORMAL, 1000);
                }
            } else if (msg.what == MACHINE_WHIT_START) {
                // Follows the start button after 1.2 s of play: pauses, re-enables clicks, puts
                // the shadow in mode 4 with the wiper hint, then hands over to the step-1 branch
                // of MACHINE_WHIT_WAITE after 1.5 s.
                activity.pausePlay();
                activity.machinePlaying = false;
                activity.machineShadowView.setVisibility(View.VISIBLE);
                activity.machineShadowView.setMachineGuideMargin(4);
                activity.machineGuideHelper.showMachinePopWiper();
                activity.guideMachineHandler.sendEmptyMessageDelayed(MACHINE_WHIT_WAITE, 1500);
            } else if (msg.what == MACHINE_WHIT_COUNT) {
                // Uses the step-6 counter at step 6 and the shared counter otherwise. Each pass
                // adds 400 to the total, refreshes the score text, plays a coin animation and
                // reschedules; for example at step 6 with machineStep6 = 2, the two passes give
                // time 1 and then 0, the total rises by 800, and the third pass finds count 0,
                // leaves time at -1 and stops the loop.
                int count = activity.machineStep == MACHINE_GUIDE_REWARD ? activity.machineStep6 : activity.machineStep7;
                int time = -1;
                if (count > 0) {
                    if (activity.machineStep == MACHINE_GUIDE_REWARD) {
                        time = (--activity.machineStep6);
                    } else {
                        time = (--activity.machineStep7);
                    }
                }
                if (time != -1) {
                    activity.machineSum += (10 * 40);
                    activity.mBinding.textViewPlayIntegral.setText("+" + activity.machineSum);
                    activity.machineGuideHelper.addPOlayCoinAnim(10, 0);
                    int delay = 600;
                    if (activity.machineStep == MACHINE_GUIDE_REWARD) {
                        delay = 800;
                    }
                    activity.guideMachineHandler.sendEmptyMessageDelayed(MACHINE_WHIT_COUNT, delay);
                }
            } else if (msg.what == MACHINE_WHIT_COIN) {//金币扣除
                activity.machineAnimTime--;
                if (activity.machineAnimTime == 0) {//金币堆积结束
                    // Clears any further queued countdown messages before marking the coin
                    // animation as stopped.
                    activity.guideMachineHandler.removeMessages(MACHINE_WHIT_COIN);
                    activity.machinePOlaying = false;
                } else {
                    activity.guideMachineHandler.sendEmptyMessageDelayed(MACHINE_WHIT_COIN, 1000);
                }
            }
        }
    }

    public GuideMachineHandler guideMachineHandler;

    @Override
    protected void onPause() {
        super.onPause();
        // Background music only starts in onMachineVideoComplete, so it is paused or resumed only
        // after that point.
        if (machineVideoInit) {
            MediaController.getInstance().pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (machineVideoInit) {
            MediaController.getInstance().resume();
        }
    }

    @NonNull
    @Override
    public MachinePushGuidePresenter createPresenter() {
        return new MachinePushGuidePresenter();
    }

    @Override
    public void pushRoomJumpSuc(RoomDetailEntity roomDetailEntity) {

    }

    @Override
    public void pushRoomJumpFail(int code) {

    }

    @Override
    public void onBackPressed() {
        // The base call runs first and may already finish the activity; the popups are then
        // dismissed, and an unfinished result is reported only if the reward flow is on and its
        // dialog was already closed.
        super.onBackPressed();
        machineGuideHelper.dismissFirst();
        machineGuideHelper.dismissSecond();
        if (mShowPushGuideReward && mShowPushGuideRewardCloseDialog) {
            recordPushGuideGetReward(false);
        }
    }

    /**
     * Reports the reward outcome as finishStatus "1" or "0" together with the user-ID parameters
     * on the IO schedulers; the response is ignored, so a failed request has no effect on the
     * guide.
     */
    private static void recordPushGuideGetReward(boolean isSuccess) {
        Map<String, String> param = ParamsUtils.getUserIDParams();
        param.put("finishStatus", isSuccess ? "1" : "0");
        HttpFactory.getHttpApi().clickPushGuideGetCoin(ApiConfig.getParamMap(ApplicationEntrance.getInstance(), param))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String result) {
                    }
                });
    }
}
