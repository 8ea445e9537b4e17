/*
 * Builds the coin-pusher dialogs: a tutorial prompt, a ticket-count chooser, level-unlock and
 * pool-time notices, auto-coin settings, a timed recharge offer, a room coin-value notice, and
 * end-of-round result popups. Each method inflates a layout, wires click listeners, and then
 * either shows a Dialog itself or fills a CenterInsideDialogBean or CommonDialogBean and passes it
 * to DialogUtils or CommonDialogUtils. Most return the Dialog so the caller can dismiss it later.
 * Choices go back to the caller through callbacks, through a View tag set just before a callback,
 * or through an EventBus post. Listeners share state only through the captured views, such as the
 * number in a TextView or the tag on a View.
 */
package caltetra.com.coinparty.modular.grabdoll.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.CommonDialogBean;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.ComDlgCallBack;
import caltetra.com.coinparty.common.utils.CommonDialogUtils;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.IMachineDialogBack;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.ParamsUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.ScreenUtils;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.utils.WebUtils;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.common.widget.webview.FixBugBridgeWebView;
import caltetra.com.coinparty.modular.grabdoll.bean.CenterInsideDialogBean;
import caltetra.com.coinparty.modular.grabdoll.dialog.ComDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.event.PushCharterCardEvent;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.guide.MachinePushGuideActivity;
import caltetra.com.coinparty.modular.user.guide.NewUserVideoPlayerAct;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 推币机相关弹窗
 */
public class PushCoinDlgUtils {

    /**
     * Marks that the guide was opened from the room list. This value selects the newer layout,
     * saves the per-user guide flags, and reports the click to the server. It also skips the index
     * analytics calls that every other value triggers.
     */
    public static final int PUSH_GUIDE_FROM_ROOM_LIST = -1;

