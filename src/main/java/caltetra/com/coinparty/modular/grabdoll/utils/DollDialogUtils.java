/*
 * The claw room's dialogs: the prize detail, the room's game record, the coin-pusher rules, the
 * catch-success result, the forced-recharge offer with its success notice, and the room recharge
 * list. The countdown dialogs of CountdownDlgUtils are built here and find their time labels
 * (tv_pos, tv_right, tv_force_time, tv_down_time_tip) in what these return.
 */
package caltetra.com.coinparty.modular.grabdoll.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.CommonDialogBean;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.dialog.CommonDialog;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.CommonDialogUtils;
import caltetra.com.coinparty.common.utils.IMachineDialogBack;
import caltetra.com.coinparty.common.utils.PayUtils;
import caltetra.com.coinparty.modular.grabdoll.dialog.ComDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;
import caltetra.com.coinparty.modular.recharge.RechargeDlgUtils;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the claw room's dialogs in two kinds: notices on CommonDialog or CommonDialogUtils (prize
 * detail, game record, pusher rules, catch success) and recharge dialogs on the
 * dialog_doll_recharge layout made by createTwoButtonDlg. In the recharge dialogs, each button
 * goes through dismissThen, which closes the dialog and resets CountdownDlgUtils before the
 * caller's listener runs. Each recharge offer becomes a row in ll_amounts through addAmountItem,
 * and a tap on a row opens RechargeDlgUtils' discount dialog with the caller's rechargeListener.
 * showDollForceRechargeDlg and showForceChargeSuc return their dialog without showing it, so the
 * caller must call show.
 */
public class DollDialogUtils {
    /**
     * One shared instance, used only to turn a room offer into an AmountListBean by writing it to
     * JSON and reading it back.
     */
    private static final Gson GSON = new Gson();

