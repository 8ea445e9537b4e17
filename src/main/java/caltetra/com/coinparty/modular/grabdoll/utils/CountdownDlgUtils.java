/*
 * Runs one shared countdown, ticking once a second, for popups of the doll, coin-push, coin-cow
 * and castle games, and for sign-in and recharge popups. Each show method builds its dialog
 * through another dialog helper, stores the seconds and the timeout callback in static fields, and
 * points the handler at one TextView with a format string. It then starts the ticks through
 * sendMessage. CountDownHandler rewrites that TextView every second until countTime reaches zero,
 * then calls the callback with CALLBACK_NEG and reset() clears everything. Because all state is
 * static, a new countdown dialog takes over the timer and text target of any earlier one, while
 * showMachineErrorDialog keeps its own RxJava timer instead.
 */
package caltetra.com.coinparty.modular.grabdoll.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.dialog.CommonDialog;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ComDlgCallBack;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.PayUtils;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.modular.coinCowGame.utils.CoinCowDlgUtils;
import caltetra.com.coinparty.modular.gameDevilCastle.utils.DevilDialogUtils;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;
import caltetra.com.coinparty.modular.recharge.RechargeDlgUtils;
import caltetra.com.coinparty.modular.user.utils.UserDialogUtils;

import rx.Observable;
import rx.Subscriber;

/**
 * 与娃娃机有关的，带倒计时的对话框，工具类
 */
public class CountdownDlgUtils {
    /**
     * Values passed to DialogCallback.callback; the handler's timeout path shown here only ever
     * sends CALLBACK_NEG.
     */
    public static final int CALLBACK_NEG = 0;
    public static final int CALLBACK_POS = 1;

    /**
     * The only message id the handler processes; each pending tick is one message with this id, so
     * removing it stops the chain.
     */
    private static final int MSG_COUNT_TIME = 0;

    /**
     * 倒计时结束后的回调方法
     */
    public interface DialogCallback {
        /**
         * Invoked once from CountDownHandler when countTime runs out, before reset() dismisses the
         * dialog and clears the fields.
         */
        void callback(int callbackType);
    }

    /**
     * 游戏结束 弹出的重新游戏的倒计时
     */
    public static void showCatchFailDlg(Context context, int time, DialogCallback callback, final OnSingleClickListener negListener, final OnSingleClickListener posListener) {
        // The handler replaces the Constans.BARRAGE_SPLITE_REGEX text in this format with the
        // remaining seconds and renders the result as HTML.
        String formatStr = context.getString(R.string.room_count_down_retry);//带#时间s的文字
        // The handler reads this static field on every tick, so assigning it here also retargets a
        // countdown that is already running.
        countTime = time;
        timeOutCallback = callback;
        mDialog = DialogUtils.showCatchFailDlg(context, negListener, posListener);
        //右下角按钮的时间变化
        TextView textView = (TextView) mDialog.findViewById(R.id.tv_pos);
        // Only the sub target is set; the handler writes into whichever TextView was registered
        // last.
        getDownHandler().setTextSub(textView, formatStr);
        sendMessage();
        mDialog.show();
    }

    /**
     * 提示 强制充值的弹出框
     */
    public static void showCatchForceDlg(Context context, String pirce, int time, DialogCallback callback,
                                         final OnSingleClickListener firstListener, final OnSingleClickListener listener,
                                         final OnSingleClickListener leftListener, List<RoomDetailEntity.DataBean.RechargeAmountModelsBean> modelsBeans, PayUtils.RechargeListenerWithSourceListener rechargeListener) {
        // This one clears first: it dismisses a dialog still showing and drops the old callback
        // and pending ticks, so the earlier timer cannot fire into this dialog.
        reset();
        String formatStr = context.getString(R.string.room_count_down_force);
        countTime = time;
        timeOutCallback = callback;

        mDialog = DollDialogUtils.showDollForceRechargeDlg(context, pirce, firstListener, listener, leftListener, modelsBeans, rechargeListener);

        //右下角按钮的时间变化
        TextView textView = (TextView) mDialog.findViewById(R.id.tv_right);
        getDownHandler().setTextSub(textView, formatStr);
        sendMessage();
        mDialog.show();
    }

