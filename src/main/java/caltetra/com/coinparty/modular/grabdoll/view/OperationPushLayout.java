/*
 * Drives the bottom control bar of a coin-pusher room. It inflates the layout, sends every button
 * through one click listener, and issues start, coin, wiper and exit commands through
 * CoreOptionUtil. Each command carries the room, machine, game and session ids held by the host
 * GrabDollDetailActivity. Most state lives on that host (room price, auto-coin and fun-playing
 * flags, countdown), and this view reads and writes it directly. Starting shows a progress dialog
 * while a CountDownHandler ticks once a second and gives up after ten ticks. Auto coin runs an
 * RxJava interval that sends batches until the total is spent, then reports cost and time to the
 * server. initView must run before anything else, because it creates the child views, the handler
 * and the optional prize pool view.
 */
package caltetra.com.coinparty.modular.grabdoll.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.common.Api.BaseReturnSubscriber;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.baseBean.CommonResponse4List;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.dialog.CommonDialog;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.CoinUtils;
import caltetra.com.coinparty.common.utils.ComDlgCallBack;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.PayUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.AssetsView;
import caltetra.com.coinparty.common.widget.CommBGView;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.grabdoll.ui.GrabDollDetailActivity;
import caltetra.com.coinparty.modular.grabdoll.utils.CountdownDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.PushAccessibilityUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.PushCheckClickUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.PushCoinDlgUtils;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.mpush.coreoption.PushCoinOptionEnum;
import caltetra.com.coinparty.modular.recharge.RechargeDlgUtils;
import caltetra.com.coinparty.modular.recharge.bean.PayParamsBean;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 对战橱柜底部操作控件
 */
public class OperationPushLayout extends FrameLayout {
    private static final String TAG = "OperationPushLayout";
    /**
     * Host activity, cast from the constructor's Context. Nearly every method reads room and game
     * state from it, so this view only works when inflated inside GrabDollDetailActivity.
     */
    private GrabDollDetailActivity mContext;

    /*
     * mCountDownHandler启动机器游戏指令后开启倒计时 10s内未结束则提示失败
     */
    private CountDownHandler mCountDownHandler;
    /**
     * startGame resets this to 10 and message 92 takes one off each second. The failure toast
     * therefore appears about ten seconds after the start command unless removeLoadingMsg cancels
     * the ticker first.
     */
    private int startLoadingTime = 10;//点击启动后的剩余等待秒数 归零时提示失败

    private View ll_push_start;
    private CommBGView iv_push_start;
    private TextView tv_push_state;
    private TextView tv_push_amount;

    private AssetsView stv_integral_amount;
    private AssetsView stv_coin_amount;
    private View mImgStvCoinAmount;

    public View ll_push_opt;
    private TextView tv_push_opt_amount;
    public View fl_wiper;
    public View fl_charge;
    public CommBGView fl_push_one;
    public CommBGView fl_push_ten;
    private TextView tv_one_amount;
    private TextView tv_ten_amount;
    private TextView tv_one;
    private TextView tv_ten;
    private TextView tv_wiper;
    private Group groupOptOne;//单投按钮
    private Group groupOptTen;//十投按钮

    //连带玩法
    public PushPrizePoolView prizePoolView;

    //连投
    private int onceFrequentlyMs;//单次协议发送频率(ms)
    private int multiFrequentlyMs;//十抓协议发送频率(ms)
    /**
     * Every setAutoPushCount call overwrites this, even a stop call with 0. A later resume through
     * setAutoPushState reuses whatever value was stored last.
     */
    private int autoCoinCount;//每次连抓个数
    private int totalCount;//总连抓个数
    /**
     * Each full batch sets this to totalCount minus batches sent times batch size; for example
     * total 25, batch 10 leaves 15 after the first tick. It becomes 0 when the remainder batch
     * goes out, and it is the total used to resume or extend a run.
     */
    private int lessCount;//剩余连抓个数
    /*
     * 由房间备注解析出的单次/多次投币数量
     */
    private int mSingleCount;
    /**
     * Both counts stay 0 until videoComplete parses mRemark. Before then the coin buttons send a
     * count of 0 and the price labels read 0.
     */
    private int mMultiCount;

    //自动抓
    private View fl_auto_push;
    private TextView tv_auto_push_less;//自动抓文本
    private TextView stv_auto_push_coin;//自动抓币数

    /**
     * Handle of the running auto-coin timer. It is unsubscribed before a new run starts, on stop,
     * on pause and in gameOver, so at most one timer sends coins.
     */
    private Subscription autoCoinSubs;

    public int playState = 0;//0:空闲 2:他人在玩

