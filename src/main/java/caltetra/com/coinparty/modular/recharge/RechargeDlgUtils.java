/*
 * Recharge dialogs. showRechargeDiscountDlg offers one recharge amount (its coins and price) with
 * a button per payment method; a tap reports the pay type to the caller's OnClickPayTypeListener
 * and starts the payment through PayUtils, whose outcome goes to the caller's listener.
 * showRechargeSucDlg confirms a paid recharge or an exchange with the coins received; its confirm
 * button is tv_right.
 */
package caltetra.com.coinparty.modular.recharge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.PayUtils;
import caltetra.com.coinparty.modular.user.bean.MyTicketEntity;

public class RechargeDlgUtils {

    public static Dialog showRechargeDiscountDlg(Context context, RechargeTypeListEntity.DataBean.AmountListBean item,
                                                 PayUtils.RechargeListenerWithSourceListener listener) {
        return showRechargeDiscountDlg(context, "", "room", "", null, item, null, false, listener, null);
    }

    /**
     * @param page      page code sent with the order
     * @param title     replaces the default title when not empty
     * @param ticket    discount card applied to the order, or null
     * @param hideCoin  hides the coin line (offers whose coins are shown elsewhere)
     */
    public static Dialog showRechargeDiscountDlg(Context context, String source, String page, String title,
                                                 MyTicketEntity.DataBean ticket,
                                                 RechargeTypeListEntity.DataBean.AmountListBean item,
                                                 View.OnClickListener closeListener, boolean hideCoin,
                                                 PayUtils.RechargeListenerWithSourceListener listener,
                                                 PayUtils.OnClickPayTypeListener payTypeListener) {
        Dialog dialog = new Dialog(context, R.style.dialog_app);
        dialog.setContentView(R.layout.dialog_recharge_pay);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvCoin = dialog.findViewById(R.id.tv_coin);
        TextView tvMoney = dialog.findViewById(R.id.tv_money);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        tvCoin.setText(context.getString(R.string.recharge_item_coin, item.getAllCoin()));
        tvCoin.setVisibility(hideCoin ? View.GONE : View.VISIBLE);
        tvMoney.setText(context.getString(R.string.dialog_recharge_money, NumberUtils.moveLast0(item.rechargeMoney)));
        long tickId = ticket == null ? 0 : ticket.id;
        View.OnClickListener payClick = new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                int payType = v.getId() == R.id.tv_pay_wechat ? PayUtils.PAY_TYPE_WECHAT : PayUtils.PAY_TYPE_ALIPAY;
                if (payTypeListener != null) {
                    payTypeListener.onClickPayType(payType);
                }
                PayUtils.pay((Activity) context, item, payType, page, tickId, listener);
            }
        };
        dialog.findViewById(R.id.tv_pay_alipay).setOnClickListener(payClick);
        dialog.findViewById(R.id.tv_pay_wechat).setOnClickListener(payClick);
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dialog.dismiss();
            if (closeListener != null) {
                closeListener.onClick(v);
            }
        });
        dialog.show();
        return dialog;
    }

    public static Dialog showRechargeSucDlg(Context context, int amount, View.OnClickListener confirmListener) {
        return showRechargeSucDlg(context, amount, true, confirmListener);
    }

    public static Dialog showRechargeSucDlg(Context context, int amount, boolean isRecharge, View.OnClickListener confirmListener) {
        return showRechargeSucDlg(context, amount, -1, isRecharge, true, confirmListener);
    }

    /**
     * @param amount     coins received
     * @param balance    the new balance, shown when not negative
     * @param cancelable whether back and outside taps close it
     */
    public static Dialog showRechargeSucDlg(Context context, int amount, int balance, boolean isRecharge,
                                            boolean cancelable, View.OnClickListener confirmListener) {
        Dialog dialog = new Dialog(context, R.style.dialog_app);
        dialog.setContentView(R.layout.dialog_recharge_suc);
        dialog.setCancelable(cancelable);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        tvTitle.setText(isRecharge ? R.string.recharge_suc_title : R.string.exchange_suc_title);
        String content = context.getString(R.string.recharge_suc_coin, amount);
        if (balance >= 0) {
            content += "\n" + context.getString(R.string.recharge_suc_balance, balance);
        }
        tvContent.setText(content);
        dialog.findViewById(R.id.tv_right).setOnClickListener(v -> {
            dialog.dismiss();
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        });
        dialog.show();
        return dialog;
    }
}