    /**
     * 设置再次启动 强制充值的倒计时
     */
    public static void setStartForceDlg(int time) {
        // Restarts only while the force dialog is on screen; otherwise nothing changes.
        if (mDialog != null && mDialog.isShowing()) {
            String formatStr = ApplicationEntrance.getInstance().getString(R.string.room_count_down_recharge);
            countTime = time;
            // Moves the countdown text to tv_force_time with the recharge format; timeOutCallback
            // is left as set by showCatchForceDlg.
            TextView textView = (TextView) mDialog.findViewById(R.id.tv_force_time);
            getDownHandler().setTextSub(textView, formatStr);
            getDownHandler().removeMessages(MSG_COUNT_TIME);
            sendMessage();
        }
    }

    /**
     * 强制充值 成功
     */
    public static void showForceChargeSuc(Context context, int time, final OnSingleClickListener negListener, final OnSingleClickListener posListener, DialogCallback callback) {
        String formatStr = context.getString(R.string.room_count_down_catch_continue);
        countTime = time;
        timeOutCallback = callback;
        // The dialog reference replaces mDialog, so reset() later dismisses this dialog.
        mDialog = DollDialogUtils.showForceChargeSuc(context, negListener, posListener);

        //右下角按钮的时间变化
        TextView textView = (TextView) mDialog.findViewById(R.id.tv_right);
        getDownHandler().setTextSub(textView, formatStr);
        sendMessage();
        mDialog.show();
    }

    /**
     * 抓取成功 弹出的重新游戏的倒计时
     */
    public static Dialog showCatchSucDlg(Context context, String msg, int time, final OnSingleClickListener negListener, final OnSingleClickListener posListener, DialogCallback callback) {
        String formatStr = context.getString(R.string.room_count_down_retry);//带#时间s的文字
        countTime = time;
        timeOutCallback = callback;
        mDialog = DollDialogUtils.showCatchSucDlg(context, msg, negListener, posListener);
        //右下角按钮的时间变化
        TextView textView = (TextView) mDialog.findViewById(R.id.tv_pos);
        getDownHandler().setTextSub(textView, formatStr);
        sendMessage();
        mDialog.show();
        // Returns the same reference held in mDialog, which the timeout path dismisses through
        // reset().
        return mDialog;
    }

    /**
     * 推币 失败
     */
    public static void showPushFailDlg(Context context, int time, final OnSingleClickListener negListener, final OnSingleClickListener posListener, DialogCallback callback) {
        // Defaults: isShowState false and outState -1.
        showPushFailDlg(context, time, false, -1, negListener, posListener, callback);
    }

    public static void showPushFailDlg(Context context, int time, boolean isShowState, int outState, final OnSingleClickListener negListener, final OnSingleClickListener posListener, DialogCallback callback) {
        String formatStr = context.getString(R.string.room_count_down_retry);//带#时间s的文字
        countTime = time;
        timeOutCallback = callback;
        // The click callback maps code 112 to posListener and 114 to negListener; other codes are
        // ignored, and a null listener is skipped.
        mDialog = PushCoinDlgUtils.showMachinePOlayFail(context, isShowState, (dialog, v, i) -> {
            if (i == 112 && posListener != null) {
                posListener.onClick(v);
            }
            if (i == 114 && negListener != null) {
                negListener.onClick(v);
            }
        });
        //右下角按钮的时间变化
        TextView textView = (TextView) mDialog.findViewById(R.id.tv_pos);
        getDownHandler().setTextSub(textView, formatStr);
        sendMessage();
        mDialog.show();
    }

    /**
     * 推币游戏结束 娃娃机池中时间将尽
     */
    public static void showPushPoolTimeLessDlg(Context context, ComDlgCallBack callBack) {
        // Literal format instead of a string resource; the countdown is fixed at 10 seconds and
        // written into the dialog title.
        String formatStr = "@#s";//带#时间s的文字
        countTime = 10;
        mDialog = PushCoinDlgUtils.showPushPoolTimeLessDlg(context, callBack);
        TextView textView = (TextView) mDialog.findViewById(R.id.tv_title);
        getDownHandler().setTextSub(textView, formatStr);
        sendMessage();
        mDialog.show();
    }