    /**
     * Reports the guide choice to the server: clickType "1" for go and "0" for close, added to the
     * user-ID params. The request runs on IO schedulers and nothing waits for it, so a failed
     * request leaves the local SP flags unchanged.
     */
    private static void recordPushGuide(boolean record) {
        Map<String, String> params = ParamsUtils.getUserIDParams();
        params.put("clickType", record ? "1" : "0");

        HttpFactory.getHttpApi()
                .clickPushGuide(ApiConfig.getParamMap(ApplicationEntrance.getInstance(), params))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    // Neither the response body nor the error string is used, so a failed request
                    // is dropped with nothing done.
                    @Override
                    protected void onDone(String error) {

                    }
                });
    }

    /**
     * 推币机引导弹窗
     */
    public static Dialog showPushGuideDlg(final Context context, final int fromRoomListType) {

        // Computed once and captured by both button listeners, so one dialog always follows a
        // single path for layout, saved flags and video start.
        final boolean roomList = fromRoomListType == PUSH_GUIDE_FROM_ROOM_LIST;

        // Only callers outside the room list record an open event. A type of 3 is reported as
        // bucket 1 and any other value as bucket 0; for example, 2 gives index_dozerguideMap(0).
        // The buttons below repeat the same mapping and add whether the user chose go.
        if (fromRoomListType != PUSH_GUIDE_FROM_ROOM_LIST) {
            if (fromRoomListType == 3) {
                BuriedPointUtils.index_dozerguideMap(1);
            } else {
                BuriedPointUtils.index_dozerguideMap(0);
            }
        }

        // The same creation sequence is used by the level-unlock and pool-time dialogs: create
        // with the sparkling style, apply the common attributes through ComDlgUtils, then set the
        // content view.
        final Dialog dialog = new Dialog(context, R.style.dialog_app_sparkling);
        View contentView = LayoutInflater.from(context).inflate(roomList ? R.layout.dialog_push_guide_new : R.layout.dialog_push_guide, null);
        ComDlgUtils.setDlgComAttributes(dialog, false, -1, -1, 0);
        dialog.setContentView(contentView);

        TextView mTxtTip = contentView.findViewById(R.id.txt_tip);

        View tv_play = contentView.findViewById(R.id.tv_left);
        ImageView img_base_top = contentView.findViewById(R.id.img_base_top);
        View tv_go = contentView.findViewById(R.id.tv_right);

        // Close button. From the room list, it clears the per-user new-reward guide flag, reports
        // false to the server, and marks the guide as played. The keys go through
        // UserUtils.getKeyAppendUserID, so each user has separate flags. Analytics are recorded
        // before the dialog is dismissed.
        tv_play.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (fromRoomListType != PUSH_GUIDE_FROM_ROOM_LIST) {
                    if (fromRoomListType == 3) {
                        BuriedPointUtils.index_dozerguideMap(1, false);
                    } else {
                        BuriedPointUtils.index_dozerguideMap(0, false);
                    }
                }
                if (roomList) {
                    SPUtil.setBoolean(context, UserUtils.getKeyAppendUserID("SP_IS_NEW_REWARD_USER_PUSH_GUIDE"), false);
                    recordPushGuide(false);
                    SPUtil.setBoolean(context, UserUtils.getKeyAppendUserID("SP_KEY_PUSH_GUIDE_PLAYED"), true);
                }
                BuriedPointUtils.DozerGuide_Pop_Close();//推币机 教程弹窗 Close
                BuriedPointUtils.addBuriedPointCount("dozer_guide_pop0");
                dialog.dismiss();
            }
        });

        // Go button. Unlike close, it reports true but never writes the SP flags. The dialog is
        // dismissed before the video player starts. The room-list path calls start(context, 3, 2);
        // every other path calls start(context, 2).
        tv_go.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (fromRoomListType != PUSH_GUIDE_FROM_ROOM_LIST) {
                    if (fromRoomListType == 3) {
                        BuriedPointUtils.index_dozerguideMap(1, true);
                    } else {
                        BuriedPointUtils.index_dozerguideMap(0, true);
                    }
                }
                if (roomList) {
                    recordPushGuide(true);
                }
                BuriedPointUtils.DozerGuide_Pop_Go();//推币机 教程弹窗 Go
                BuriedPointUtils.addBuriedPointCount("dozer_guide_pop1");
                dialog.dismiss();
                if (roomList) {
                    NewUserVideoPlayerAct.start(context, MachinePushGuideActivity.FROM_ROOM_LIST_REWARD, 2);
                } else {
                    NewUserVideoPlayerAct.start(context, 2);
                }
            }
        });
        // If showing fails, the exception is printed and the dialog is still returned, so a caller
        // can receive a dialog that never appeared.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dialog;
    }

    /**
     * boss 满房车票选择
     *
     * @param context  Activity
     * @param cardIds  车票
     * @param roomId   房间ID
     * @param maxCount 最大数量
     */
    public static Dialog showPushBossCharterDlg(final Context context, final String cardIds, final String roomId, int maxCount) {
        // Returns null for empty ids, so callers must check the result. totalNum is the number of
        // comma-separated ids and is the upper limit for the chooser; "a,b,c" gives 3.
        // String.split drops trailing empty entries, so "a,b," gives 2.
        if (StringUtil.isEmpty(cardIds)) return null;
        int totalNum = cardIds.split(",").length;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_push_charter_content_view, null);
        ImageView iv_des = contentView.findViewById(R.id.iv_des);
        ImageView iv_add = contentView.findViewById(R.id.iv_add);
        TextView tv_num = contentView.findViewById(R.id.tv_num);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        FontsUtils.setTextViewTypefaceBold(tv_num);
        ViewHelper.setTextBold(tvContent, true);
        // maxCount only fills the message text, falling back to 10 when it is zero or negative.
        // The real limit on the count is totalNum.
        tvContent.setText(context.getString(R.string.push_charter_choose_content, maxCount > 0 ? maxCount : 10));
        // With a single ticket, the add button is drawn in its disabled style from the start,
        // because the count can never go up.
        if (totalNum <= 1) {
            iv_add.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.push_charter_add_un));
            iv_add.setBackground(ContextCompat.getDrawable(context, R.drawable.comm_left_btn));
        }

        iv_des.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is read back from tv_num's text, so that TextView is the only place
                // the selection is stored. At 1 or below, a toast is shown and nothing changes.
                // Otherwise add is restyled as enabled and the count drops by one. Minus is greyed
                // out when the count reaches 1: 3→2 changes nothing else, while 2→1 greys out
                // minus.
                int current = NumberUtils.getIntValue(tv_num.getText().toString());
                if (current <= 1) {
                    Toaster.toast(R.string.push_charter_card_des_tip);
                    return;
                }

                iv_add.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.push_charter_add));
                iv_add.setBackground(ContextCompat.getDrawable(context, R.drawable.comm_right_btn));

                current--;
                tv_num.setText(String.valueOf(current));
                if (current == 1) {
                    iv_des.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.push_charter_des_un));
                    iv_des.setBackground(ContextCompat.getDrawable(context, R.drawable.comm_left_btn));
                }
            }
        });

        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the minus button. At totalNum, a toast is shown and nothing changes.
                // Otherwise minus is re-enabled and the count rises by one. Reaching totalNum
                // greys out add; for example, with totalNum 3, going from 2 to 3 greys it and the
                // next tap only shows the toast.
                int current = NumberUtils.getIntValue(tv_num.getText().toString());
                if (current >= totalNum) {
                    Toaster.toast(R.string.push_charter_card_add_tip);
                    return;
                }

                iv_des.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.push_charter_des));
                iv_des.setBackground(ContextCompat.getDrawable(context, R.drawable.comm_right_btn));

                current++;
                tv_num.setText(String.valueOf(current));
                if (current == totalNum) {
                    iv_add.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.push_charter_add_un));
                    iv_add.setBackground(ContextCompat.getDrawable(context, R.drawable.comm_left_btn));
                }
            }
        });

        // The content view goes inside the shared center dialog with a title, a confirm label and
        // text style 1. The listeners above stay attached because the same views are reused.
        CenterInsideDialogBean dialogBean = new CenterInsideDialogBean(true);
        dialogBean.viewInside = contentView;
        dialogBean.title = context.getString(R.string.push_charter_title);
        dialogBean.centerBottomText = context.getString(R.string.common_confirm);
        dialogBean.moreLayerTextStyle = 1;
        dialogBean.dialogNoticeCallback = new DialogUtils.DialogNoticeCallbackWithView() {
            // Confirm reads the final count from tv_num and posts it with roomId as a
            // PushCharterCardEvent on the default EventBus. The choice therefore reaches event
            // subscribers, not the caller of this method.
            @Override
            public void positive(Dialog dialog, View view) {
                BuriedPointUtils.dozer_allbook_go();
                int current = NumberUtils.getIntValue(tv_num.getText().toString());
                EventBus.getDefault().post(new PushCharterCardEvent(current, roomId));
            }

            @Override
            public void negative(Dialog dialog, View view) {
                BuriedPointUtils.dozer_allbook_close();
            }
        };

        // Returns the dialog created and shown by DialogUtils.
        return DialogUtils.showCommCenterInsideDialog(context, dialogBean);
    }

    /**
     * 奖池房间等级解锁弹窗
     */
    public static void showPushLevelUnlockDlg(final Context context, boolean mid, final ComDlgCallBack dlgCallBack) {
        // The dialog is not returned, so only its own button closes it. mid selects the mid-level
        // title; otherwise the high-level title is used. The go button dismisses first and then
        // reports button code 1 to dlgCallBack, if one was given.
        final Dialog dialog = new Dialog(context, R.style.dialog_app_sparkling);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_push_level_unlock, null);
        ComDlgUtils.setDlgComAttributes(dialog, false, -1, -1, 0);
        dialog.setContentView(contentView);

        TextView mTxtTitle = contentView.findViewById(R.id.tv_title);
        TextView tv_go = contentView.findViewById(R.id.tv_right);

        mTxtTitle.setText(context.getString(mid ? R.string.push_prize_pool_room_mid_title : R.string.push_prize_pool_room_high_title));
        tv_go.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dialog.dismiss();
                if (dlgCallBack != null) {
                    dlgCallBack.onDialogBtnBack(dialog, v, 1);
                }
            }
        });
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 奖池剩余时间不足
     */
    public static Dialog showPushPoolTimeLessDlg(final Context context, final ComDlgCallBack dlgCallBack) {

        // This method builds and returns the dialog without calling show(), so the caller must
        // show it. Both buttons dismiss it and call CountdownDlgUtils.reset(); only the right
        // button then passes code 1 to dlgCallBack.
        final Dialog dialog = new Dialog(context, R.style.dialog_app_sparkling);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_push_pool_time_less, null);
        ComDlgUtils.setDlgComAttributes(dialog, false, -1, -1, 0);
        dialog.setContentView(contentView);

        TextView mTxtTitle = contentView.findViewById(R.id.tv_title);
        FontsUtils.setTextViewTypefaceBold(mTxtTitle);

        View tv_back = contentView.findViewById(R.id.tv_left);
        View tv_go = contentView.findViewById(R.id.tv_right);

        tv_back.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dialog.dismiss();
                CountdownDlgUtils.reset();
            }
        });

        tv_go.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dialog.dismiss();
                CountdownDlgUtils.reset();
                if (dlgCallBack != null) {
                    dlgCallBack.onDialogBtnBack(dialog, v, 1);
                }
            }
        });

        return dialog;
    }

    /**
     * 自动投币设置
     *
     * @param roomAmount     单次投币数量
     * @param totalCoin      自动投币最大币数
     * @param remainingTimes 标题显示的剩余时间
     */
    public static Dialog showAutoCoinDlg(final Context context, int roomAmount, int totalCoin, int remainingTimes, final DialogUtils.DialogNoticeCallbackWithView dialogNoticeCallback) {
        // Returning null for a zero or negative roomAmount also protects the division below.
        // maxSeek is the number of whole insert steps the balance allows, using integer division:
        // 250 / 100 = 2. A result of 0, such as 50 / 100, shows the no-money toast and returns
        // null.
        if (roomAmount <= 0) return null;

        int maxSeek = totalCoin / roomAmount;
        if (maxSeek <= 0) {
            Toaster.toast(R.string.devil_charge_no_money_tip);
            return null;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.view_push_auto_content, null);
        MoreLayerTextView sure = view.findViewById(R.id.mtv_sure);
        MoreLayerTextView neg = view.findViewById(R.id.mtv_neg);

        TextView tv_auto_num = view.findViewById(R.id.tv_auto_num);
        TextView tv_auto_speed = view.findViewById(R.id.tv_auto_speed);
        SeekBar seek_auto_num = view.findViewById(R.id.seek_auto_num);
        SeekBar seek_auto_speed = view.findViewById(R.id.seek_auto_speed);

        neg.setTextColor(R.color.color_41408A);
        tv_auto_num.setText(context.getString(R.string.push_auto_num, roomAmount));
        tv_auto_speed.setText(context.getString(R.string.push_auto_speed, 1));
        // The count slider ranges over the affordable steps. The speed slider keeps its layout
        // maximum unless fewer than 3 steps are affordable; in that case its maximum is clamped to
        // maxSeek, so 2 steps give a speed maximum of 2.
        seek_auto_num.setMax(maxSeek);
        if (maxSeek < 3) seek_auto_speed.setMax(maxSeek);

        seek_auto_num.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A progress of 0 is pushed back to 1, which calls this listener again with 1. The
                // label always shows at least one step multiplied by the coin amount; for example,
                // progress 4 with roomAmount 100 shows 400.
                if (progress <= 0) seek_auto_num.setProgress(1);
                tv_auto_num.setText(context.getString(R.string.push_auto_num, Math.max(progress, 1) * roomAmount));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seek_auto_speed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same minimum-of-one rule as the count slider, but the speed label shows the raw
                // step value, not a coin amount.
                if (progress <= 0) seek_auto_speed.setProgress(1);
                tv_auto_speed.setText(context.getString(R.string.push_auto_speed, Math.max(progress, 1)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        CenterInsideDialogBean dialogBean = new CenterInsideDialogBean(false);
        dialogBean.viewInside = view;
        // The content is measured unconstrained against the screen size so the dialog's aspect
        // ratio matches it. Width is the screen width minus 48dp, and height is the measured
        // height plus 36dp. For example, a 1080px screen at 3x density with 600px content gives
        // "936:708". This must run before the bean is handed to DialogUtils.
        int screenWidth = ScreenUtils.getScreenWidth(context);
        view.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenHeight(context), View.MeasureSpec.UNSPECIFIED));
        dialogBean.dlgDimensionRatio = (screenWidth - DensityUtils.dp2px(48f)) + ":"
                + (view.getMeasuredHeight() + DensityUtils.dp2px(36f));
        dialogBean.title = context.getString(R.string.push_auto_title);
        // The remaining time is always shown with two digits, so 5 becomes "05".
        dialogBean.titleTime = String.format(Locale.getDefault(), "%02d", remainingTimes);

        // The dialog is shown before the button listeners are attached, because they need the
        // final dialog reference to dismiss it.
        final Dialog dialog = DialogUtils.showCommCenterInsideDialog(context, dialogBean);

        neg.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                BuriedPointUtils.addBuriedPointCount("auto_cancel");
                dialog.dismiss();
            }
        });

        // Confirm always dismisses the dialog. If a callback is given, it also tags the pressed
        // view with "countSteps,speed" using raw slider values. For example, "4,2" means 4 inserts
        // of roomAmount coins each, not 400 coins.
        sure.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                UMStatisticsHelper.onEvent(context, "auto_switch");
                BuriedPointUtils.addBuriedPointCount("auto_go");
                dialog.dismiss();
                if (dialogNoticeCallback != null) {
                    v.setTag(seek_auto_num.getProgress() + "," + seek_auto_speed.getProgress());
                    dialogNoticeCallback.positive(dialog, v);
                }
            }
        });
        return dialog;
    }

    /**
     * 免费玩开始
     */
    public static Dialog showFunPlayingStartDlg(final Context context, final boolean hasPlay, int remainingTimes, List<RechargeTypeListEntity.DataBean.AmountListBean> tagInfoArray, final View.OnClickListener rechargeClick) {
        // An empty list returns null. Only the first two entries are used, and the second is
        // optional. The discount flag comes from item1 alone: rank is not 0 and haveFunDisCount is
        // strictly between 0 and 100. When it is set, both cards are discounted, each using its
        // own rate.
        if (ListUtils.isEmpty(tagInfoArray)) {
            return null;
        }

        final RechargeTypeListEntity.DataBean.AmountListBean item1 = tagInfoArray.get(0);
        final RechargeTypeListEntity.DataBean.AmountListBean item2 = tagInfoArray.size() > 1 ? tagInfoArray.get(1) : null;
        boolean discountAll = item1.rank != 0 && item1.haveFunDisCount < 100 && item1.haveFunDisCount > 0;

        View view = LayoutInflater.from(context).inflate(R.layout.fun_playing_recharge_dlg, null);

        TextView tv_amount1 = view.findViewById(R.id.stv_coin1);
        TextView tv_amount2 = view.findViewById(R.id.stv_coin2);

        View ll_item1 = view.findViewById(R.id.ll_item1);
        View ll_item2 = view.findViewById(R.id.ll_item2);

        TextView tv_item1_money = view.findViewById(R.id.tv_item1_money);
        TextView tv_item2_money = view.findViewById(R.id.tv_item2_money);

        TextView tv_item1_title = view.findViewById(R.id.tv_item1_title);
        TextView tv_item2_title = view.findViewById(R.id.tv_item2_title);

        final View group_recharge = view.findViewById(R.id.group_recharge);
        final View csl_item2 = view.findViewById(R.id.csl_item2);
        final View csl_item1 = view.findViewById(R.id.csl_item1);

        final FixBugBridgeWebView webView = view.findViewById(R.id.webView);
        final View tv_rule = view.findViewById(R.id.tv_rule);
        final View view_single_bg = view.findViewById(R.id.view_single_bg);

        if (discountAll) {
            TextView tv_title = view.findViewById(R.id.tv_title);
            // The title shows the rate divided by 10 and rounded to one decimal, so 85 gives 8.5
            // before moveLast0 is applied.
            tv_title.setText(context.getString(R.string.fun_playing_recharge_item_title_discount, NumberUtils.moveLast0(NumberUtils.getScaleValue(((float) item1.haveFunDisCount / 10), 1))));
        }
        // funPlayingTime is in milliseconds and is converted to whole minutes by integer division:
        // 300000 gives 5, and 90000 gives 1.
        int time = item1.funPlayingTime / 60 / 1000;
        if (hasPlay) {
            tv_item1_title.setText(context.getString(R.string.fun_playing_recharge_item_title_add, time));
        } else {
            tv_item1_title.setText(context.getString(R.string.fun_playing_recharge_item_title, time));
        }

        // The coin figure on each card is the converted amount plus the gift amount.
        tv_amount1.setText(String.valueOf(item1.convertAmount + item1.giftAmount));
        if (discountAll) {
            TextView tv_item1_old_money = view.findViewById(R.id.tv_item1_old_money);
            tv_item1_old_money.setVisibility(View.VISIBLE);
            tv_item1_old_money.setText(context.getString(R.string.dialog_recharge_money, NumberUtils.moveLast0(item1.rechargeMoney)));
            tv_item1_old_money.getPaint().setFlags(tv_item1_old_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The discounted price is the original price times the rate divided by 100, rounded to
            // one decimal: 30 at 85 gives 25.5. The original price is shown struck through. The
            // entry's rechargeMoney is then overwritten in place, so the bean later passed to
            // rechargeClick carries the discounted price, and the caller's list changes too.
            double money = NumberUtils.getScaleValue(item1.rechargeMoney * item1.haveFunDisCount / 100.0, 1);
            tv_item1_money.setText(context.getString(R.string.dialog_recharge_money, NumberUtils.moveLast0(money)));
            item1.rechargeMoney = money;
        } else {
            tv_item1_money.setText(context.getString(R.string.fun_playing_recharge_money, NumberUtils.moveLast0(item1.rechargeMoney)));
        }

        if (item2 != null) {
            tv_amount2.setText(String.valueOf(item2.convertAmount + item2.giftAmount));
            if (discountAll) {
                TextView tv_item2_old_money = view.findViewById(R.id.tv_item2_old_money);
                tv_item2_old_money.setVisibility(View.VISIBLE);
                tv_item2_old_money.setText(context.getString(R.string.dialog_recharge_money, NumberUtils.moveLast0(item2.rechargeMoney)));
                tv_item2_old_money.getPaint().setFlags(tv_item2_old_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                double money = NumberUtils.getScaleValue(item2.rechargeMoney * item2.haveFunDisCount / 100.0, 1);
                tv_item2_money.setText(context.getString(R.string.dialog_recharge_money, NumberUtils.moveLast0(money)));
                item2.rechargeMoney = money;
            } else {
                tv_item2_money.setText(context.getString(R.string.fun_playing_recharge_money, NumberUtils.moveLast0(item2.rechargeMoney)));
            }

            time = item2.funPlayingTime / 60 / 1000;
            if (hasPlay) {
                tv_item2_title.setText(context.getString(R.string.fun_playing_recharge_item_title_add, time));
            } else {
                tv_item2_title.setText(context.getString(R.string.fun_playing_recharge_item_title, time));
            }
        } else {
            // With a single package, the second card is hidden and a single background is shown.
            // The first card is resized to 136x216dp with a 12dp right margin and a 10dp top
            // margin, and the rule button gets 12dp padding on all sides.
            csl_item2.setVisibility(View.GONE);
            view_single_bg.setVisibility(View.VISIBLE);
            int padding = DensityUtils.dp2px(12);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) csl_item1.getLayoutParams();
            params.width = DensityUtils.dp2px(136);
            params.height = DensityUtils.dp2px(216);
            params.rightMargin = padding;
            params.topMargin = DensityUtils.dp2px(10f);
            tv_rule.setPadding(padding, padding, padding, padding);

        }

        // The rule page is loaded while the dialog is being built. The WebView stays hidden until
        // tv_rule is tapped.
        WebUtils.initWebView(webView);
        webView.loadUrl(Constans.URL_FUN_PLAYING_RULE);

        // Switches the dialog to the rule page: recharge content is hidden, the WebView is shown,
        // and tv_rule is tagged "rule_des". That tag is the only page-state flag the negative
        // handler reads.
        tv_rule.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                group_recharge.setVisibility(View.GONE);
                csl_item2.setVisibility(View.GONE);
                view_single_bg.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                tv_rule.setTag("rule_des");
                UMStatisticsHelper.onEvent(context, "dozer_allplay_guide");
            }
        });

        CenterInsideDialogBean dialogBean = new CenterInsideDialogBean(false);
        dialogBean.viewInside = view;
        dialogBean.dlgDimensionRatio = "327:388";
        // With autoDismiss off, the negative handler decides when to close. From the rule page it
        // returns to the recharge page; from the recharge page it dismisses.
        dialogBean.autoDismiss = false;
        // rank 0 always shows the first-purchase badge, and it also rules out discountAll.
        // Otherwise the discount badge appears only when discountAll is set, and no badge is shown
        // in any other case.
        if (item1.rank == 0) {
            dialogBean.subIvTitle = R.drawable.fun_playing_first_discount;
        } else if (discountAll) {
            dialogBean.subIvTitle = R.drawable.fun_playing_discount;
        }
        dialogBean.title = context.getString(R.string.fun_playing_recharge_dlg_title);
        // Times of zero or less leave the title time unset. Up to 60 seconds the time is shown as
        // two digits, so 45 shows "45". Longer times are formatted with
        // DateUtils.convertSecTommss.
        if (remainingTimes > 0) {
            dialogBean.titleTime = remainingTimes <= 60
                    ? String.format(Locale.getDefault(), "%02d", remainingTimes) : DateUtils.convertSecTommss(remainingTimes);
        }
        dialogBean.dialogNoticeCallback = new DialogUtils.DialogNoticeCallbackWithView() {
            @Override
            public void positive(Dialog dialog, View view) {

            }

            @Override
            public void negative(Dialog dialog, View view) {
                // 规则页打开时返回充值页，否则关闭弹窗
                if (tv_rule.getTag() != null && "rule_des".equals(tv_rule.getTag())) {
                    // Restores the recharge page. The second card is shown when item2 exists;
                    // otherwise the single background is shown. The tag is changed to
                    // "fun_recharge" so the next negative press dismisses the dialog.
                    group_recharge.setVisibility(View.VISIBLE);
                    if (item2 != null) {
                        csl_item2.setVisibility(View.VISIBLE);
                        view_single_bg.setVisibility(View.GONE);
                    } else {
                        view_single_bg.setVisibility(View.VISIBLE);
                    }
                    webView.setVisibility(View.GONE);
                    tv_rule.setTag("fun_recharge");
                } else {
                    if (dialog != null) dialog.dismiss();
                }
            }
        };

        final Dialog dialog = DialogUtils.showCommCenterInsideDialog(context, dialogBean);

        // Tapping a card dismisses the dialog and then, if a listener was given, tags the tapped
        // view with its package bean before calling it. The receiver reads the tag to know which
        // package was chosen. The second card also requires item2 to be present.
        ll_item1.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dialog.dismiss();
                if (rechargeClick != null) {
                    v.setTag(item1);
                    rechargeClick.onClick(v);
                }
            }
        });

        ll_item2.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dialog.dismiss();
                if (rechargeClick != null && item2 != null) {
                    v.setTag(item2);
                    rechargeClick.onClick(v);
                }
            }
        });

        return dialog;
    }

    /**
     * 房间币值变化
     *
     * @param amount 房间币值
     */
    public static Dialog showRoomAmountChangeDlg(final Context context, int amount, boolean landscapeLeft, final DialogUtils.DialogNoticeCallbackWithView dialogNoticeCallback) {
        // amount is only formatted into the title text. In landscape mode, the dialog uses a
        // 527:261 ratio at 60% width with the landSpace flag set, and the content gets 20dp of
        // bottom padding.
        View view = LayoutInflater.from(context).inflate(R.layout.view_room_amount_change, null);
        MoreLayerTextView sure = view.findViewById(R.id.mtv_sure);
        MoreLayerTextView neg = view.findViewById(R.id.mtv_neg);
        ViewGroup contentGroup = view.findViewById(R.id.content);
        TextView tv_title = view.findViewById(R.id.tv_title);
        neg.setTextColor(R.color.color_41408A);
        tv_title.getPaint().setFakeBoldText(true);
        tv_title.setText(context.getString(R.string.room_amount_change_title, amount));
        CenterInsideDialogBean dialogBean = new CenterInsideDialogBean(false);
        dialogBean.viewInside = view;
        if (landscapeLeft) {
            dialogBean.dlgDimensionRatio = "527:261";
            dialogBean.widthPercent = 0.6f;
            dialogBean.landSpace = true;
            contentGroup.setPadding(0, 0, 0, DensityUtils.dp2px(20));
        }
        dialogBean.title = context.getString(R.string.room_amount_change_title_name);

        final Dialog dialog = DialogUtils.showCommCenterInsideDialog(context, dialogBean);

        neg.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dialog.dismiss();
            }
        });
        // Confirm dismisses the dialog and then calls positive. Cancel only dismisses and never
        // notifies the callback.
        sure.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dialog.dismiss();
                if (dialogNoticeCallback != null) {
                    dialogNoticeCallback.positive(dialog, v);
                }
            }
        });
        return dialog;
    }

    /**
     * Result popup after a round. In fun-play mode, the button label changes and the close control
     * is hidden. A reward of 0 or more selects one of four texts, depending on whether reward and
     * poolCoin are positive; for example, reward 5 with poolCoin 0 uses the keep-dialog text with
     * coins and 5. A negative reward with maxRewardType above 0 names the reward at index
     * maxRewardType - 1, and a text click opens the push-coin rule dialog. Any other case shows
     * the plain success text, adding the pool amount when poolCoin is positive.
     */
    public static Dialog showMachinePOlaySuc(Context context, int coins, int poolCoin, boolean isFunPlaying, int reward, int maxRewardType, IMachineDialogBack machineDialogBack) {
        CommonDialogBean commonDialogBean = new CommonDialogBean();
        commonDialogBean.title = context.getString(R.string.machine_play_suc_title);
        commonDialogBean.button = context.getString(isFunPlaying ? R.string.fun_playing_start : R.string.room_play_again);
        commonDialogBean.res = R.drawable.dialog_success_integral;
        commonDialogBean.topRes = R.drawable.dialog_machine_guide_suc;
        commonDialogBean.machineDialogBack = machineDialogBack;
        commonDialogBean.showClose = !isFunPlaying;
        commonDialogBean.maxRewardType = maxRewardType;
        if (reward >= 0) {
            if (reward > 0 && poolCoin > 0) {
                commonDialogBean.content = context.getString(R.string.fun_playing_pool_end_keep_dlg, "" + coins, reward, poolCoin);
            } else if (reward > 0) {
                commonDialogBean.content = context.getString(R.string.fun_playing_end_keep_dlg_content, "" + coins, reward);
            } else if (poolCoin > 0) {
                commonDialogBean.content = context.getString(R.string.fun_playing_pool_end_dlg, "" + coins, poolCoin);
            } else {
                commonDialogBean.content = context.getString(R.string.fun_playing_end_dlg_content, "" + coins);
            }
        } else if (maxRewardType > 0) {
            commonDialogBean.content = context.getString(R.string.integral_get_input_space_guide, getRewardName(maxRewardType - 1), String.valueOf(coins));
            commonDialogBean.contentTxtClickListener = new DialogUtils.OnClickListener() {
                @Override
                public void onClick(@Nullable Dialog dialog) {
                    DialogUtils.dismissDialog(dialog);
                    DollDialogUtils.showPushCoinRuleDialog(context, 0);
                }
            };
        } else {
            commonDialogBean.content = poolCoin > 0 ? context.getString(R.string.machine_push_pool_suc_content, coins, poolCoin) : context.getString(R.string.machine_push_suc_content, coins);
        }
        return CommonDialogUtils.showSuccessDialog(context, commonDialogBean);
    }

    /**
     * Maps indices 0 to 6 to seven reward-name strings, read through the application instance
     * rather than a caller's context. Any index outside 0 to 6 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getRewardName(int reward) {
        final int[] tasks = new int[]{
                R.string.push_task_reward_1
                , R.string.push_task_reward_2
                , R.string.push_task_reward_3
                , R.string.push_task_reward_4
                , R.string.push_task_reward_5_name
                , R.string.push_task_reward_6
                , R.string.push_task_reward_7
        };
        return ApplicationEntrance.getInstance().getString(tasks[reward]);
    }

    /**
     * Failure popup with a close control and a play-again button. Room mode passes -1 as
     * maxRewardType and any other mode passes -2, so CommonDialogUtils receives the mode through
     * that field.
     */
    public static Dialog showMachinePOlayFail(Context context, boolean isRoomMode, IMachineDialogBack machineDialogBack) {
        CommonDialogBean commonDialogBean = new CommonDialogBean();
        commonDialogBean.title = context.getString(R.string.machine_play_fail_title);
        commonDialogBean.content = context.getString(R.string.machine_play_fail_content);
        commonDialogBean.button = context.getString(R.string.machine_play_again);
        commonDialogBean.machineDialogBack = machineDialogBack;
        commonDialogBean.showClose = true;
        commonDialogBean.maxRewardType = isRoomMode ? -1 : -2;
        return CommonDialogUtils.showMachineFailDlg(context, commonDialogBean);
    }


}