    /**
     * Prize detail: the bonus points that a catch of this prize gives.
     */
    public static Dialog showRoomDetailDlg(Context context, String giftPic, String bonusPoint) {
        // The message puts bonusPoint into the string resource. The returned dialog is already
        // showing, so the caller can dismiss it.
        CommonDialog dialog = new CommonDialog.Builder(context)
                .setTitle(context.getString(R.string.claw_room_detail_title))
                .setMessage(context.getString(R.string.claw_room_detail_content, bonusPoint))
                .setPositiveButton(context.getString(R.string.common_confirm), null)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * Loads the room's latest games from the server and lists them (player and result).
     */
    public static void showGameRecordDlg(Context context, String title, int roomId, boolean isPush) {
        // TreeMap keeps the parameters in key order (roomId, type, userId) when
        // ApiConfig.getParamMap receives them.
        Map<String, String> params = new TreeMap<>();
        params.put("userId", UserUtils.getUserId(context));
        params.put("roomId", String.valueOf(roomId));
        // isPush picks the record type here and, below, the item string: 5 with the push item
        // text, 3 with the grab item text.
        params.put("type", isPush ? "5" : "3");
        // The request runs through the IO schedulers, and nothing is shown until onDone receives
        // the response body as a string.
        HttpFactory.getHttpApi().roomGameRecord(ApiConfig.getParamMap(context, params))
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String json) {
                        StringBuilder builder = new StringBuilder();
                        // Rows appended before a parse error are kept. For example, if the item at
                        // index 3 is not an object, items 0 to 2 still show.
                        try {
                            JSONArray list = new JSONObject(json).getJSONArray("data");
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject item = list.getJSONObject(i);
                                // optString and optInt do not throw: a missing nickName gives an
                                // empty name and a missing result formats as 0.
                                builder.append(item.optString("nickName")).append("  ")
                                        .append(context.getString(isPush ? R.string.claw_record_push_item : R.string.claw_record_grab_item, item.optInt("result")))
                                        .append('\n');
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // An empty builder (no data array, an empty array, or a failure at the
                        // first item) shows claw_record_empty instead. trim removes the last
                        // newline.
                        new CommonDialog.Builder(context)
                                .setTitle(title)
                                .setMessage(builder.length() == 0 ? context.getString(R.string.claw_record_empty) : builder.toString().trim())
                                .setPositiveButton(context.getString(R.string.common_confirm), null)
                                .create().show();
                    }
                });
    }

    /**
     * The coin-pusher rules; rooms of level 2 and above add the prize-pool rule.
     */
    public static Dialog showPushCoinRuleDialog(Context context, int roomLevel) {
        String rule = context.getString(R.string.claw_push_rule);
        // Level 1 shows only the base rule. Levels 2 and up get the base rule, a newline, then the
        // pool rule.
        if (roomLevel >= 2) {
            rule += "\n" + context.getString(R.string.claw_push_pool_rule);
        }
        CommonDialog dialog = new CommonDialog.Builder(context)
                .setTitle(context.getString(R.string.claw_push_rule_title))
                .setMessage(rule)
                .setPositiveButton(context.getString(R.string.common_confirm), null)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * Catch success: 112 (play again) goes to posListener, 114 (close) to negListener.
     */
    public static Dialog showCatchSucDlg(Context context, String msg, OnSingleClickListener negListener, OnSingleClickListener posListener) {
        CommonDialogBean bean = new CommonDialogBean();
        bean.title = context.getString(R.string.claw_catch_suc_title);
        bean.content = msg;
        bean.button = context.getString(R.string.room_play_again);
        // backTo maps the success dialog's action codes to the two listeners.
        bean.machineDialogBack = backTo(negListener, posListener);
        bean.showClose = true;
        return CommonDialogUtils.showSuccessDialog(context, bean);
    }

    /**
     * Action codes other than 112 and 114 are ignored, and a null listener makes its action do
     * nothing beyond what the common dialog does itself.
     */
    private static IMachineDialogBack backTo(OnSingleClickListener negListener, OnSingleClickListener posListener) {
        return (dialog, bt, action) -> {
            if (action == 112 && posListener != null) {
                posListener.onClick(bt);
            } else if (action == 114 && negListener != null) {
                negListener.onClick(bt);
            }
        };
    }

    /**
     * Forced recharge after a miss: the room's recharge offers (modelsBeans) as buttons; a tap pays
     * for that offer. tv_left gives up (leftListener), tv_right keeps playing (listener) and
     * firstListener answers a tap on the first offer before its payment starts.
     */
    public static Dialog showDollForceRechargeDlg(Context context, String price, OnSingleClickListener firstListener, OnSingleClickListener listener,
                                                  OnSingleClickListener leftListener, List<RoomDetailEntity.DataBean.RechargeAmountModelsBean> modelsBeans,
                                                  PayUtils.RechargeListenerWithSourceListener rechargeListener) {
        // tv_left calls leftListener and tv_right calls listener. Both first dismiss the dialog
        // and reset the countdown through dismissThen.
        Dialog dialog = createTwoButtonDlg(context, context.getString(R.string.claw_force_recharge_title),
                context.getString(R.string.claw_force_recharge_content, price), leftListener, listener);
        LinearLayout amounts = dialog.findViewById(R.id.ll_amounts);
        if (modelsBeans != null) {
            for (int i = 0; i < modelsBeans.size(); i++) {
                // The room's offer carries the same fields as a recharge-list amount.
                RechargeTypeListEntity.DataBean.AmountListBean item = GSON.fromJson(GSON.toJson(modelsBeans.get(i)), RechargeTypeListEntity.DataBean.AmountListBean.class);
                // first is captured separately in each pass, so only the row built for index 0
                // calls firstListener. With three offers, rows 1 and 2 go straight to the discount
                // dialog.
                boolean first = i == 0;
                // Unlike the room recharge list, this tap does not dismiss the forced dialog, so
                // it stays open beneath the discount dialog.
                addAmountItem(context, amounts, item, v -> {
                    if (first && firstListener != null) {
                        firstListener.onClick(v);
                    }
                    RechargeDlgUtils.showRechargeDiscountDlg(context, item, rechargeListener);
                });
            }
        }
        // Returned unshown; the caller shows it and may start the countdown in tv_force_time.
        return dialog;
    }

    /**
     * Recharge done during a forced recharge: tv_right plays on, tv_left leaves.
     */
    public static Dialog showForceChargeSuc(Context context, OnSingleClickListener negListener, OnSingleClickListener posListener) {
        Dialog dialog = createTwoButtonDlg(context, context.getString(R.string.claw_force_recharge_suc_title),
                context.getString(R.string.claw_force_recharge_suc_content), negListener, posListener);
        // Hidden because this notice has no countdown; the caller's choice comes only from the two
        // buttons.
        dialog.findViewById(R.id.tv_force_time).setVisibility(View.GONE);
        return dialog;
    }

    /**
     * The room's recharge list, shown here: each amount of data opens its payment. The caller may
     * start a countdown in tv_down_time_tip.
     */
    public static Dialog showRoomRechargeDlg(BaseActivity activity, String page, String game, String notice, boolean isOn,
                                             RechargeTypeListEntity.DataBean data, boolean landscape, PayUtils.RechargeListenerWithSourceListener rechargeListener) {
        // With null listeners both buttons still dismiss the dialog and reset the countdown,
        // because createTwoButtonDlg always wraps them in dismissThen.
        Dialog dialog = createTwoButtonDlg(activity, activity.getString(R.string.claw_recharge_title), notice, null, null);
        // tv_right is hidden, so tv_left is the only button and it only closes the list.
        dialog.findViewById(R.id.tv_right).setVisibility(View.GONE);
        dialog.findViewById(R.id.tv_force_time).setVisibility(View.GONE);
        LinearLayout amounts = dialog.findViewById(R.id.ll_amounts);
        if (data != null && data.amountList != null) {
            for (RechargeTypeListEntity.DataBean.AmountListBean item : data.amountList) {
                addAmountItem(activity, amounts, item, v -> {
                    // Dismisses directly rather than through dismissThen, so
                    // CountdownDlgUtils.reset is not called when an amount is chosen.
                    dialog.dismiss();
                    RechargeDlgUtils.showRechargeDiscountDlg(activity, item, rechargeListener);
                });
            }
        }
        dialog.show();
        return dialog;
    }

    private static Dialog createTwoButtonDlg(Context context, String title, String content, OnSingleClickListener leftListener, OnSingleClickListener rightListener) {
        final Dialog dialog = new Dialog(context, R.style.dialog_app_sparkling);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_doll_recharge, null);
        // Common window attributes are applied before the content view is set.
        ComDlgUtils.setDlgComAttributes(dialog, false, -1, -1, 0);
        // Once the content view is set, dialog.findViewById in the callers can reach
        // tv_force_time, tv_right and ll_amounts.
        dialog.setContentView(contentView);
        ((TextView) contentView.findViewById(R.id.tv_title)).setText(title);
        ((TextView) contentView.findViewById(R.id.tv_content)).setText(content);
        // Both buttons always get a click listener, even when the callback is null, so either one
        // closes the dialog.
        contentView.findViewById(R.id.tv_left).setOnClickListener(dismissThen(dialog, leftListener));
        contentView.findViewById(R.id.tv_right).setOnClickListener(dismissThen(dialog, rightListener));
        return dialog;
    }

    /**
     * The order is fixed: dismiss, reset the countdown, then run the callback. The callback
     * therefore runs with the countdown already reset.
     */
    private static OnSingleClickListener dismissThen(Dialog dialog, OnSingleClickListener listener) {
        return new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dialog.dismiss();
                CountdownDlgUtils.reset();
                if (listener != null) {
                    // Calls the wrapped listener's public onClick, so that listener's own
                    // single-click handling applies before it reaches its onSingleClick.
                    listener.onClick(v);
                }
            }
        };
    }

    private static void addAmountItem(Context context, LinearLayout parent, RechargeTypeListEntity.DataBean.AmountListBean item, View.OnClickListener click) {
        // Inflating with the parent but without attaching it gives the row LinearLayout
        // parameters. It is attached below with full width and content height.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_doll_recharge_amount, parent, false);
        // The row shows the offer's total coins from getAllCoin and its price, rechargeMoney
        // converted to a string.
        tv.setText(context.getString(R.string.claw_recharge_item, item.getAllCoin(), String.valueOf(item.rechargeMoney)));
        tv.setOnClickListener(click);
        parent.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
