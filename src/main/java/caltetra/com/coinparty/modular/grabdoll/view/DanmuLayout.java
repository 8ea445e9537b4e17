/*
 * Drives the overlay above a doll-room video. It shows chat and operation barrages through
 * DanmuControl, queues win banners that slide across the screen one at a time, and switches the
 * record, rules, auto-coin, fun-playing, collect-coin and repair buttons. For room type 5 it also
 * runs a repair flow. While the user plays, snapshots are captured every 10 seconds; a repair
 * request compresses them, uploads them with OSSUploadUtils and posts the resulting URLs to the
 * repair endpoints. Repair state is split across fixTag, the server value mRepairStatus and
 * mSelfCallFix, which inFix and canShowFix combine. The view stays GONE until videoComplete runs,
 * and most room state is read from and written to the hosting GrabDollDetailActivity.
 */
package caltetra.com.coinparty.modular.grabdoll.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import master.flame.danmaku.ui.widget.DanmakuView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.danmu.Danmu;
import caltetra.com.coinparty.common.danmu.DanmuControl;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.screenRecord.RecordUtils;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.BitmapUtil;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.GifUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.OSSUploadUtils;
import caltetra.com.coinparty.common.utils.PushFixToastUtils;
import caltetra.com.coinparty.common.widget.CommBGView;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.collectcoin.CollectCoinDialogUtils;
import caltetra.com.coinparty.modular.collectcoin.CollectionCoinParamsBean;
import caltetra.com.coinparty.modular.grabdoll.bean.WaitUpLoadBean;
import caltetra.com.coinparty.modular.grabdoll.dialog.ComDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.event.PushPrizePoolEvent;
import caltetra.com.coinparty.modular.grabdoll.ui.GrabDollDetailActivity;
import caltetra.com.coinparty.modular.grabdoll.utils.CommDollViewUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.CountdownDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DollDialogUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.PushCoinDlgUtils;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * The constructor casts its Context to GrabDollDetailActivity, so inflating this view under any
 * other context throws ClassCastException.
 */
public class DanmuLayout extends BaseDanmuLayout {

    /**
     * Hosting activity; room type, room id, game id, self-gaming and fix flags are read and
     * written through it rather than kept here.
     */
    GrabDollDetailActivity mContext;
    /**
     * Repair button state. 0 shows the call-fix entry. 1 (TYPE_FIX_REPAIRING) means a fixer is
     * coming, and clicks do nothing. 2 means a repair countdown is running. showMachineInError
     * reaches 2 as TYPE_FIX_REPAIRING + 1.
     */
    private int fixTag;
    private DanmakuView mDanMuKuView;
    private View imageView_play;
    private View textView_play;
    private View img_daily_recharge_floating;
    private TextView tv_speak_num;
    private View iv_auto_coin;
    private View textViewAutoCoin;
    /**
     * Counts chat messages that arrived while the barrage was hidden. It resets to 0 when messages
     * are shown again, and the badge shows at most 99.
     */
    private int hideDanmuCount = 0;
    private View iv_record;
    private View iv_push_des;
    private View iv_push_fix;
    private View mViewOnLookers;
    private GifImageView iv_fun_playing;
    private boolean showAutoCoin;
    private boolean showFunPlaying;
    private GifImageView mViewCollectCoin;
    private View ivRepair;
    private CommBGView cbgRepair;
    private TextView tvRepair;
    private TextView textViewRecorde;
    private ImageView imageViewRecorde;
    /**
     * FIFO queue of banner contents. The head is the banner currently animating and is removed
     * only when its animation ends or its view cannot be built.
     */
    public List<String> mCatchUserNames = new ArrayList<>();
    /**
     * Repair status as set through setRepairStatus. inFix treats 1 as in repair, canShowFix hides
     * the button for 2, and 0 also clears mSelfCallFix and mAutoInError.
     */
    public  int mRepairStatus ;
    private PushFixToastUtils mPushFixToastUtils;
    /**
     * Set only by a toastPushFixTimeOut(false) call and cleared by a successful repair call or
     * gameOver. While set, tapping the repair button in state 2 replays the short time-out toast.
     */
    private boolean isPushFixTimeOut;
    /**
     * Remaining repair seconds used by the in-fix toast and countdown. showInFix(false) zeroes it,
     * and setFixTime lets the activity supply it.
     */
    private int mFixTime;
    public static final String SP_FIRST_PUSH_FIX = "sp_first_push_fix";
    public final static int TYPE_FIX_REPAIRING = 1;
    /** Uploads a snapshot gets before the capture gives up on it. */
    private static final int UPLOAD_TRIES = 3;
    /**
     * Created on a background thread in videoComplete, and only for room type 5. uploadPushRecord
     * relies on it having been created by then.
     */
    private OSSUploadUtils mOSSUploadUtils;
    /**
     * Handle of the 10-second snapshot interval. Both stop and start unsubscribe it, so at most
     * one interval runs from this view.
     */
    private Subscription mSubscriptionRecordPush;
    /**
     * Set when this client's repair call succeeds or a machine error is reported. inFix treats it
     * the same as server status 1.
     */
    public boolean mSelfCallFix = false;
    private Dialog pushFixDlg;
    public boolean mAutoInError = false;
    public RelativeLayout mRlCatchAnim;
    private Dialog autoCoinDlg;
    /**
     * Spinner built only in the room-type-5 branch of videoComplete; startAnim and cancelAnim do
     * nothing while it is null.
     */
    private RotateAnimation animation;
    public DanmuControl mDanmuControl;

