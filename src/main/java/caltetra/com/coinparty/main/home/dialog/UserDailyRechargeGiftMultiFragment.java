/*
 * The daily recharge gift packs as a dialog: one row per pack with its price and coins; tapping a
 * pack not yet bought opens the discount recharge for it, and a purchase closes the dialog. On
 * dismiss both callbacks run (the caller's next step and its own refresh).
 */
package caltetra.com.coinparty.main.home.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.home.HomeDailyRechargeGiftPackEntity;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.PayUtils;
import caltetra.com.coinparty.modular.recharge.RechargeDlgUtils;

/**
 * Each row's click captures its own pack, and a successful purchase dismisses the dialog, so the
 * caller's runnables run through onDismiss.
 */
public class UserDailyRechargeGiftMultiFragment extends DialogFragment {
    /**
     * The packs to list, one row each in the given order; null means the fragment was not made
     * through newInstance.
     */
    private List<HomeDailyRechargeGiftPackEntity.HomeDailyRechargeGiftPackBean> mList;
    /**
     * The caller's next step, run first on dismiss.
     */
    private Runnable mRunnable;
    /**
     * The caller's refresh request, run on dismiss after mRunnable.
     */
    private Runnable mRequestRunnable;

    /**
     * Stores the list and both callbacks straight into fields; source and type are taken but not
     * stored.
     */
    public static UserDailyRechargeGiftMultiFragment newInstance(String source, List<HomeDailyRechargeGiftPackEntity.HomeDailyRechargeGiftPackBean> list,
                                                                 Runnable runnable, Runnable requestRunnable, int type) {
        UserDailyRechargeGiftMultiFragment fragment = new UserDailyRechargeGiftMultiFragment();
        fragment.mList = list;
        fragment.mRunnable = runnable;
        fragment.mRequestRunnable = requestRunnable;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mList == null) {
            // Recreated by the system: the packs and callbacks were not kept, so close.
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_daily_recharge_gift, container, false);
        LinearLayout lytPacks = view.findViewById(R.id.lyt_packs);
        // Each row is added to lyt_packs in list order, so an empty list shows only the frame and
        // its close button.
        for (HomeDailyRechargeGiftPackEntity.HomeDailyRechargeGiftPackBean pack : mList) {
            TextView row = (TextView) inflater.inflate(R.layout.item_daily_recharge_gift, lytPacks, false);
            // The first argument is the pack's price passed through NumberUtils.moveLast0, the
            // second its total coins from getAllCoin.
            row.setText(getString(R.string.daily_gift_item, NumberUtils.moveLast0(pack.rechargeAmountModel.rechargeMoney),
                    pack.rechargeAmountModel.getAllCoin()));
            // Only a pack with rechargeFlag 0 stays enabled; a disabled row does not run its click
            // listener, so a pack already bought cannot open the recharge again.
            row.setEnabled(pack.rechargeFlag == 0);
            row.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    RechargeDlgUtils.showRechargeDiscountDlg(requireContext(), pack.rechargeAmountModel, new PayUtils.RechargeListenerWithSourceListener() {
                        @Override
                        public void rechargeSuccess(String factPrice, String tradeNo, String payType, int amount, int giftAmount) {
                            dismissAllowingStateLoss();
                        }

                        @Override
                        public void exchangeSuccess(int coin) {
                        }

                        @Override
                        public void rechargeFail() {
                        }
                    });
                }
            });
            lytPacks.addView(row);
        }
        // Closing by hand also goes through onDismiss, so both callbacks run whether or not
        // anything was bought.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The callbacks are null-checked one by one, so either may be left out; when both are
        // given, mRunnable runs before mRequestRunnable.
        super.onDismiss(dialog);
        if (mRunnable != null) {
            mRunnable.run();
        }
        if (mRequestRunnable != null) {
            mRequestRunnable.run();
        }
    }
}