    /**
     * 启动 倒计时
     */
    private static void sendMessage() {
        // Removing first keeps a single tick chain; otherwise two show calls in a row would each
        // keep posting, and the count would drop twice per second.
        getDownHandler().removeMessages(MSG_COUNT_TIME);
        // The first tick runs immediately, so the full count appears at once instead of one second
        // later.
        getDownHandler().sendEmptyMessage(MSG_COUNT_TIME);
    }

    /**
     * 推币 成功
     */
    public static void showPushSucDlg(Context context, int time, String number, int amount, boolean isReal, int num_max, final OnSingleClickListener negListener, final OnSingleClickListener posListener, DialogCallback callback) {
        // -2 and -1 are passed as defaults for hazardNumber and hazardId.
        showPushSucDlg(context, time, number, amount, isReal, num_max, -2, -1, negListener, posListener, callback);
    }

    public static void showPushSucDlg(Context context, int time, String number, int amount, boolean isReal, int num_max, int hazardNumber, int hazardId, final OnSingleClickListener negListener, final OnSingleClickListener posListener, DialogCallback callback) {
        // isReal selects which label format the countdown button shows.
        String formatStr = context.getString(isReal ? R.string.fun_playing_start_btn : R.string.room_count_down_retry);//带#时间s的文字

        countTime = time;
        timeOutCallback = callback;
        // The number string is converted with NumberUtils.getIntValue before it reaches the dialog
        // helper.
        mDialog = PushCoinDlgUtils.showMachinePOlaySuc(context, NumberUtils.getIntValue(number), amount, isReal, num_max, hazardNumber,
                (dialog, v, i) -> {
                    if (i == 112 && posListener != null) {
                        posListener.onClick(v);
                    }
                    if (i == 114 && negListener != null) {
                        negListener.onClick(v);
                    }
                });
        //右下角按钮的时间变化
        TextView textView = (TextView) mDialog.findViewById(R.id.tv_pos);
        getDownHandler().setTextSub(textView, formatStr);
        sendMessage();
        mDialog.show();
    }