    /**
     * Only stores the host activity. Child views, the handler and the click checker are created
     * later by initView.
     */
    public OperationPushLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = (GrabDollDetailActivity) context;
    }

    private PushCheckClickUtils checkClickUtils;

    /**
     * Inflates the layout into this view, binds the children, sets fonts, and attaches the shared
     * click and touch listeners. The bar stays hidden until videoComplete shows it. The host's
     * roomLevel must already be set, because setLevelRoomView reads it here.
     */
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.operation_push_layout, this);
        ll_push_start = findViewById(R.id.ll_push_start);
        //开始游戏
        iv_push_start = (CommBGView) findViewById(R.id.commView_start);
        tv_push_state = (TextView) findViewById(R.id.tv_push_state);
        tv_push_amount = (TextView) findViewById(R.id.tv_push_amount);
        //用户娃娃币
        stv_integral_amount = (AssetsView) findViewById(R.id.stv_integral_amount);
        stv_coin_amount = (AssetsView) findViewById(R.id.stv_coin_amount);
        mImgStvCoinAmount = findViewById(R.id.img_coin_amount);
        //游戏中
        ll_push_opt = findViewById(R.id.ll_push_opt);
        fl_wiper = findViewById(R.id.fl_wiper);
        fl_push_one = (CommBGView) findViewById(R.id.fl_push_one);
        fl_push_ten = (CommBGView) findViewById(R.id.fl_push_ten);
        fl_charge = findViewById(R.id.fl_charge);

        tv_one_amount = (TextView) findViewById(R.id.tv_one_amount);
        tv_ten_amount = (TextView) findViewById(R.id.tv_ten_amount);
        tv_one = (TextView) findViewById(R.id.tv_one);
        tv_ten = (TextView) findViewById(R.id.tv_ten);
        tv_push_opt_amount = (TextView) findViewById(R.id.tv_push_opt_amount);
        tv_wiper = (TextView) findViewById(R.id.tv_wiper);

        //自动抓
        fl_auto_push = findViewById(R.id.fl_auto_push);
        tv_auto_push_less = (TextView) findViewById(R.id.tv_auto_push_less);
        stv_auto_push_coin = (TextView) findViewById(R.id.stv_auto_push_coin);
        //免费试玩
        ll_fun_playing_tip = findViewById(R.id.ll_fun_playing_tip);
        //连投优化
        groupOptOne = (Group) findViewById(R.id.groupOptOne);
        groupOptTen = (Group) findViewById(R.id.groupOptTen);

        stv_coin_amount.setTypeGo(1);
        stv_integral_amount.setTypeGo(1);

        Typeface typefaceByType = FontsUtils.getInstance(mContext).getTypefaceByType(0);
        tv_push_opt_amount.setTypeface(typefaceByType);
        FontsUtils.getInstance(mContext).setTextViewTypeface(tv_push_amount, 2);
        FontsUtils.getInstance(mContext).setTextViewTypeface(tv_one_amount, 2);
        FontsUtils.getInstance(mContext).setTextViewTypeface(tv_ten_amount, 2);
        FontsUtils.getInstance(mContext).setTextViewTypeface(tv_one, 1);
        FontsUtils.getInstance(mContext).setTextViewTypeface(tv_ten, 1);
        ViewHelper.setTextBold(tv_push_state, true);

        checkClickUtils = new PushCheckClickUtils();

        // Created here, so removeLoadingMsg and onDestroy rely on initView having run.
        mCountDownHandler = new CountDownHandler();

        iv_push_start.setOnClickListener(singleClickListener);
        stv_coin_amount.setOnClickListener(singleClickListener);
        fl_wiper.setOnClickListener(singleClickListener);
        fl_push_one.setOnClickListener(singleClickListener);
        fl_push_ten.setOnClickListener(singleClickListener);
        fl_charge.setOnClickListener(singleClickListener);
        stv_integral_amount.setOnClickListener(singleClickListener);
        fl_auto_push.setOnClickListener(singleClickListener);

        // Only the in-game buttons get the press offset; the start button and the balance views do
        // not.
        fl_wiper.setOnTouchListener(textOnTouchAnim);
        fl_push_one.setOnTouchListener(textOnTouchAnim);
        fl_push_ten.setOnTouchListener(textOnTouchAnim);
        fl_charge.setOnTouchListener(textOnTouchAnim);
        setVisibility(GONE);
        setLevelRoomView();
    }

    /**
     * One listener serves every button and dispatches by view id: start, recharge, bonus recharge,
     * wiper, single coin, multi coin, and stopping auto coin.
     */
    OnSingleClickListener singleClickListener = new OnSingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            int id = v.getId();
            if (id == R.id.commView_start) {//开始游戏
                BuriedPointUtils.dozer_start();
                // While bossCharterTime is positive, everyone except pushLimitUserId is blocked.
                // This check comes before the playState check, so a chartered machine shows the
                // charter message rather than the busy one.
                if (mContext.bossCharterTime > 0 && mContext.pushLimitUserId != NumberUtils.getLongValue(UserUtils.getUserId(mContext))) {
                    Toaster.toast(mContext.getString(R.string.push_charter_play_tip));
                } else if (playState == 2) {
                    Toaster.toast(mContext.getString(R.string.grab_play_tip_other_playing_click));
                } else if (checkPlayState()) {
                    // A room that is not fun-playing while fun plays remain (funPlayingTimeNext
                    // above zero) opens the fun start dialog instead of starting directly.
                    if (mContext.isFunPlaying || mContext.funPlayingTimeNext <= 0) {//试玩次数耗尽后，不能再选择免费游戏房间了
                        UMStatisticsHelper.onEvent(mContext, "push_start");
                        //先查询房间详情 投币额变化时需用户确认
                        mContext.roomDetail(mContext, String.valueOf(mContext.mRoomId), mContext.mRoomType, new Handler.Callback() {
                            @Override
                            public boolean handleMessage(@NonNull Message msg) {
                                if (msg.what == 1) {
                                    mContext.amountChangeDlg = PushCoinDlgUtils.showRoomAmountChangeDlg(mContext, mContext.mRoomAmount, false, new DialogUtils.DialogNoticeCallbackWithView() {
                                        @Override
                                        public void positive(Dialog dialog, View view) {
                                            startPlay();
                                        }

                                        @Override
                                        public void negative(Dialog dialog, View view) {

                                        }
                                    });
                                } else {
                                    startPlay();
                                }
                                return false;
                            }
                        });
                    } else
                        showFunPlayingStartDlg();
                }
            } else if (id == R.id.stv_coin_amount || id == R.id.fl_charge) {//--------娃娃币充值
                // In fun-playing rooms this button buys fun time instead, and it is refused while
                // the host reports inFix. Elsewhere, a pending task dialog takes precedence over
                // the normal recharge dialog.
                if (mContext.isFunPlaying) {
                    if (mContext.inFix()) {
                        Toaster.toast(R.string.push_fix_in_fix_fun_playing_tip);
                        return;
                    }
                    showFunRechargeDlg();
                    return;
                }
                if (mContext.checkShowPushTaskGetInAdvanceDialog()) {//带有任务性质的充值
                    return;
                }
                PayParamsBean.rechargeSource = 10;
                mContext.showRoomRechargeDlg(false, mContext.getString(R.string.room_recharge_exchange), "recharge_sourcePage_dozerbalance", false);
                RechargeSourceBean.getInstance().onStateStart(21);
            } else if (id == R.id.stv_integral_amount) {//娃娃卷
                if (mContext.checkShowPushTaskGetInAdvanceDialog()) {//带有任务性质的充值
                    return;
                }
                //对战积分充值
                mContext.showRoomRechargeDlg(false, mContext.getString(R.string.room_recharge_exchange), "recharge_sourcePage_dozerbalance", true);
                RechargeSourceBean.getInstance().onStateStart(21);
            } else if (id == R.id.fl_wiper) {//雨刷
                clickWiper();
            } else if (id == R.id.fl_push_one) {//单次投币
                // checkInFix toasts when blocked. Then isPushCoinOften and hasSendDeplaneMsg drop
                // the tap silently, so a tap during a cooldown or after the exit command sends
                // nothing.
                if (checkMachineClick() || checkInFix()) return;
                if (mContext.isPushCoinOften
                        || mContext.hasSendDeplaneMsg) return;

                BuriedPointUtils.dozer_one();
                UMStatisticsHelper.onEvent(mContext, "pushcoins_one");
                sendPushOpt(PushCoinOptionEnum.OPTION_ADD_COIN.cmd, mSingleCount, "");
            } else if (id == R.id.fl_push_ten) {//多次投币

                if (checkMachineClick() || checkInFix()) return;
                if (mContext.isPushCoinOften
                        || mContext.hasSendDeplaneMsg) return;
                BuriedPointUtils.dozer_ten();
                UMStatisticsHelper.onEvent(mContext, "pushcoins_ten");
                sendPushOpt(PushCoinOptionEnum.OPTION_ADD_COIN.cmd, mMultiCount, "");
                // Only the multi button starts the host's cooldown view. It uses
                // multiFrequentlyMs, or 3000 ms when that is 0 or less.
                mContext.setPushCoinView(multiFrequentlyMs > 0 ? multiFrequentlyMs : 3000);
            } else if (id == R.id.fl_auto_push) {//自动抓
                // This button only stops a run. It clears the flag first so that
                // setAutoPushCount(0, 0) takes its stop branch, then reopens the setup dialog and
                // reports the cost accumulated so far.
                if (mContext.isAutoCoin) {
                    mContext.isAutoCoin = false;
                    setAutoPushCount(0, 0);
                    showAutoPushDlg();
                    pushAutoCoinLog();
                }
            }
        }
    };

    /*
     * 普通magic_text 按下调整位置
     */
    private View.OnTouchListener textOnTouchAnim = new OnTouchListener() {
        // Shifts the content down 2 dp while pressed and puts it back on release or cancel. All
        // four paddings are overwritten each time. Returning false leaves the event to the click
        // listener.
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (v != null) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setPadding(0, DensityUtils.dp2px(2), 0, 0);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.setPadding(0, 0, 0, 0);
                        break;
                    default:
                        break;
                }
            }
            return false;
        }
    };

    //自动抓Dlg
    private Dialog autoCoinDlg;

    private void showAutoPushDlg() {
        // The balance shown is the fun coin in fun rooms and the stored user amount elsewhere. The
        // countdown is passed so that setTimeCount can keep updating the dialog.
        int userAmount = mContext.isFunPlaying ? mContext.funPlayingCoin : UserUtils.getUserAmount(mContext);
        autoCoinDlg = PushCoinDlgUtils.showAutoCoinDlg(mContext, mContext.mRoomAmount, userAmount, mContext.mCountDown, new DialogUtils.DialogNoticeCallbackWithView() {
            @Override
            public void positive(Dialog dialog, View view) {
                // Starting is refused during a reward (except in fun rooms), after the exit
                // command, and while the push client is disconnected.
                if (mContext.isPushRewarding && !mContext.isFunPlaying) {
                    Toaster.toast(R.string.push_auto_reward_tip);
                    return;
                }
                if (mContext.hasSendDeplaneMsg) return;
                if (!CoreOptionUtil.getInstance(mContext).isClientEnable()) {
                    Toaster.toast(mContext.getString(R.string.net_server_broken));
                    return;
                }
                // The chosen plan is read from the clicked view's tag as "total,batch". For
                // example, a tag "30,10" starts a run of three batches of 10 coins.
                if (view != null && view.getTag() != null) {
                    String tags = view.getTag().toString();
                    if (!TextUtils.isEmpty(tags)) {
                        String[] counts = tags.split(",");
                        int totalCount = NumberUtils.getIntValue(counts[0]);
                        int autoCoinCount = NumberUtils.getIntValue(counts[1]);
                        // The flag must be set before setAutoPushCount, whose run branch requires
                        // isAutoCoin.
                        mContext.isAutoCoin = true;
                        setAutoPushCount(totalCount, autoCoinCount);
                    }
                }
            }

            @Override
            public void negative(Dialog dialog, View view) {

            }
        });
    }

    /*
     * 修复中无法操作
     */
    private boolean checkInFix() {
        if (mContext.inFix()) {
            Toaster.toast(R.string.push_fix_in_fix_push_toast);
            return true;
        }
        return false;
    }

    /**
     * 开始游戏检测 是否满足开局要求
     *
     * @return
     */
    private boolean checkPlayState() {
        // The checks run in a fixed order and stop at the first failure, each with its own toast:
        // the banned-user preference, the room-gone message, a pending goods change, then the
        // inFix state.
        if (SPUtil.getInt(mContext, "SP_USER_CANT_PLAY") == 1) {
            Toaster.toast(R.string.server_user_forbidden);
            return false;
        } else if (!StringUtil.isEmpty(mContext.isRoomNotExitStr)) {
            Toaster.toast(mContext.isRoomNotExitStr);
            return false;
        }
        // This static flag is consumed here. It is cleared before returning false, so only the
        // first start attempt after the change is blocked.
        if (GrabDollDetailActivity.shouldToastRoomChange) {
            GrabDollDetailActivity.shouldToastRoomChange = false;
            Toaster.toast(R.string.doll_mpush_goods_offline);
            return false;
        } else if (mContext.inFix()) {
            Toaster.toast(R.string.push_fix_in_fix_toast);
            return false;
        }
        return true;
    }

    @SuppressLint("SimpleDateFormat")
    public void startPlay() {
        // With isLongLoading, the start is held behind a progress dialog for a random 5 to 10
        // seconds through message 94, which then calls startGame. Otherwise the machine starts at
        // once.
        if (mContext.isLongLoading) {
            mContext.showProgressDialog(false);
            sendCountDownMsg(mCountDownHandler, 94, NumberUtils.getRandomNumber(5, 10) * 1000);
        } else {
            startGame();
        }
    }

    /*
     * 启动机器
     */
    private void startGame() {
        // Each start gets a new session id built from the current time. Every later command in
        // this view sends that id.
        mContext.mSessionID = DateUtils.dateTimeLong2Int(System.currentTimeMillis());
        // In rooms with roomTypeTry 2 that have card ids, only the first id from the comma list is
        // sent, followed by the separator constant. Otherwise the card field is empty.
        String experienceCard = mContext.roomTypeTry == 2 && !StringUtil.isEmpty(mContext.experienceCardIds)
                ? mContext.experienceCardIds.split(",")[0] + Constans.BARRAGE_SPLITE_REGEX : "";
        // 启动机器
        sendPushOpt(PushCoinOptionEnum.OPTION_GAME_START.cmd, 0, experienceCard);
        // The start command goes out before the ticker begins. If removeLoadingMsg is not called
        // first, the ticker toasts an error after ten ticks.
        startLoadingTime = 10;
        mContext.showProgressDialog(false);
        sendCountDownMsg(mCountDownHandler, 92, 1000);
        PushAccessibilityUtils.pushDisputeSign();
    }

    /*
     * 退出机器协议
     */
    public void sendPushDeplaneMsg() {
        // Sends the exit command with the same ids as the other commands, a coin count of zero and
        // no card. When the client is disconnected, only a toast is shown.
        if (CoreOptionUtil.getInstance(mContext).isClientEnable()) {
            CoreOptionUtil.getInstance(mContext).pushCoinOptionMachine(PushCoinOptionEnum.OPTION_DEPLANE.cmd, mContext.mRoomId, NumberUtils.getLongValue(mContext.mMac), mContext.mGameId, (byte) 0, 0, "", 0, mContext.mSessionID);
        } else {
            Toaster.toast(mContext.getString(R.string.net_server_broken));
        }
    }

    //填充信息
    public void videoComplete() {
        // Shows the bar and parses mRemark as "single,multi"; for example "1,10" gives one coin
        // per single tap and ten per multi tap. A missing or malformed remark is caught, the
        // counts keep their previous values, and the labels are refreshed anyway.
        setVisibility(VISIBLE);
        try {
            String[] number = mContext.mRemark.split(",");
            mSingleCount = Integer.valueOf(number[0]);//单次抓取数量
            mMultiCount = Integer.valueOf(number[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_one.setText(mContext.getString(R.string.room_push_count_input, mSingleCount));
        tv_ten.setText(mContext.getString(R.string.room_push_count_input, mMultiCount));
        updateAmount();
        // The level-jump toast names the tier for roomLevel 1 to 3, uses a default name for any
        // other level, and shows ten times the coin price.
        if (mContext.jumpTip) {
            String name = mContext.getString(R.string.push_level_room_tip_new_name);
            if (mContext.roomLevel == 1) {
                name = mContext.getString(R.string.push_level_room_tip_primary_name);
            } else if (mContext.roomLevel == 2) {
                name = mContext.getString(R.string.push_level_room_tip_mid_name);
            } else if (mContext.roomLevel == 3) {
                name = mContext.getString(R.string.push_level_room_tip_high_name);
            }
            Toaster.toast(mContext.getString(R.string.push_level_room_jump_tip, name, mContext.mRoomAmount * 10));
        }
    }

    public void updateAmount() {
        // Each price is count times mRoomAmount; counts 1 and 10 at price 5 show 5 and 50. Call
        // this again whenever mRoomAmount changes.
        tv_one_amount.setText(mContext.getString(R.string.room_push_coin_input, mSingleCount * mContext.mRoomAmount));
        tv_ten_amount.setText(mContext.getString(R.string.room_push_coin_input, mMultiCount * mContext.mRoomAmount));
        tv_push_amount.setText(mContext.getString(R.string.room_push_coin_count_input, mContext.mRoomAmount));
    }

    /**
     * 标记当前娃娃机播放状态
     *
     * @param t
     */
    public void refreshBtnStartStatus(boolean t) {
        // playState records only the machine state. The charter check afterwards changes the
        // button's look but not playState, so a chartered machine looks busy while the click
        // handler reports the charter.
        playState = t ? 0 : 2;
        if (mContext.bossCharterTime > 0 && mContext.pushLimitUserId != NumberUtils.getLongValue(UserUtils.getUserId(mContext))) {
            t = false;
        }
        if (t) {
            tv_push_state.setTextColor(ContextCompat.getColor(mContext, R.color.red_c54200));
            tv_push_amount.setTextColor(ContextCompat.getColor(mContext, R.color.red_c54200));
            iv_push_start.setStyle(12);
            tv_push_state.setText(R.string.room_push_start);
        } else {
            tv_push_amount.setTextColor(ContextCompat.getColor(mContext, R.color.color_white_trans_50));
            tv_push_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_white_trans_50));
            iv_push_start.setStyle(10);
            // The label tells a charter apart from another player using the machine.
            tv_push_state.setText(mContext.bossCharterTime > 0 ? R.string.push_charter_play_btn : R.string.room_other_play);
            tv_push_state.setTextColor(Color.parseColor("#8C79CE"));
            tv_push_amount.setTextColor(Color.parseColor("#8C79CE"));
        }
    }

    /*
     * 触发投币指令
     */
    public void sendPushOpt(byte cmd, int count, String cardIds) {
        // All coin and start commands pass through here: cmd is the command byte, count the number
        // of coins, cardIds the card string. When the client is not enabled, nothing is sent and a
        // toast is shown.
        if (CoreOptionUtil.getInstance(mContext).isClientEnable()) {
            CoreOptionUtil.getInstance(mContext).pushCoinStartGame(cmd, mContext.mRoomId, NumberUtils.getLongValue(mContext.mMac), mContext.mGameId, (byte) 0, 0,
                    cardIds, count, mContext.mSessionID);
        } else {
            Toaster.toast(mContext.getString(R.string.net_server_broken));
        }
    }

    /*
     * 设置当前房间单 多击投币项
     *
     * @param onceFrequentlyMs
     * @param multiFrequentlyMs
     */
    public void setTimePush(int onceFrequentlyMs, int multiFrequentlyMs) {
        // multiFrequentlyMs sets the host's cooldown after a multi tap; a value of 0 or less falls
        // back to 3000 ms there.
        this.onceFrequentlyMs = onceFrequentlyMs;
        this.multiFrequentlyMs = multiFrequentlyMs;
    }

    /**
     * Both totals build up across auto runs and are cleared only after the server accepts a report
     * in pushAutoCoinLog. Otherwise the next report includes them.
     */
    private int pushAutoCost;//投币额
    private int pushAutoTime;//耗时/ms时间

    /*
     * 设置连抓
     *
     * @param totalCount
     * @param autoCoinCount
     */
    public void setAutoPushCount(int totalCount, int autoCoinCount) {
        // Stops or starts an auto-coin run. The run branch plans one tick per full batch plus one
        // for any remainder; for example total 25 with batch 10 gives 2 full batches and a
        // remainder of 5, so 3 ticks.
        this.autoCoinCount = autoCoinCount;
        if (totalCount <= 0 || !mContext.isAutoCoin || autoCoinCount <= 0) {
            // When the flag is still on but the numbers are invalid, nothing changes: the buttons
            // and any running timer stay as they are.
            if (!mContext.isAutoCoin) {
                // The manual buttons come back only if this user is playing, so a stop while
                // watching leaves them hidden.
                if (mContext.isSelfGaming()) {
                    groupOptOne.setVisibility(VISIBLE);
                    groupOptTen.setVisibility(VISIBLE);
                }
                fl_auto_push.setVisibility(GONE);
                stv_auto_push_coin.setVisibility(GONE);
                if (autoCoinSubs != null)
                    autoCoinSubs.unsubscribe();
            }
        } else {
            if (autoCoinSubs != null)
                autoCoinSubs.unsubscribe();
            this.totalCount = totalCount;
            int realIntervalCount = totalCount / this.autoCoinCount;
            int lessCoinCount = totalCount % this.autoCoinCount;
            Log.v(TAG, "setAutoPushCount====" + this.totalCount + "====" + this.autoCoinCount + "=====" + realIntervalCount + "===" + lessCoinCount);
            groupOptOne.setVisibility(INVISIBLE);
            groupOptTen.setVisibility(INVISIBLE);
            fl_auto_push.setVisibility(VISIBLE);
            stv_auto_push_coin.setVisibility(VISIBLE);
            stv_auto_push_coin.setText(mContext.getString(R.string.room_push_coin_count_input, mContext.mRoomAmount));
            /*
             * 余数单独占用一次投币
             */
            int intervalCount = realIntervalCount + Math.min(1, lessCoinCount);
            /*
             * 只需投一次时立即投币 定时器延时1秒开始
             */
            int delay = intervalCount == 1 ? 1 : 0;
            // With one tick, the coins are sent here: the remainder if there is one, otherwise one
            // full batch; total 5 with batch 10 sends 5. The timer's single tick sends nothing,
            // because onNext requires intervalCount above 1, and it only ends the run.
            if (delay > 0 && !mContext.hasSendDeplaneMsg) {
                tv_auto_push_less.setText(mContext.getString(R.string.push_auto_playing_less, totalCount));
                lessCount = 0;
                sendPushOpt(PushCoinOptionEnum.OPTION_ADD_COIN.cmd, lessCoinCount <= 0 ? this.autoCoinCount : lessCoinCount, "");
                pushAutoCost += (lessCoinCount <= 0 ? this.autoCoinCount : lessCoinCount) * mContext.mRoomAmount;
                pushAutoTime += 1 * 1000;
            }
            // interval(delay, 1 s).take(n) emits n ticks counting from 0 and delivers them on the
            // main thread. onCompleted after the last tick restores the manual buttons, clears the
            // flag and reports the cost.
            autoCoinSubs = Observable.interval(delay, 1, TimeUnit.SECONDS)
                    .take(intervalCount)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onCompleted() {
                            mContext.isAutoCoin = false;
                            groupOptOne.setVisibility(VISIBLE);
                            groupOptTen.setVisibility(VISIBLE);
                            fl_auto_push.setVisibility(GONE);
                            stv_auto_push_coin.setVisibility(GONE);
                            pushAutoCoinLog();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Long aLong) {
                            Log.v(TAG, "setAutoPushCount==onNext==" + aLong + "====" + lessCount + "===" + (realIntervalCount + 1));

                            // Every tick rechecks that the activity is alive, this user is
                            // playing, no exit was sent, the batch is positive, there is more than
                            // one tick and the client is connected. A skipped tick still counts
                            // toward the take limit.
                            if (ActivityUtils.checkNoFinish(mContext)
                                    && GrabDollDetailActivity.isSelfGaming
                                    && !mContext.hasSendDeplaneMsg
                                    && (OperationPushLayout.this.autoCoinCount > 0)
                                    && (intervalCount > 1)
                                    && CoreOptionUtil.getInstance(mContext).isClientEnable()) {
                                // aLong counts from 0, so aLong + 1 equals realIntervalCount + 1
                                // only on the extra tick, which sends the remainder. With total 25
                                // and batch 10, ticks 0 and 1 send 10 each (leaving 15, then 5)
                                // and tick 2 sends 5.
                                if (((int) (aLong + 1)) == (realIntervalCount + 1) && lessCoinCount > 0) {
                                    lessCount = 0;
                                    sendPushOpt(PushCoinOptionEnum.OPTION_ADD_COIN.cmd, lessCoinCount, "");
                                    pushAutoCost += lessCoinCount * mContext.mRoomAmount;
                                } else {
                                    sendPushOpt(PushCoinOptionEnum.OPTION_ADD_COIN.cmd, OperationPushLayout.this.autoCoinCount, "");
                                    lessCount = OperationPushLayout.this.totalCount - ((int) (aLong + 1)) * OperationPushLayout.this.autoCoinCount;
                                    tv_auto_push_less.setText(mContext.getString(R.string.push_auto_playing_less, lessCount));
                                    pushAutoCost += OperationPushLayout.this.autoCoinCount * mContext.mRoomAmount;
                                }
                                // Each sent batch adds one second, matching the timer period.
                                pushAutoTime += 1 * 1000;
                            }
                        }
                    });
        }
    }

    /**
     * With type 1, t false stops any run and marks autoPushFixStop if one was active. A later type
     * 1 call with t true clears that mark and reopens the setup dialog for the current player
     * instead of resuming. Other types act only while isAutoCoin is set and isPushFix is false: t
     * true restarts the timer, and t false cancels it but keeps the flag.
     */
    public void setAutoPushState(boolean t, int type) {
        Log.v(TAG, "setAutoPushState=====" + t + "====" + type + "===" + mContext.isAutoCoin);
        if (type == 1) {
            if (t && autoPushFixStop) {
                autoPushFixStop = false;
                mContext.isAutoCoin = false;
                if (GrabDollDetailActivity.isSelfGaming) {
                    showAutoPushDlg();
                }
            } else if (!t) {
                if (mContext.isAutoCoin) {
                    autoPushFixStop = true;
                }
                mContext.isAutoCoin = false;
                setAutoPushCount(0, 0);
            }
        } else if (mContext.isAutoCoin && !mContext.isPushFix) {
            if (t) {
                // Resuming uses lessCount from the last tick. A run paused after one 10-coin batch
                // of 25 resumes with 15, which plans two ticks of 10 and 5.
                setAutoPushCount(lessCount, autoCoinCount);
            } else {
                if (autoCoinSubs != null)
                    autoCoinSubs.unsubscribe();
            }
        }
    }

    /**
     * Set only when a type 1 stop interrupted an active run, so the setup dialog does not reopen
     * for a user who had no run going.
     */
    private boolean autoPushFixStop = false;

    /*
     * 刷新当前连抓金额
     *
     * @param amount
     */
    public void refreshAutoPush(int amount) {
        // Applies only in fun rooms. The amount is turned into coins by dividing by mRoomAmount,
        // which must be nonzero; 50 at price 5 adds 10 to the remaining count. During a reward
        // only the counter and label grow. Otherwise the run is rebuilt with the larger total,
        // which restarts the timer.
        if (mContext.isFunPlaying) {
            int currentAmount = amount / mContext.mRoomAmount;
            int currentCount;
            Log.v(TAG, "refreshAutoPush====" + currentAmount + "=====" + mContext.isPushRewarding + "===" + lessCount);
            if (mContext.isAutoCoin && autoCoinCount > 0 && currentAmount > 0) {
                if (mContext.isPushRewarding) {
                    currentCount = lessCount + currentAmount;
                    lessCount = currentCount;
                    tv_auto_push_less.setText(mContext.getString(R.string.push_auto_playing_less, currentCount));
                } else {
                    currentCount = lessCount + currentAmount;
                    setAutoPushCount(currentCount, autoCoinCount);
                }
            }
        }
    }

    /*
     * 删币鉴权
     * true:校验不通过
     * false:校验通过
     *
     * @return
     */
    private boolean checkMachineClick() {
        // Admins skip PushCheckClickUtils; for everyone else its check runs on each coin tap.
        if (UserUtils.isAdmin(mContext))
            return false;
        if (checkClickUtils != null)
            checkClickUtils.checkPushCoinClick();
        return false;
    }

    /*
     * 进入房间初始化房间状态
     */
    public void startPlayingStatus(int frequentlyCount) {
        // Switches from the start panel to the in-game panel and tells the prize pool view that
        // the game began. gameOver does the reverse.
        ll_push_opt.setVisibility(VISIBLE);
        ll_push_start.setVisibility(GONE);
        groupOptOne.setVisibility(VISIBLE);
        groupOptTen.setVisibility(VISIBLE);
        if (prizePoolView != null)
            prizePoolView.startGame();
    }

    private View ll_fun_playing_tip;

    /*
     * 真正开始游戏
     */
    public void gameStart() {
        // Deducts one game's price from the stored balance at start, except in rooms with
        // roomTypeTry 2 and in fun rooms. For example, a balance of 100 at price 10 becomes 90,
        // and the labels are refreshed.
        if (mContext.roomTypeTry != 2 && !mContext.isFunPlaying) {
            int amount = UserUtils.getUserAmount(mContext);
            amount = amount - mContext.mRoomAmount;
            UserUtils.setUserAmount(mContext, amount);
            setUserAmount();
        }

        if (mContext.isFunPlaying) {
            // In fun rooms a tip shows for 3 seconds. The hide is skipped if the activity has
            // finished by then.
            ll_fun_playing_tip.setVisibility(VISIBLE);
            ll_fun_playing_tip.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ActivityUtils.checkNoFinish(mContext)) {
                        ll_fun_playing_tip.setVisibility(GONE);
                    }
                }
            }, 3000);
        }
    }

    /*
     * 联动大奖可开始状态
     */
    public void startLinkReward(String poolName, boolean link) {
        // Only rooms of level 2 and above have a prize pool view (see setLevelRoomView), so lower
        // levels ignore link events.
        if (mContext.roomLevel >= 2 && prizePoolView != null) {
            if (link)
                prizePoolView.startLinkReward(poolName);
            else
                prizePoolView.endLinkReward(poolName);
        }
    }

    /*
     * 判断当前余额是否可投币(单次/多次)
     *
     * @return
     */
    public boolean noEnoughCoinToPush() {
        return noEnoughCoinToPush(false);
    }

    /**
     * Compares the stored balance with count times price. With a balance of 40 and price 5, ten
     * coins cost 50, so multi returns true while single (cost 5) returns false. Fun coins are not
     * considered here.
     */
    public boolean noEnoughCoinToPush(boolean multi) {
        int userAmount = UserUtils.getUserAmount(mContext);
        if (multi) {
            if (userAmount < (mMultiCount * mContext.mRoomAmount))
                return true;
        } else {
            if (userAmount < (mSingleCount * mContext.mRoomAmount))
                return true;
        }
        return false;
    }

    /*
     * 设置用户账户金额
     */
    public void setUserAmount() {
        setUserAmount(false, false);
    }

    /**
     * 设置用户账户金额
     *
     * @param multi true:按多次投币判断余额是否足够
     */
    public void setUserAmount(boolean canSet, boolean multi) {
        // Fun rooms show the fun coin in both labels and skip the task guide. Otherwise the guide
        // appears when the balance cannot cover a tap, using the multi price when multi is passed
        // or the host's checkMultiCount is true.
        if (mContext.isFunPlaying) {
            stv_coin_amount.setText(CoinUtils.getMaxShowCoin(mContext.funPlayingCoin));
            tv_push_opt_amount.setText(CoinUtils.getMaxShowCoin(mContext.funPlayingCoin));
        } else {
            int userAmount = UserUtils.getUserAmount(mContext);
            boolean noEnoughCoinToPush;
            //当前用户余额不足
            noEnoughCoinToPush = noEnoughCoinToPush(multi || mContext.checkMultiCount());
            if (noEnoughCoinToPush) {
                mContext.checkShowPushTaskGetInAdvanceGuide();
            } else {
                mContext.checkHideTaskGetInAdvanceGuide();
            }
            stv_coin_amount.setText(CoinUtils.getMaxShowCoin(userAmount));
            tv_push_opt_amount.setText(CoinUtils.getMaxShowCoin(userAmount));
            stv_integral_amount.setText(CoinUtils.getMaxShowCoinStr(UserUtils.getUserBounsPoint(mContext)));
        }
    }

    /*
     * 设置投币按钮是否处于频繁投币的不可点样式
     *
     * @param canNotClick
     */
    public void setPushCoinOftenView(boolean canNotClick) {
        // Styles both coin buttons together. It only changes their look; the click handler is what
        // blocks taps, through isPushCoinOften.
        if (!canNotClick) {
            fl_push_one.setStyle(12);
            tv_one.setTextColor(ContextCompat.getColor(mContext, R.color.red_c54200));
            tv_one_amount.setTextColor(ContextCompat.getColor(mContext, R.color.red_c54200));
            fl_push_ten.setStyle(12);
            tv_ten.setTextColor(ContextCompat.getColor(mContext, R.color.red_c54200));
            tv_ten_amount.setTextColor(ContextCompat.getColor(mContext, R.color.red_c54200));
        } else {
            fl_push_one.setStyle(10);
            tv_one.setTextColor(ContextCompat.getColor(mContext, R.color.white_trans_50));
            tv_one_amount.setTextColor(ContextCompat.getColor(mContext, R.color.white_trans_50));
            fl_push_ten.setStyle(10);
            tv_ten.setTextColor(ContextCompat.getColor(mContext, R.color.white_trans_50));
            tv_ten_amount.setTextColor(ContextCompat.getColor(mContext, R.color.white_trans_50));
        }
    }

    private void setLevelRoomView() {
        // Called once from initView. Below level 2, prizePoolView stays null, which is why every
        // use checks for null.
        if (mContext.roomLevel >= 2) {
            prizePoolView = new PushPrizePoolView(mContext, null);
            addView(prizePoolView);
        }
    }

    /*
     * 单页退出
     */
    public void gameOver() {
        // Returns to the start panel, ends auto coin and its timer, closes any open auto, fun
        // start or fun recharge dialog, then reports the accumulated auto cost.
        groupOptOne.setVisibility(View.INVISIBLE);
        groupOptTen.setVisibility(View.INVISIBLE);
        mContext.isAutoCoin = false;
        mContext.isPushChallenge = false;
        ll_push_start.setVisibility(VISIBLE);
        ll_push_opt.setVisibility(GONE);
        fl_auto_push.setVisibility(GONE);
        stv_auto_push_coin.setVisibility(GONE);
        if (prizePoolView != null) prizePoolView.gameOver();
        if (autoCoinSubs != null)
            autoCoinSubs.unsubscribe();
        if (autoCoinDlg != null && autoCoinDlg.isShowing()) {
            autoCoinDlg.dismiss();
        }
        if (funPlayingStartDlg != null && funPlayingStartDlg.isShowing()) {
            funPlayingStartDlg.dismiss();
        }
        if (funRechargeDlg != null && funRechargeDlg.isShowing()) {
            funRechargeDlg.dismiss();
        }
        pushAutoCoinLog();
    }

    /*
     * 倒计时进度
     *
     * @param count
     */
    public void setTimeCount(int count) {
        // Receives the remaining seconds. At exactly 10, in a non-fun room whose pool has more
        // than 10 seconds left, it offers a dialog; code 1 sends one single tap of coins under the
        // same frequency and exit checks as the button. Every call also updates open dialogs, and
        // the fun recharge dialog closes at 0.
        if (prizePoolView != null && !mContext.isFunPlaying && count == 10 && prizePoolView.timeLess > 10)
            CountdownDlgUtils.showPushPoolTimeLessDlg(mContext, new ComDlgCallBack() {
                @Override
                public void onDialogBtnBack(Dialog dialog, View view, int code) {
                    if (code == 1) {//去投币
                        if (mContext.isPushCoinOften
                                || mContext.hasSendDeplaneMsg) return;
                        sendPushOpt(PushCoinOptionEnum.OPTION_ADD_COIN.cmd, mSingleCount, "");
                    }
                }
            });
        DialogUtils.updateDlgTime(autoCoinDlg, count);
        DialogUtils.updateDlgTime(funPlayingStartDlg, count);
        setFunRechargeTimeDlg(count);
    }

    /*
     * 联动可进阶状态变化
     */
    public void setPushFix(boolean fix) {
        if (prizePoolView != null)
            prizePoolView.setPushFix(fix);
    }

    /*
     * 进入其它房间后 同步其它房间开始状态
     */
    public void startInRoomState(String poolName, boolean isFix) {
        if (prizePoolView != null)
            prizePoolView.startInRoomState(poolName, isFix);
    }

    @SuppressLint("HandlerLeak")
    private class CountDownHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Messages are ignored once the activity has finished.
            if (!ActivityUtils.checkNoFinish(mContext)) return;
            switch (msg.what) {
                case 92:
                    // Message 92 takes one off the counter and reposts itself a second later. When
                    // the counter reaches 0, it hides the dialog and toasts a server error.
                    startLoadingTime--;
                    if (startLoadingTime == 0) {
                        mContext.hideProgressDialog();
                        removeLoadingMsg();
                        Toaster.toast(R.string.net_server_error);
                    } else
                        sendCountDownMsg(this, 92, 1000);
                    break;
                case 94:
                    // Message 94 ends the long-loading delay set by startPlay and starts the
                    // machine.
                    mContext.hideProgressDialog();
                    startGame();
                    break;
            }
        }
    }

    /**
     * 雨刷
     */
    public void clickWiper() {
        BuriedPointUtils.dozer_wipe();
        // Sends the wiper command with the current room, machine, game and session ids through
        // pushCoinOptionMachine, the same call the exit command uses.
        CoreOptionUtil.getInstance(mContext).pushCoinOptionMachine(PushCoinOptionEnum.OPTION_WIPER.cmd, mContext.mRoomId, NumberUtils.getLongValue(mContext.mMac), mContext.mGameId, (byte) 0, 0, "", 0, mContext.mSessionID);
    }

    /*
     * 添加通信
     *
     * @param process
     * @param what
     */
    private void sendCountDownMsg(CountDownHandler process, int what, long delayMillis) {
        // Only what is set, and handleMessage dispatches on what alone.
        Message mMessage = Message.obtain();
        mMessage.what = what;
        process.sendMessageDelayed(mMessage, delayMillis);
    }

    /*
     * 删除发送定时消息
     */
    public void removeLoadingMsg() {
        // Cancels only the 92 ticker. A pending 94 start is left in place, while onDestroy clears
        // both.
        mCountDownHandler.removeMessages(92);
    }

    /*
     * 安全退出
     */
    public void onDestroy() {
        // Drops every pending message, so no tick or delayed start reaches a destroyed screen.
        if (mCountDownHandler != null) {
            mCountDownHandler.removeCallbacksAndMessages(null);
        }
    }

    public View getAmountView(boolean isFun) {
        // While not playing, returns the bonus or coin balance view depending on isFun. While
        // playing, returns the in-game charge button.
        if (!GrabDollDetailActivity.isSelfGaming) {
            return isFun ? stv_integral_amount : stv_coin_amount;
        } else {
            return fl_charge;
        }
    }

    private Dialog funPlayingStartDlg;

    /**
     * Confirming calls startGame directly, skipping the room-detail check and the long-loading
     * delay that startPlay applies.
     */
    private void showFunPlayingStartDlg() {
        CommonDialog dialog = new CommonDialog.Builder(mContext)
                .setTitle(mContext.getString(R.string.common_tip))
                .setMessage(mContext.getString(R.string.fun_playing_start_dlg_content))
                .setPositiveButton(mContext.getString(R.string.fun_playing_start), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startGame();
                    }
                }).setNegativeButton(mContext.getString(R.string.common_cancel), null)
                .create();
        dialog.show();
    }

    private boolean hasFunRequest;

    public void showFunRechargeDlg() {
        // hasFunRequest keeps only one list request in flight. A repeat tap only shows the
        // progress dialog again, and onFinish clears the flag.
        if (hasFunRequest) {
            mContext.showProgressDialog();
            return;
        } else {
            mContext.showProgressDialog();
            hasFunRequest = true;
        }
        // Sends gameId "0" when funPlayingFirstDis is set, and the current game id otherwise.
        final String gameId = mContext.funPlayingFirstDis ? "0" : String.valueOf(mContext.mGameId);
        UserServerAPI.funPlayingRechargeList(mContext, 3, gameId, mContext.roomLevel, new BaseSubscriber<ResponseBody>() {
            @Override
            protected void onDone(String string) {
                if (!ActivityUtils.checkNoFinish(mContext)) return;
                CommonResponse4List<RechargeTypeListEntity.DataBean.AmountListBean> response = CommonResponse4List.fromJson(string, RechargeTypeListEntity.DataBean.AmountListBean.class);
                final List<RechargeTypeListEntity.DataBean.AmountListBean> list = response.getData();
                if (!ListUtils.isEmpty(list)) {
                    boolean showFunPlayingStartLayout = (!mContext.funPlayingFirstDis && mContext.isFunPlaying);
                    funPlayingStartDlg = PushCoinDlgUtils.showFunPlayingStartDlg(mContext, showFunPlayingStartLayout, mContext.mCountDown, list, new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The item click repeats the start button's guards (busy machine
                            // unless this user is playing, then charter) before opening the
                            // payment dialog.
                            if (playState == 2 && !mContext.isSelfGaming()) {
                                Toaster.toast(mContext.getString(R.string.grab_play_tip_other_playing_click));
                                return;
                            }
                            if (mContext.bossCharterTime > 0 && mContext.pushLimitUserId != NumberUtils.getLongValue(UserUtils.getUserId(mContext))) {
                                Toaster.toast(mContext.getString(R.string.push_charter_play_tip));
                                return;
                            }
                            if (v.getTag() != null) {
                                final RechargeTypeListEntity.DataBean.AmountListBean item = (RechargeTypeListEntity.DataBean.AmountListBean) v.getTag();
                                item.haveFunRoomId = mContext.mRoomId;
                                funRechargeDlg = RechargeDlgUtils.showRechargeDiscountDlg(mContext, item, new PayUtils.RechargeListenerWithSourceListener() {
                                    @Override
                                    public void rechargeSuccess(String orderNo, String tradeNo, String payMethod, int product_id, int rank) {
                                        // On success the item's funPlayingTime is divided by 1000
                                        // (60000 becomes 60). Rank 0 sets funPlayingFirstDis,
                                        // which also turns the guide switch off.
                                        mContext.funPlayingTime = item.funPlayingTime / 1000;
                                        mContext.receiveFunRechargeLoc = true;
                                        mContext.funPlayingFirstDis = item.rank == 0;
                                        if (mContext.funPlayingFirstDis) {
                                            mContext.haveFunPushGuideSwitch = 0;
                                        }
                                    }

                                    @Override
                                    public void rechargeFail() {
                                    }

                                    @Override
                                    public void exchangeSuccess(int score) {

                                    }
                                });
                                // Sets the dialog title right away rather than waiting for the
                                // next setTimeCount call.
                                if (mContext.mCountDown > 0) {
                                    setFunRechargeTimeDlg(mContext.mCountDown);
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFinish() {
                if (!ActivityUtils.checkNoFinish(mContext)) return;
                hasFunRequest = false;
                mContext.hideProgressDialog();
            }
        });
        RechargeSourceBean.getInstance().onStateStart(mContext.isFunPlaying ? 33 : 32);
    }

    //倒计时结束前点击有效
    private Dialog funRechargeDlg;

    public void setFunRechargeTimeDlg(int mCountDown) {
        // Above 60 seconds the title uses the minutes-and-seconds form from DateUtils; at 60 or
        // less it shows plain seconds. At 0 or below, the dialog closes.
        if (funRechargeDlg != null && funRechargeDlg.isShowing()) {
            if (mCountDown > 0) {
                TextView tv_title = funRechargeDlg.findViewById(R.id.tv_title);
                if (tv_title != null) {
                    if (mCountDown > 60) {
                        tv_title.setText(Html.fromHtml(mContext.getString(R.string.fun_playing_recharge_time_large_title, DateUtils.convertSecTommss(mCountDown))));
                    } else {
                        tv_title.setText(Html.fromHtml(mContext.getString(R.string.fun_playing_recharge_time_title, mCountDown)));
                    }
                }
            } else {
                funRechargeDlg.dismiss();
            }
        }
    }

    public void pushAutoCoinLog() {
        // Reports only for room type 5 with a positive game id and a nonzero cost. The totals are
        // cleared only when the reply's success field is true; otherwise they carry into the next
        // report.
        if (mContext.mRoomType != GrabDollDetailActivity.ROOM_TYPE_PUSH || mContext.mGameId <= 0 || pushAutoCost == 0) return;
        Map<String, String> parmas = new HashMap<>();
        parmas.put("userId", UserUtils.getUserId(mContext));
        parmas.put("gameId", "" + mContext.mGameId);
        parmas.put("spendTime", "" + pushAutoTime);
        parmas.put("cost", "" + pushAutoCost);
        parmas.put("userLevel", UserUtils.getUserLevel(mContext) + "");
        HttpFactory.getHttpApi()
                .pushAutoCoinLog(parmas)
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseReturnSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String string) {
                        try {
                            JSONObject jsonObject = new JSONObject(string);
                            if (jsonObject.getBoolean("success")) {
                                pushAutoTime = 0;
                                pushAutoCost = 0;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