    public DanmuLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs,0);
        mContext = (GrabDollDetailActivity) context;
        // Created before initView so the toast helper exists before any repair state can be shown.
        mPushFixToastUtils = new PushFixToastUtils(mContext);
        initView();
    }

    /**
     * Inflates room_danmu_layout into this view, looks up every child, routes the buttons to
     * singleClickListener and ends with the whole overlay GONE.
     */
    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.room_danmu_layout, this);
        iv_record = findViewById(R.id.iv_record);
        iv_push_des = findViewById(R.id.iv_push_des);
        iv_push_fix = findViewById(R.id.iv_push_fix);
        iv_fun_playing = findViewById(R.id.iv_fun_playing);
        mRlCatchAnim = findViewById(R.id.rl_catch_anim);
        mDanMuKuView = findViewById(R.id.danmaku_view);
        mViewCollectCoin = findViewById(R.id.img_collect_coin);
        mViewOnLookers = findViewById(R.id.fyt_ban_onlookers);
        textViewRecorde = findViewById(R.id.textViewRecorde);
        imageView_play = findViewById(R.id.imageView_play);
        textView_play = findViewById(R.id.textView_play);

        // Sets up the collect-coin GIF before the click listener and the visibility check below
        // use the same view.
        GifUtils.processCollectionCoinGif(mViewCollectCoin);

        mDanmuControl = new DanmuControl(mContext);
        // DanmuControl needs its DanmakuView before optionDanmu or chatDanmu add anything.
        mDanmuControl.setDanmakuView(mDanMuKuView);
        img_daily_recharge_floating = findViewById(R.id.img_daily_recharge_floating);
        // gameOver calls getTag().toString() on this view, so the tag must never be null; only the
        // value "show" makes gameOver restore it.
        img_daily_recharge_floating.setTag("unshow");
        tv_speak_num = findViewById(R.id.tv_speak_num);
        iv_auto_coin = findViewById(R.id.iv_auto_coin);
        textViewAutoCoin = findViewById(R.id.textViewAutoCoin);
        ivRepair = findViewById(R.id.iv_repair);
        tvRepair = findViewById(R.id.tv_repair);
        cbgRepair = findViewById(R.id.comm_bg_view_repair);
        imageViewRecorde = findViewById(R.id.imageViewRecorde);
        // All clickable children share one OnSingleClickListener and are told apart by view id
        // inside onSingleClick.
        iv_record.setOnClickListener(singleClickListener);
        fixTag = 0;
        iv_push_fix.setOnClickListener(singleClickListener);
        iv_push_des.setOnClickListener(singleClickListener);
        iv_fun_playing.setOnClickListener(singleClickListener);
        mViewCollectCoin.setOnClickListener(singleClickListener);
        iv_auto_coin.setOnClickListener(singleClickListener);

        GifUtils.checkShowCollectionCoin(mViewCollectCoin);
        initListener();

        // Kept hidden until videoComplete, so no controls appear before the stream is playing.
        setVisibility(GONE);
    }

    /**
     * Called when the video is ready. It reveals the overlay, lays it out for either a push room
     * or a grab room, then restores the comment state and loads the latest barrage for the room.
     */
    public void videoComplete() {
        setVisibility(VISIBLE);
        isVideoComplete = true;
        if (mContext.mRoomType == GrabDollDetailActivity.ROOM_TYPE_PUSH) {
            // The uploader is built off the main thread, so mOSSUploadUtils is assigned
            // asynchronously and stays null for a short time after this returns.
            new Thread() {
                @Override
                public void run() {
                    mOSSUploadUtils = new OSSUploadUtils(mContext, Constans.REPAIR_DIR);
                }
            }.start();

            // Push room: the rules button replaces the record button and its label, and the rules
            // button is raised 149dp from the bottom.
            iv_push_des.setVisibility(VISIBLE);
            iv_record.setVisibility(GONE);
            imageViewRecorde.setVisibility(GONE);
            textViewRecorde.setVisibility(GONE);
            ((ViewGroup.MarginLayoutParams) iv_push_des.getLayoutParams()).bottomMargin = DensityUtils.dp2px(149);

            //全屏模式
            if (mContext.isWholeScreen) {
                ((ViewGroup.MarginLayoutParams)mRlCatchAnim.getLayoutParams()).topMargin = DensityUtils.dp2px(110)+ SystemUtil.getStatusBarHeight(mContext);
            }
            // One full turn per second around the view's centre with a linear interpolator. A
            // repeat count of -1 is Animation.INFINITE, so the spin lasts until cancelAnim clears
            // it.
            animation = new RotateAnimation(0.0f, 360.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
            animation.setDuration(1000);
            animation.setRepeatCount(-1);
            animation.setFillAfter(true);
            animation.setStartOffset(10);//执行前的等待时间
        } else {
            // Grab room: the record button is shown, the rules and play views are hidden, the
            // hide-barrage button drops to 40dp and the onlookers view is anchored above the
            // record button.
            iv_record.setVisibility(VISIBLE);
            imageViewRecorde.setVisibility(VISIBLE);
            textViewRecorde.setVisibility(VISIBLE);
            iv_push_des.setVisibility(INVISIBLE);
            imageView_play.setVisibility(INVISIBLE);
            textView_play.setVisibility(INVISIBLE);
            ((ViewGroup.MarginLayoutParams) tv_hide_danmu.getLayoutParams()).bottomMargin = DensityUtils.dp2px(40);
            ((ConstraintLayout.LayoutParams) img_daily_recharge_floating.getLayoutParams()).verticalBias = 0.2f;
            ((ConstraintLayout.LayoutParams) mViewOnLookers.getLayoutParams()).bottomToTop = R.id.iv_record;
        }
        // Restores the comment view state after the layout switch, then requests the last barrage
        // for this room id and type.
        setCommentViewState();
        getLastDanmu(mContext.mRoomId, mContext.mRoomType);
    }

    /**
     * Applies start-of-game visibility. Rooms of level 2 and above show in-room messages unless
     * the user hid them, auto-coin appears only if enabled and the room is not a challenge, and
     * fun playing swaps in its GIF and hides the recharge float.
     */
    public void startGame() {
        if (mContext.roomLevel >= 2 && !isHideDanmu) {
            setShowInRoomMsg(true);
        }
        if (showAutoCoin && !mContext.isPushChallenge) {
            iv_auto_coin.setVisibility(VISIBLE);
            textViewAutoCoin.setVisibility(VISIBLE);
        }
        if (mContext.isFunPlaying) {
            iv_fun_playing.setImageResource(R.drawable.fun_playing_gif);
            img_daily_recharge_floating.setVisibility(GONE);
        }
    }

    /**
     * Single dispatcher for every button in this overlay; OnSingleClickListener decides which taps
     * reach onSingleClick.
     */
    OnSingleClickListener singleClickListener = new OnSingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            int i = v.getId();
            // During the user's own game the record button toggles between the two camera angles
            // and keeps mCurrentAngle in sync. Otherwise it opens the game-record dialog, titled
            // for push or grab, and logs the matching event.
            if (i == R.id.iv_record) {
                if (mContext.isSelfGaming()) {
                    if (mContext.mCurrentAngle == BasePlayerLayout.Angle.FIRST) {
                        mContext.mPlayerLayout.showSecondAngel();
                        mContext.mCurrentAngle = BasePlayerLayout.Angle.SECOND;
                    } else {
                        mContext.mPlayerLayout.showFirstAngel();
                        mContext.mCurrentAngle = BasePlayerLayout.Angle.FIRST;
                    }
                } else {
                    boolean isPush = mContext.mRoomType == GrabDollDetailActivity.ROOM_TYPE_PUSH;
                    DollDialogUtils.showGameRecordDlg(mContext, mContext.getString(isPush ? R.string.room_game_record_push : R.string.room_game_record_grab), mContext.mRoomId, isPush);
                    if (isPush){
                        BuriedPointUtils.dozer_record();
                    }else {
                        BuriedPointUtils.claw_record();
                    }
                }
            } else if (i == R.id.iv_push_des) {
                DollDialogUtils.showPushCoinRuleDialog(mContext, mContext.roomLevel);
                BuriedPointUtils.dozer_mathod();
            } else if (i == R.id.iv_push_fix) {
                UMStatisticsHelper.onEvent(mContext,"pushcoins_feedback");
                // fixTag 1 (fixer coming) ignores the tap. fixTag 2 only replays the time-out
                // toast if a time-out happened. Any other value asks for confirmation before
                // reporting a fault.
                if (fixTag == 1) {

                } else if (fixTag == 2) {
                    if (isPushFixTimeOut) {
                        toastPushFixTimeOut(true);
                    }
                } else {
                    // The confirm dialog's positive action runs pushFix(true), which captures,
                    // compresses and uploads snapshots and then sends the repair request with
                    // toasts and countdown.
                    pushFixDlg = ComDlgUtils.showPushFixDlg(mContext, new Runnable() {
                        @Override
                        public void run() {
                            pushFix(true);
                        }
                    });
                }
            } else if (i == R.id.img_collect_coin) {
                // The bean's constructor argument is 3 for non-push rooms and 2 for push rooms.
                // The remaining flags show a centred dialog with loading, tied to this activity
                // and the GIF view.
                CollectionCoinParamsBean collectionCoinParamsBean = new CollectionCoinParamsBean(mContext.mRoomType != GrabDollDetailActivity.ROOM_TYPE_PUSH ? 3 : 2);
                collectionCoinParamsBean.showInCenter = true;
                collectionCoinParamsBean.showDialog = true;
                collectionCoinParamsBean.showLoading = true;
                collectionCoinParamsBean.iBaseView = mContext;
                collectionCoinParamsBean.viewGif = mViewCollectCoin;
                // If the user chooses to top up from the coin dialog, the room recharge dialog
                // opens with a source tag for push or grab.
                collectionCoinParamsBean.clickGoCallBack = new Runnable() {
                    @Override
                    public void run() {
                        mContext.showRoomRechargeDlg(false, mContext.getString(R.string.room_recharge_exchange),
                                5 == mContext.mRoomType ? "recharge_sourcePage_dozerbalance" :
                                        "recharge_sourcePage_clawbalance", false);
                    }
                };
                CollectCoinDialogUtils.getShowCollectCoinDialogInfo(mContext, collectionCoinParamsBean);
            } else if (i == R.id.tv_speak_num) {
                setShowInRoomMsg(true);
            } else if (i == R.id.iv_auto_coin) {
                if (GrabDollDetailActivity.isSelfGaming && !mContext.isPushFix) {//不在维修中
                    UMStatisticsHelper.onEvent(mContext, "auto_push");
                    // If auto push is already running, it is stopped first: counts are reset to 0
                    // and the run is logged before the dialog offers new settings.
                    if (mContext.isAutoCoin) {
                        mContext.isAutoCoin = false;
                        mContext.setAutoPushCount(0, 0);
                        mContext.getOperationPushLayout().pushAutoCoinLog();
                    }
                    // The dialog is given the fun-playing coin balance in fun mode and the user's
                    // account balance otherwise.
                    int userCoin = mContext.isFunPlaying ? mContext.funPlayingCoin : UserUtils.getUserAmount(mContext);
                    autoCoinDlg = PushCoinDlgUtils.showAutoCoinDlg(mContext, mContext.mRoomAmount,
                            userCoin, mContext.mCountDown, new DialogUtils.DialogNoticeCallbackWithView() {
                                @Override
                                public void positive(Dialog dialog, View view) {
                                    // Confirmation is refused while a push reward is running
                                    // outside fun mode, after a deplane message was sent, or when
                                    // the push client is disabled.
                                    if (mContext.isPushRewarding && !mContext.isFunPlaying) {
                                        Toaster.toast(R.string.push_auto_reward_tip);
                                        return;
                                    }
                                    if (mContext.hasSendDeplaneMsg) {
                                        return;
                                    }
                                    if (!CoreOptionUtil.getInstance(mContext).isClientEnable()) {
                                        Toaster.toast(mContext.getString(R.string.net_server_broken));
                                        return;
                                    }
                                    // The chosen option's tag holds "pushCount,freeCount". For
                                    // example "20,5" starts auto push with pushCount 20 and
                                    // freeCount 5. A tag without a comma throws
                                    // ArrayIndexOutOfBoundsException at split[1].
                                    if (view != null && view.getTag() != null) {
                                        String tag = view.getTag().toString();
                                        if (!TextUtils.isEmpty(tag)) {
                                            String[] split = tag.split(",");
                                            int pushCount = NumberUtils.getIntValue(split[0]);
                                            int freeCount = NumberUtils.getIntValue(split[1]);
                                            mContext.isAutoCoin = true;
                                            mContext.setAutoPushCount(pushCount, freeCount);
                                        }
                                    }
                                }

                                @Override
                                public void negative(Dialog dialog, View view) {

                                }
                            });
                }
            } else if (i == R.id.iv_fun_playing) {
                if (mContext.inFix()) {//维修中不可开启
                    Toaster.toast(R.string.push_fix_in_fix_fun_playing_tip);
                    return;
                }
                // Opens the fun-playing recharge dialog and logs icon1 or icon0 depending on
                // whether fun mode is already on.
                mContext.mOperationPushLayout.showFunRechargeDlg();
                UMStatisticsHelper.onEvent(mContext, mContext.isFunPlaying ? "dozer_allplay_icon1" : "dozer_allplay_icon0");
            }
        }
    };

    /**
     * True only in the fixer-coming state, fixTag 1.
     */
    public boolean isFixComing() {
        return fixTag == TYPE_FIX_REPAIRING;
    }

    /**
     * Reports a fault for the current game with snapshots from the running recording. isPositive
     * decides whether a successful reply starts the toast and countdown.
     */
    private void pushFix(boolean isPositive) {
        pushFix(isPositive, null, false);
    }

    /**
     * Shared capture-and-upload path. A null gameID with firstStart false is a repair call;
     * firstStart uploads one opening picture; a non-null gameID attaches a game-over picture to
     * that game.
     */
    private void pushFix(boolean isPositive, Long gameID, boolean firstStart) {
        // Only a repair call stops the periodic capture and shows a progress dialog. The
        // first-start path runs inside the capture itself and leaves it running.
        if (gameID == null && !firstStart) {
            stopRecordPushGame();
            mContext.showProgressDialog();
        }
        // Asks the activity for one more snapshot; the image lists are read only after it reports
        // back.
        mContext.recordPushGame(-1L, new BasePlayerLayout.GetCurrentSnapShotCallBack() {
            @Override
            public void getCurrentSnapShot() {
                List<String> allImagePath;
                // A repair call uses every recorded image. A first start keeps only the newest, so
                // a list of 5 becomes just its last entry. A game-over record uses the fix image
                // path instead.
                if (gameID == null) {
                    allImagePath = RecordUtils.getAllImagePath();
                    if (firstStart && allImagePath.size() > 0) {
                        String s = allImagePath.get(allImagePath.size() - 1);
                        allImagePath = new ArrayList<>();
                        allImagePath.add(s);
                    }
                } else {
                    allImagePath = RecordUtils.getFixImagePath();
                }
                // Compressed files keep their order, and each is tagged with its position. That
                // index is the upload name, and index 0 later becomes the repair picture.
                new BitmapUtil().compressImage(allImagePath, new BitmapUtil.CompressCallBack() {
                    @Override
                    public void success(List<String> fileLsts) {
                        List<WaitUpLoadBean> urls = new ArrayList<>();
                        for (int i = 0, tag = fileLsts.size(); i < tag; i++) {
                            String s = fileLsts.get(i);
                            urls.add(new WaitUpLoadBean(s, i));
                        }
                        uploadPushRecord(urls, gameID, firstStart, isPositive);
                    }
                });
            }
        });
    }

    /**
     * Attaches the game-over snapshot to the given game id; isPositive false means no toast or
     * countdown follows.
     */
    public void addPushFixRecord(long gameId) {
        pushFix(false, gameId, false);
    }

    /**
     * Starts an upload for every item not yet marked as uploaded. Success and failure both set
     * upload to true so the completion count can reach the list size; only successes set urlHttp.
     */
    private void uploadPushRecord(List<WaitUpLoadBean> urls, Long gameID, boolean firstStart, boolean isPositive) {
        for (WaitUpLoadBean item : urls) {
            if (!item.upload) {
                mOSSUploadUtils.uploadVideo(item.urlLocal, String.valueOf(item.index), new OSSUploadUtils.UploadCallBack() {
                    @Override
                    public void uploadSuccess(String urlHttp) {
                        item.urlHttp = urlHttp;
                        item.upload = true;
                        checkUploadComplete(urls, gameID, firstStart, isPositive);
                    }

                    @Override
                    public void uploadFailed() {
                        item.upload = true;
                        item.failures++;
                        checkUploadComplete(urls, gameID, firstStart, isPositive);
                    }
                });
            }
        }
    }

    /**
     * Runs after every upload callback but acts only once all items have finished. For example,
     * with 3 items where 2 succeed, complete is 3 and success is 2, so the failed item is reset
     * and uploaded again. This repeats until every item has a URL or a failed item has had
     * UPLOAD_TRIES uploads; then nothing is sent, and a repair call closes its progress as a
     * refused repair does. An empty list starts no upload, so this never runs.
     */
    private void checkUploadComplete(List<WaitUpLoadBean> urls, Long gameID, boolean firstStart, boolean isPositive) {
        int uploadComplete = 0;
        int uploadSuccess = 0;
        for (WaitUpLoadBean item : urls) {
            if (item.upload) {
                uploadComplete++;
            }
            if (!TextUtils.isEmpty(item.urlHttp)) {
                uploadSuccess++;
            }
        }
        if (uploadComplete == urls.size()) {
            if (uploadSuccess != uploadComplete) {
                boolean giveUp = false;
                for (WaitUpLoadBean item : urls) {
                    if (TextUtils.isEmpty(item.urlHttp)) {
                        item.upload = false;
                        giveUp |= item.failures >= UPLOAD_TRIES;
                    }
                }
                if (!giveUp) {
                    uploadPushRecord(urls, gameID, firstStart, isPositive);
                } else if (gameID == null && !firstStart) {
                    mContext.hideProgressDialog();
                    if (isPositive) {
                        showMachineCallFix();
                    }
                }
            } else {
                // Once every URL is present, the result goes to one of three places: a first start
                // sends the opening picture, a repair call sends the full repair message, and a
                // game-id call sends the game-over picture.
                if (firstStart) {
                    sendFixGameOverOrFirstPic(urls.get(0).urlHttp, false, gameID);
                } else {
                    if (gameID == null) {//自己点击报修
                        mContext.hideProgressDialog();
                        sendCallFixMessage(urls, isPositive);
                    } else {
                        sendFixGameOverOrFirstPic(urls.get(0).urlHttp, true, gameID);
                    }
                }
            }
        }
    }

    /**
     * Joins every URL except index 0 with Constans.BARRAGE_SPLITE_REGEX and no trailing separator.
     * For example, 4 items give urls 1, 2 and 3 joined by two separators; a single item gives an
     * empty string.
     */
    private String getFixGamePic(List<WaitUpLoadBean> urls) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 1, tag = urls.size(); i < tag; i++) {
            WaitUpLoadBean item = urls.get(i);
            stringBuilder.append(item.urlHttp);
            if (i != tag - 1) {
                stringBuilder.append(Constans.BARRAGE_SPLITE_REGEX);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Index 0 is the repair picture; an empty list throws IndexOutOfBoundsException here.
     */
    private String getFixRepairPic(List<WaitUpLoadBean> urls) {
        WaitUpLoadBean firstUrl = urls.get(0);
        return firstUrl.urlHttp;
    }

    private void sendFixGameOverOrFirstPic(String url, boolean isGameOver, Long gameId) {
        // Opening pictures are sent only while the user is playing; game-over pictures are sent
        // either way.
        if (!mContext.isSelfGaming() && !isGameOver) {
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserUtils.getUserId(mContext));
        // Uses the explicit game id when one is given and falls back to the activity's current
        // game id.
        params.put("pushCoinId", String.valueOf(gameId == null ? mContext.mGameId : gameId));
        params.put("type", String.valueOf(mContext.mRoomType));
        params.put("roomId", String.valueOf(mContext.mRoomId));
        if (isGameOver) {
            params.put("gameOverPic", url);
        } else {
            // An opening picture also records the current game id as firstGameId.
            params.put("firstGameId", String.valueOf(mContext.mGameId));
            params.put("firstGamePic", url);
        }
        Map<String, String> urlParams = ApiConfig.getParamMap(mContext, params);
        // Runs on the IO schedulers. Apart from BaseSubscriber's own failure handling, the reply
        // is ignored.
        HttpFactory.getHttpApi().pushCoinRepairUpdate(urlParams)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                               @Override
                               public void onFailed(String msg) {
                                   super.onFailed(msg);
                               }

                               @Override
                               protected void onDone(String json) {

                               }
                           }
                );
    }

    /**
     * Marks this client as being in repair, which makes inFix true regardless of mRepairStatus.
     */
    private void setInFix() {
        mSelfCallFix = true;
    }

    /**
     * Sends the repair request with the current game id, the snapshot URLs from index 1 onward as
     * gamePic and the index 0 URL as pic.
     */
    private void sendCallFixMessage(List<WaitUpLoadBean> urls, boolean isPositive) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserUtils.getUserId(mContext));
        params.put("pushCoinId", String.valueOf(mContext.mGameId));
        params.put("type", String.valueOf(mContext.mRoomType));
        params.put("gamePic", getFixGamePic(urls));
        params.put("pic", getFixRepairPic(urls));
        Map<String, String> param = ApiConfig.getParamMap(mContext, params);
        HttpFactory.getHttpApi().pushCoinRepair(param)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                               @Override
                               protected void onDone(String json) {
                                   // On success the client enters repair state 2 and any earlier
                                   // time-out flag is cleared. This happens for both the manual
                                   // and the automatic path.
                                   mContext.hideProgressDialog();
                                   isPushFixTimeOut = false;
                                   setInFix();
                                   fixTag = 2;
                                   if (isPositive) {
                                       try {
                                           // The reply's data field holds the repair time.
                                           // mFixTime subtracts mGameTimeLimitFinal, for example
                                           // 180 - 60 = 120 seconds for the toast, while the
                                           // countdown starts from the full 180.
                                           JSONObject jsonObject = new JSONObject(json);
                                           int time = jsonObject.getInt("data");
                                           mFixTime = time - mContext.mGameTimeLimitFinal;
                                           toastPushFixAndWait(mFixTime);
                                           mAutoInError = false;
                                           showMachineInfixAnim(time);
                                           // Locks push operations for the repair and turns auto
                                           // push off on the push layout.
                                           mContext.getOperationPushLayout().setPushFix(true);
                                           mContext.isPushFix = true;
                                           mContext.getOperationPushLayout().setAutoPushState(false, 1);
                                       } catch (JSONException e) {
                                           // A reply without an int data field leaves the fix
                                           // state set above but shows no toast or countdown.
                                           e.printStackTrace();
                                       }
                                   }
                               }

                               @Override
                               public void onFailed(String msg) {
                                   // On failure the progress dialog closes and, for manual
                                   // reports, the button goes back to the call-fix state.
                                   super.onFailed(msg);
                                   mContext.hideProgressDialog();
                                   if (isPositive) {
                                       showMachineCallFix();
                                   }
                               }
                           }
                );
    }

    /**
     * Machine-error toast: the same toast shape as the in-fix notice but with the error headline,
     * showing the given remaining seconds.
     */
    private void toastMachineInError(int fixTime) {
        mPushFixToastUtils.toast(fixTime, R.string.push_fix_in_error_toast_main, mContext.getString(R.string.push_fix_in_fix_toast_sub),
                mContext.getString(R.string.push_fix_in_fix_toast_tip));
    }

    private void toastPushFixAndWait(int fixTime) {
        mPushFixToastUtils.toast(fixTime, R.string.push_fix_in_fix_toast_main, mContext.getString(R.string.push_fix_in_fix_toast_sub),
                mContext.getString(R.string.push_fix_in_fix_toast_main_tip));
    }

    /**
     * The fixer-coming toast passes 60 where the other toasts pass the repair seconds.
     */
    private void toastPushFixFixerComing() {
        mPushFixToastUtils.toast(60, R.string.push_fix_in_fix_click_fix, mContext.getString(R.string.push_fix_in_fix_toast_sub),
                mContext.getString(R.string.push_fix_in_fix_toast_coming_tip));
    }

    /**
     * The repair-complete toast uses a value of 3 and no tip text; the final false is passed
     * through to PushFixToastUtils.
     */
    private void toastPushFixComplete() {
        mPushFixToastUtils.toast(3, R.string.push_fix_in_fix_toast_complete, mContext.getString(R.string.push_fix_in_fix_toast_sub), "", false);
    }

    /**
     * true replays a short notice from the repair button (3). false is the first report: it sets
     * isPushFixTimeOut and passes 10. The headline changes in fun-playing mode.
     */
    public void toastPushFixTimeOut(boolean isAutoToast) {
        if (!isAutoToast) {
            isPushFixTimeOut = true;
        }
        mPushFixToastUtils.toast(isAutoToast ? 3 : 10, mContext.isFunPlaying ? R.string.push_fix_time_out_fun_playing : R.string.push_fix_time_out_main, mContext.getString(R.string.push_fix_in_fix_toast_sub),
                "", false);
    }

    public void showInFix(boolean isInFixing){
        showInFix(isInFixing,false);
    }

    /**
     * true shows repair progress if the repair button may be shown: fixer coming if fixTag is 1,
     * otherwise the countdown and toast from mFixTime. false leaves repair: it clears the
     * self-call state, resets the button and ends the toasts.
     */
    public void showInFix(boolean isInFixing,boolean closeRoom) {
        if (isInFixing) {
            if (canShowFix()) {
                if (isFixComing()) {
                    showFixerComing();
                } else {
                    showMachineInfixAnim(mFixTime);
                    toastPushFixAndWait(mFixTime);
                }
            }
        } else {
            mFixTime = 0;
            if (mSelfCallFix) {
                // Clears the activity's wait countdown only during the user's own game, when no
                // fixer is coming and the activity still has a pending wait message.
                if (GrabDollDetailActivity.isSelfGaming && !isFixComing() && mContext.hasWhatPushFixWaitMessage()) {
                    mContext.setTimeCount(false, -1);
                }
                mSelfCallFix = false;
                if (closeRoom){
                    // When leaving repair with closeRoom, it waits one second. If the activity is
                    // still alive, it requests a fresh opening picture and, during the user's own
                    // game, restarts capture, which first deletes the old images.
                    postDelayed(() -> {
                        if (ActivityUtils.checkNoFinish(mContext)){
                            mContext.mShouldUploadFirstPic = true;
                            if (GrabDollDetailActivity.isSelfGaming){
                                startRecordPushGame();
                            }
                        }
                    },1000L);
                }
            }
            mAutoInError = false;
            // closeRoom hides the repair button even when canShowFix would allow it.
            checkShowCallFix(closeRoom);
            showMachineCallFix();
            if (mPushFixToastUtils != null) {
                mPushFixToastUtils.gameOver();
            }
        }
    }

    private boolean checkShowCallFix() {
        return checkShowCallFix(false);
    }

    /**
     * Sets the repair button's visibility as a side effect and returns whether it is now shown.
     */
    private boolean checkShowCallFix(boolean close) {
        boolean canShowFix =  canShowFix() && !close;
        iv_push_fix.setVisibility(canShowFix ? VISIBLE : GONE);
        return canShowFix;
    }

    /**
     * The repair button is allowed only in room type 5, during the user's own game and when the
     * server status is not 2.
     */
    private boolean canShowFix() {
        return mRepairStatus != 2 && GrabDollDetailActivity.isSelfGaming && mContext.mRoomType == GrabDollDetailActivity.ROOM_TYPE_PUSH;
    }

    /**
     * Switches to the fixer-coming state only when the button is visible, the user is playing and
     * the activity is in push-fix mode. It shows the spinner instead of the label.
     */
    public void showFixerComing() {
        if (iv_push_fix.getVisibility()==VISIBLE&&GrabDollDetailActivity.isSelfGaming&&mContext.isPushFix){
            // The button's tag mirrors fixTag here, and showMachineCallFix clears it.
            iv_push_fix.setTag(TYPE_FIX_REPAIRING);
            fixTag = 1;
            toastPushFixFixerComing();
            startAnim();
            tvRepair.setVisibility(GONE);
            ivRepair.setVisibility(VISIBLE);
            cbgRepair.setStyle(16);
        }
    }

    private void startAnim() {
        if (animation != null) {
            // Clears first so a second start restarts the spin instead of stacking animations.
            ivRepair.clearAnimation();
            ivRepair.startAnimation(animation);
        }
    }

    private void cancelAnim() {
        if (animation != null) {
            ivRepair.clearAnimation();
        }
    }

    /**
     * Resets to state 0: clears the tag and spinner and shows the plain repair label with both the
     * label and the icon visible.
     */
    private void showMachineCallFix() {
        iv_push_fix.setTag(null);
        cancelAnim();
        fixTag = 0;
        tvRepair.setText(R.string.repair);
        tvRepair.setVisibility(VISIBLE);
        ivRepair.setVisibility(VISIBLE);
        cbgRepair.setStyle(2);
    }

    /**
     * Handles a machine-error report during the user's own game when not already in repair. It
     * shows a countdown dialog, enters state 2 if repair is allowed, and one second later submits
     * a repair request that shows no toast or countdown on success.
     */
    public void showMachineInError(int fixTime) {
        if (GrabDollDetailActivity.isSelfGaming && !inFix()) {//正在游戏且不在维修中
            // On dismissal the toast shows fixTime minus mGameTimeLimitFinal, the same offset
            // sendCallFixMessage applies to the server time.
            CountdownDlgUtils.showMachineErrorDialog(mContext, 5).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    toastMachineInError(fixTime - mContext.mGameTimeLimitFinal);
                }
            });
            if (canShowFix()) {
                // Sets state 2 directly and records the error as automatic before the countdown
                // starts.
                fixTag = TYPE_FIX_REPAIRING + 1;
                mAutoInError = true;
                setInFix();
                mFixTime = fixTime;
                showMachineInfixAnim(fixTime);
            }
            // After one second, if the activity is still alive, capture stops and pushFix(false)
            // uploads the snapshots. The progress dialog appears, but a successful reply starts no
            // toast or countdown.
            postDelayed(() -> {
                if (ActivityUtils.checkNoFinish(mContext)){
                    stopRecordPushGame();
                    pushFix(false);
                }
            },1000L);
        }
    }

    @Override
    public void chatBarrage(String name) {
        // Expects at least five fields in this order: name, head URL, room level, message, admin
        // flag. Shorter splits are dropped.
        String[] s = spliteChatDanmu(name);
        if (s != null && s.length > 4) {
            String userName = s[0];
            String cropHeadUrl = s[1];
            int roomLevel = NumberUtils.getIntValue(s[2]);
            String msg = s[3];
            int isAdmin = NumberUtils.getIntValue(s[4]);
            chatDanmu(userName, cropHeadUrl, msg, 0, roomLevel, isAdmin);
            // In rooms of level 2 and above with the barrage hidden, messages are counted on a
            // badge. For example, 150 hidden messages show as "99".
            if (mContext.roomLevel >= 2 && isHideDanmu) {
                hideDanmuCount++;
                tv_speak_num.setVisibility(VISIBLE);
                tv_speak_num.setText(String.valueOf(Math.min(99, hideDanmuCount)));
            }
        }
    }

    /**
     * Enters state 2. It starts the activity's countdown with the given seconds, makes sure the
     * button is visible and replaces the spinner with the in-repair label.
     */
    private void showMachineInfixAnim(int seconds) {
        cancelAnim();
        fixTag = 2;
        mContext.setTimeCount(true, seconds);
        if (iv_push_fix.getVisibility()!=VISIBLE)
            iv_push_fix.setVisibility(VISIBLE);

        tvRepair.setText(R.string.repaired);
        cbgRepair.setStyle(19);
        ivRepair.setVisibility(GONE);
        tvRepair.setVisibility(VISIBLE);
    }

    public void setRepairStatus() {
        setRepairStatus(mRepairStatus);
    }

    /**
     * Stores the server status and then updates the button. 2 hides it; in repair and allowed
     * shows repair progress; 0 and allowed shows the idle state.
     */
    public void setRepairStatus(int repairStatus) {
        mRepairStatus = repairStatus;
        // Status 0 clears this client's self-call and auto-error flags first, so inFix is false
        // for the branches below.
        if (repairStatus == 0) {
            mSelfCallFix = false;
            mAutoInError = false;
        }
        if (mRepairStatus == 2) {
            iv_push_fix.setVisibility(GONE);
        } else if (inFix() && canShowFix()) {
            showInFix(true);
        } else if (mRepairStatus == 0 && canShowFix()) {
            showInFix(false);
        }
    }

    /**
     * Only hides the auto-coin button. Showing it is left to startGame, which reads showAutoCoin.
     */
    public void setShowAutoCoin(boolean hasAutoPush) {
        showAutoCoin = hasAutoPush;
        if (!hasAutoPush || mContext.isPushChallenge) {//不支持自动投币
            iv_auto_coin.setVisibility(GONE);
            textViewAutoCoin.setVisibility(GONE);
        }
    }
    public void setShowAutoCoin() {
        setShowAutoCoin(showAutoCoin);
    }

    public void setShowFunPlaying(boolean show) {
        showFunPlaying = show;
        // Visible only when fun playing is enabled, the room is not a challenge room and
        // CommUtils.pushChallengeState is not 1.
        iv_fun_playing.setVisibility(!mContext.isPushChallenge && !(CommUtils.pushChallengeState == 1)
                && showFunPlaying ? VISIBLE : GONE);
    }
    public void setShowFunPlaying() {
        setShowFunPlaying(showFunPlaying);
    }

    @Override
    public void setShowInRoomMsg(boolean canSee) {
        // After the base class updates isHideDanmu, a visible barrage clears the hidden-message
        // badge and count. The new hide state is then broadcast as a PushPrizePoolEvent.
        super.setShowInRoomMsg(canSee);
        if (!isHideDanmu) {
            tv_speak_num.setVisibility(GONE);
            hideDanmuCount = 0;
        }
        EventBus.getDefault().post(new PushPrizePoolEvent(isHideDanmu));
    }

    @Override
    public void onHideSpeakClick() {
        // Viewers, but not the player, in rooms of level 2 and above un-hide messages when they
        // open the chat dialog.
        if (mContext.roomLevel >= 2 && isHideDanmu && !GrabDollDetailActivity.isSelfGaming) {
            setShowInRoomMsg(true);
        }
        showChatContentDialog(mContext.mRoomId, mContext.mRoomType, mContext.mMac);
    }

    public void catchSuccessBarrage(String content) {
        // Only contents containing Constans.BARRAGE_SPLITE_REGEX are queued. The prefix tells
        // CommDollViewUtils which banner layout to build.
        if (!TextUtils.isEmpty(content) && content.contains(Constans.BARRAGE_SPLITE_REGEX)) {
            String catchContent = "TAG_CATCH_DOLL" + content;
            mCatchUserNames.add(catchContent);
            catchDollAnim(mCatchUserNames.get(0));
        }
    }

    /**
     * True while a banner is on screen; catchDollAnim returns early while it is set, so queued
     * entries wait their turn.
     */
    boolean isCatchAnim;

    //推币机的奖励池抓取
    public void pushRewardBarrage(String content) {
        // Contents that CommDollViewUtils.isPushJpReward rejects are dropped before queueing.
        if (!CommDollViewUtils.isPushJpReward(content)) {
            return;
        }
        content = "TAG_PUSH_JP_PRIZE" + content;
        mCatchUserNames.add(content);
        catchDollAnim(mCatchUserNames.get(0));
    }

    //中奖中奖啦
    public void pushPoolRewardMsg(String message) {
        // Queued without validation, behind the TAG_PUSH_POOL_PRIZE prefix.
        message = "TAG_PUSH_POOL_PRIZE" + message;
        mCatchUserNames.add(message);
        catchDollAnim(mCatchUserNames.get(0));
    }

    /**
     * Plays the queue head only after the video is ready and when no banner is active. A banner
     * takes about 7 s: 1 s sliding in from the right edge, a 3 s pause, then 3 s sliding out to
     * the left.
     */
    public void catchDollAnim(String content) {
        if (mContext.isVideoComplete && !isCatchAnim) {
            View catchDollAnim = CommDollViewUtils.getCatchDollAnim(mContext, content);
            // If no view can be built, the head entry is dropped and nothing is shown this time.
            if (catchDollAnim == null) {
                if (!mCatchUserNames.isEmpty()) {
                    mCatchUserNames.remove(0);
                }
                return;
            }
            isCatchAnim = true;
            mRlCatchAnim.addView(catchDollAnim);
            int screenWidth = SystemUtil.getScreenWidth(mContext);
            ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(catchDollAnim, View.TRANSLATION_X, screenWidth, 0);
            objectAnimator1.setDuration(1000);
            objectAnimator1.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mRlCatchAnim.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(catchDollAnim, View.TRANSLATION_X, 0, -SystemUtil.getScreenWidth(mContext));
                            objectAnimator2.setDuration(3000);
                            objectAnimator2.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // After sliding out, the view is removed, the flag is cleared
                                    // and the finished head is removed; the next entry then
                                    // starts, so banners play one after another.
                                    ActivityUtils.safeRemoveViewInAnim(catchDollAnim, mRlCatchAnim);
                                    isCatchAnim = false;
                                    if (!mCatchUserNames.isEmpty()) {
                                        mCatchUserNames.remove(0);
                                    }
                                    if (!mCatchUserNames.isEmpty()) {
                                        catchDollAnim(mCatchUserNames.get(0));
                                    }
                                }
                            });
                            objectAnimator2.start();
                        }
                    }, 3000);
                }
            });
            objectAnimator1.start();
        }
    }

    /**
     * Posts a game-start barrage of type "0", worded for push or grab rooms.
     */
    public void operationBarrage(String msg) {
        if (5 == mContext.mRoomType) {
            optionDanmu(mContext.getString(R.string.danmu_start_push,msg), "0");
        } else {
            optionDanmu(mContext.getString(R.string.danmu_start_grab,msg), "0");
        }
    }

    public void catchFailedBarrage(String msg) {
        optionDanmu(mContext.getString(R.string.danmu_start_grab_failed,msg), "2");
    }

    /**
     * Type "12" barrages are suppressed while the user hides messages; every other type is always
     * added.
     */
    public void optionDanmu(String msg, String type) {
        if (TextUtils.equals("12", type)) {
            if (!isHideDanmu) {
                mDanmuControl.addDanmu(new Danmu(type, msg));
            }
        } else {
            mDanmuControl.addDanmu(new Danmu(type, msg));
        }
    }

    public void startPlayingStatus() {
        // checkShowCallFix runs first and updates the button's visibility. The in-repair display
        // is restored only if the button is allowed and a repair is active.
        if (checkShowCallFix() && inFix()) {
            showInFix(true);
        }
        // The collect-coin entry is hidden and GifUtils is told that a game started.
        mViewCollectCoin.setVisibility(View.GONE);
        GifUtils.processGameStartCollectionCoin(mViewCollectCoin);

        // Push rooms start the 10-second snapshot capture; in grab rooms the player's record
        // button switches to its target label and icon.
        if (mContext.mRoomType == GrabDollDetailActivity.ROOM_TYPE_PUSH) {
            startRecordPushGame();
        } else {
            if (mContext.isSelfGaming()) {
                textViewRecorde.setText(R.string.machine_wwj_target);
                imageViewRecorde.setImageResource(R.drawable.machine_wwj_recorde);
            }
        }
    }

    public void setTimeCount(int count) {
        // Forwards the countdown to the auto-coin dialog so its displayed time stays in sync.
        DialogUtils.updateDlgTime(autoCoinDlg, count);
    }

    /**
     * Push rooms: hides the repair and auto-coin controls, stops capture, closes open repair and
     * auto-coin dialogs and resets the fun-playing icon. Grab rooms restore the record label and
     * icon.
     */
    public void gameOver() {
        if (mContext.mRoomType == GrabDollDetailActivity.ROOM_TYPE_PUSH) {
            iv_push_fix.setVisibility(View.GONE);
            isPushFixTimeOut = false;
            stopRecordPushGame();

            if (pushFixDlg != null && pushFixDlg.isShowing()) {
                pushFixDlg.dismiss();
            }
            if (autoCoinDlg != null && autoCoinDlg.isShowing()) {
                autoCoinDlg.dismiss();
            }
            iv_auto_coin.setVisibility(GONE);
            textViewAutoCoin.setVisibility(GONE);
            iv_fun_playing.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.fun_playing));
            // The recharge float reappears only if its tag was set to "show" elsewhere; the
            // "unshow" value from initView keeps it hidden.
            if (("show").equals(img_daily_recharge_floating.getTag().toString())) {
                img_daily_recharge_floating.setVisibility(View.VISIBLE);
            }
            if (mPushFixToastUtils != null) {
                mPushFixToastUtils.gameOver();
            }
        }else{
            textViewRecorde.setText(R.string.machine_wwj_recorde);
            imageViewRecorde.setImageResource(R.drawable.machine_wwj_target);
        }
    }




    /**
     * Unsubscribes the capture interval; the field keeps the old handle, so calling this again is
     * harmless.
     */
    private void stopRecordPushGame() {
        if (mSubscriptionRecordPush != null) {
            mSubscriptionRecordPush.unsubscribe();
        }
    }

    /**
     * Restarts capture from scratch: the previous interval is cancelled and saved images are
     * deleted before a new run begins.
     */
    private void startRecordPushGame() {
        if (mSubscriptionRecordPush != null) {
            mSubscriptionRecordPush.unsubscribe();
        }
        RecordUtils.deleteAllRecordPushImgs();
        // Fires at once and then every 10 seconds on the computation scheduler. Each tick passes
        // its index, 0, 1, 2 and so on, to the activity's snapshot request.
        mSubscriptionRecordPush = Observable.interval(0, 10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        mContext.recordPushGame(aLong, new BasePlayerLayout.GetCurrentSnapShotCallBack() {
                            @Override
                            public void getCurrentSnapShot() {
                                // A one-shot flag: the first snapshot after mShouldUploadFirstPic
                                // is set clears it and uploads that image as the game's opening
                                // picture.
                                if (mContext.mShouldUploadFirstPic) {
                                    mContext.mShouldUploadFirstPic = false;
                                    pushFix(false,null,true);
                                }
                            }
                        });
                    }
                });
    }


    public void processGameOverCollectionCoin() {
        GifUtils.processGameOverCollectionCoin(mViewCollectCoin);
    }

    public void onDestroy() {
        // Releases the barrage renderer and stops capture; banner animations are not stopped here.
        mDanmuControl.destroy();
        stopRecordPushGame();
    }


    /**
     * In repair when the server status is 1 or this client reported a fault.
     */
    public boolean inFix() {
        return mRepairStatus == 1||mSelfCallFix;
    }

    public boolean isPushFixTimeOut() {
        return isPushFixTimeOut;
    }

    public void onVIPLevelChangeEvent() {
        GifUtils.checkShowCollectionCoin(mViewCollectCoin);
    }

    /**
     * Lets the activity set the remaining repair seconds that showInFix shows next.
     */
    public void setFixTime(int fixTime) {
        mFixTime = fixTime;
    }
}