    /**
     * 提示 余额不足，是否前往充值的弹出框
     */
    public static Dialog showRoomRechargeDlg(BaseActivity mActivity, String memberId, String price, int time, String
            name, boolean preCharge, RechargeTypeListEntity.DataBean rechargeTypeListBean, PayUtils.RechargeListenerWithSourceListener rechargeListener) {
        reset();
        // No timeOutCallback is assigned here, and show() is not called; the dialog is returned to
        // the caller.
        String formatStr = mActivity.getString(R.string.room_count_down_recharge);
        countTime = time;
        mDialog = DollDialogUtils.showRoomRechargeDlg(mActivity, memberId, price, name, preCharge, rechargeTypeListBean, false, rechargeListener);

        TextView textView = (TextView) mDialog.findViewById(R.id.tv_down_time_tip);
        // The countdown starts only if the layout has tv_down_time_tip; without it the dialog is
        // returned with no ticking, though countTime still holds time.
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            getDownHandler().setTextSub(textView, formatStr);
            sendMessage();
        }
        return mDialog;
    }

    /**
     * ---------------------------------------
     * 抓娃娃 和 推币机 重复的逻辑放在这里
     * ---------------------------------------
     */

    public static int countTime;
    /**
     * Set by most show methods; reset() clears it only when the handler already exists.
     */
    public static DialogCallback timeOutCallback;
    /**
     * Created lazily; the no-argument Handler constructor binds to the Looper of the thread that
     * first calls getDownHandler, so that thread must have one.
     */
    private static CountDownHandler downHandler;
    /**
     * The most recent countdown dialog; most show methods overwrite it without dismissing the
     * previous one.
     */
    public static Dialog mDialog;


    public static CountDownHandler getDownHandler() {
        // Lazy creation means every path that ticks goes through this getter before handleMessage
        // uses the field directly.
        if (downHandler == null) {
            downHandler = new CountDownHandler();
        }
        return downHandler;
    }

    /**
     * 游戏结束时，需要调用这个方法
     * 绑定了 countTime，callback， mDialog 的地方都要被清空
     */
    public static void reset() {
        // Zeroed so that showUserSignScuDlg's countTime > 0 check sees no running countdown
        // afterwards.
        countTime = 0;
        try {
            if (downHandler != null) {
                // Text targets are cleared and then all pending messages are removed, so nothing
                // further is written or fired.
                downHandler.reSet();
                downHandler.removeCallbacksAndMessages(null);
                timeOutCallback = null;
            }
            // mDialog is nulled only when it was showing; a hidden dialog's reference is kept.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
                mDialog = null;
            }
        } catch (Exception e) {
            // Exceptions raised during teardown are printed and swallowed so reset() never throws.
            e.printStackTrace();
        }
    }

    public static void onDestroy() {
        // Stops the timer, clears the callback, and dismisses and drops the dialog.
        reset();
        if (mDialog != null)
            mDialog.dismiss();
        mDialog = null;
    }

    /**
     * 使用handler，设定一个定时任务，用来显示 富文本 的计时
     */
    private static class CountDownHandler extends Handler {
        /**
         * Two independent text targets; a tick updates each one only when both its view and a
         * non-empty format are set.
         */
        private TextView mTextMain, mTextSub;
        private String formatStrMain, formatStrSub;

        public CountDownHandler() {
        }

        /**
         * @param textView
         * @param format   倒计时文字的格式
         */
        public void setTextMain(TextView textView, String format) {
            this.mTextMain = textView;
            this.formatStrMain = format;
        }

        /**
         * @param textView
         * @param format   倒计时文字的格式
         */
        public void setTextSub(TextView textView, String format) {
            this.mTextSub = textView;
            this.formatStrSub = format;
        }

        /**
         * 重置 富文本
         */
        public void reSet() {
            // Clearing views and formats makes any later tick skip the text updates.
            mTextMain = null;
            mTextSub = null;
            formatStrMain = null;
            formatStrSub = null;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_COUNT_TIME:
                    // Example with time 3: the immediate tick shows 3, then 2 after one second and
                    // 1 after two; at three seconds countTime is 0, so the callback fires and
                    // reset() runs.
                    if (countTime > 0) {
                        //1s后，继续倒计时
                        String htmlTextMain;
                        if (mTextMain != null && !StringUtil.isEmpty(formatStrMain)) {
                            // String.replace substitutes every literal occurrence of the constant
                            // with the current count.
                            htmlTextMain = formatStrMain.replace(Constans.BARRAGE_SPLITE_REGEX, "" + countTime);
                            // Html.fromHtml renders markup in the format, so the number can be
                            // styled differently from the text around it.
                            mTextMain.setText(Html.fromHtml(htmlTextMain));
                        }

                        String htmlTextSub;
                        if (mTextSub != null && !StringUtil.isEmpty(formatStrSub)) {
                            htmlTextSub = formatStrSub.replace(Constans.BARRAGE_SPLITE_REGEX, "" + countTime);
                            mTextSub.setText(Html.fromHtml(htmlTextSub));
                        }
                        // Decrementing after display means the last value shown is 1, never 0.
                        countTime--;
                        // Uses the field directly; getDownHandler must already have created it,
                        // because this message came through it.
                        downHandler.sendEmptyMessageDelayed(MSG_COUNT_TIME, 1000);
                    } else {
                        //时间到了，执行回调方法
                        if (timeOutCallback != null) {
                            // Always CALLBACK_NEG on timeout; it runs before reset(), so the
                            // callback can still reach mDialog.
                            timeOutCallback.callback(CALLBACK_NEG);
                        }
                        // Dismisses the dialog and clears all shared state, ending the chain
                        // because no new tick is posted.
                        reset();
                    }
                    break;
            }
        }
    }

    /**
     * CoinCow 游戏结束 弹窗提示
     */
    public static void showCoinCowSucDlg(Context context, String msg, boolean isContinue, final OnSingleClickListener negListener, final OnSingleClickListener posListener, DialogCallback callback) {
        // Fixed 8-second countdown; isContinue selects the label format on tv_right.
        String formatStr = context.getString(isContinue ? R.string.devil_room_count_know : R.string.room_count_down_retry);
        countTime = 8;
        timeOutCallback = callback;
        mDialog = CoinCowDlgUtils.showCoinCowSucDlg(context, msg, isContinue, negListener, posListener);

        TextView textView = (TextView) mDialog.findViewById(R.id.tv_right);
        getDownHandler().setTextSub(textView, formatStr);
        sendMessage();
        mDialog.show();
    }

    /**
     * 弹出提示上砖的文字
     */
    public static void showDevilDeplaneDlg(Context context, int hasDeplane, boolean hasMoreSpace, OnSingleClickListener listener, DialogCallback callback) {
        String formatStr = context.getString(R.string.devil_room_count_know);
        // Fixed 5-second countdown shown on tv_right.
        countTime = 5;
        timeOutCallback = callback;
        mDialog = DevilDialogUtils.showDeplaneDlg(context, hasDeplane, listener);

        TextView textView = (TextView) mDialog.findViewById(R.id.tv_right);
        getDownHandler().setTextSub(textView, formatStr);
        sendMessage();
        mDialog.show();
    }


    /**
     * 用户签到 设置 Dialog
     *
     * @param context
     */
    public static Dialog showUserSignScuDlg(Context context, String day, boolean isSucess) {
        // A running countdown is reset first, which dismisses its dialog.
        if (countTime > 0) {
            reset();
        }
        // Three seconds with no text target set here; on expiry the timeout branch's reset()
        // dismisses this dialog.
        countTime = 3;

        mDialog = UserDialogUtils.showUserSignScuDlg(context, day, isSucess);

        // Ticking starts only when the helper returned a dialog.
        if (mDialog != null) {
            sendMessage();
        }
        return mDialog;
    }

    /**
     * 兑换成功的弹出框
     */
    public static Dialog showRechargeSucDlg(Context context, int time, int balance, boolean isRecharge) {
        // isRecharge selects between the recharge and exchange formats; no timeout callback is
        // set, and the caller shows the returned dialog.
        String formatStr = context.getString(isRecharge ? R.string.recharge_suc_num : R.string.exchange_suc_num);
        countTime = time;
        mDialog = RechargeDlgUtils.showRechargeSucDlg(context, balance, isRecharge, null);

        //右下角按钮的时间变化
        TextView textView = (TextView) mDialog.findViewById(R.id.tv_right);
        getDownHandler().setTextSub(textView, formatStr);
        sendMessage();
        return mDialog;
    }

    /**
     * 娃娃机被强制下机
     */
    public static Dialog showMachineErrorDialog(Context context, final int time) {
        // Uses none of the shared static fields, so it can run alongside the handler-based
        // countdowns.
        Dialog dialog = new CommonDialog.Builder(context)
                .setTitle(context.getString(R.string.common_tip))
                .setMessage(context.getString(R.string.push_fix_machine_in_error_message))
                .setPositiveButton(context.getString(R.string.push_fix_machine_in_error_confirm, String.valueOf(time)), (DialogInterface.OnClickListener) (di, i) -> di.dismiss())
                .create();
        // Looked up once; every tick updates this view.
        final TextView txtPos = (TextView) dialog.findViewById(R.id.tv_positive);
        // interval emits 0, 1, 2, ... starting immediately, and take(time + 1) caps it at time + 1
        // values; with time 3 the values 0 to 3 give labels 3, 2, 1, then value 3 leaves 0 and
        // dismisses.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(time + 1)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The label updates only while the dialog is showing and seconds remain;
                        // closing the dialog early ends the subscription on the next tick.
                        if (dialog.isShowing() && time - aLong > 0) {
                            txtPos.setText(context.getString(R.string.push_fix_machine_in_error_confirm, String.valueOf(time - aLong)));
                        } else {
                            dialog.dismiss();
                            // Unsubscribing stops further emissions, so no more updates reach a
                            // dismissed dialog.
                            unsubscribe();
                        }

                    }
                });
        // Shown after subscribing; the caller also receives the dialog so it can dismiss it.
        dialog.show();
        return dialog;
    }
}
