/*
 * The recharge screen: the coin balance and the server's recharge amounts. Tapping an amount
 * opens the payment dialog for it; a paid recharge shows the success dialog and refreshes the
 * balance, an unpaid one leaves everything as it was. sourcePage names the screen that opened it
 * and is sent with the order.
 */
package caltetra.com.coinparty.modular.recharge;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.common.base.BaseMvpActivity;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.PayUtils;
import caltetra.com.coinparty.common.widget.AssetsView;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;

/**
 * Serves as the presenter's view and also as the payment listener for each pay dialog it opens, so
 * a paid recharge comes back to rechargeSuccess below.
 */
public class RechargeActivity extends BaseMvpActivity<RechargePresenter.RechargeView, RechargePresenter>
        implements RechargePresenter.RechargeView, PayUtils.RechargeListenerWithSourceListener {
    private AssetsView mAssetsCoin;
    private final AmountAdapter mAdapter = new AmountAdapter();
    private String mSourcePage;
    /**
     * The pay dialog from the most recent item tap; it is null until the first tap, replaced on
     * each tap, and dismissed on success.
     */
    private Dialog mPayDialog;

    /**
     * The sourcePage extra is read back in initView and handed to each pay dialog as the page code
     * of the order.
     */
    public static void start(Context context, String sourcePage) {
        Intent intent = new Intent(context, RechargeActivity.class);
        intent.putExtra("sourcePage", sourcePage);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initView() {
        // This is null when the screen was started without the extra.
        mSourcePage = getIntent().getStringExtra("sourcePage");
        mAssetsCoin = findViewById(R.id.assets_coin);
        mAssetsCoin.setTypeGo(AssetsView.TYPE_GO_DIALOG_PORTRAIT);
        RecyclerView rcv = findViewById(R.id.rcv);
        rcv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rcv.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // The presenter answers through fillRechargeList.
        getPresenter().queryRechargeList();
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void fillRechargeList(RechargeTypeListEntity.DataBean data) {
        // A null data or amount list becomes an empty list, so getItemCount never sees null;
        // otherwise the server's list is used in place.
        mAdapter.mData = data == null || data.amountList == null ? new ArrayList<>() : data.amountList;
        // A full refresh is used because the whole list was swapped.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void rechargeSuccess(String factPrice, String tradeNo, String payType, int amount, int giftAmount) {
        if (mPayDialog != null) {
            mPayDialog.dismiss();
        }
        // The coins shown are paid plus gift, e.g. amount 100 and giftAmount 20 show 120; with a
        // null confirm listener the button only closes the dialog.
        RechargeDlgUtils.showRechargeSucDlg(mContext, amount + giftAmount, null);
        // The coin view is refreshed once the user info request answers, so it shows the new
        // balance.
        UserServerAPI.getUserSimpleInfo(mContext, msg -> {
            mAssetsCoin.refresh();
            return false;
        });
    }

    /**
     * An exchange has no effect on this screen.
     */
    @Override
    public void exchangeSuccess(int coin) {
    }

    /**
     * On a failed payment nothing is dismissed or refreshed, so the pay dialog stays open.
     */
    @Override
    public void rechargeFail() {
    }

    @NonNull
    @Override
    public RechargePresenter createPresenter() {
        return new RechargePresenter();
    }

    /**
     * As an inner class it reads the activity's context, strings and mSourcePage, and writes
     * mPayDialog.
     */
    class AmountAdapter extends RecyclerView.Adapter<AmountAdapter.Holder> {
        List<RechargeTypeListEntity.DataBean.AmountListBean> mData = new ArrayList<>();

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge_amount, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            RechargeTypeListEntity.DataBean.AmountListBean item = mData.get(position);
            holder.mTxtCoin.setText(getString(R.string.recharge_item_coin, item.convertAmount));
            // The gift line is left empty when there is no positive gift.
            holder.mTxtGift.setText(item.giftAmount > 0 ? getString(R.string.recharge_item_gift, item.giftAmount) : "");
            holder.mTxtMoney.setText(getString(R.string.dialog_recharge_money, NumberUtils.moveLast0(item.rechargeMoney)));
            holder.itemView.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    // The arguments are: no source, mSourcePage as the page, the default title, no
                    // discount ticket (ticket id 0), no close callback, the coin line shown, this
                    // activity as the listener and no pay-type callback.
                    mPayDialog = RechargeDlgUtils.showRechargeDiscountDlg(mContext, "", mSourcePage, "", null, item,
                            null, false, RechargeActivity.this, null);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView mTxtCoin;
            final TextView mTxtGift;
            final TextView mTxtMoney;

            Holder(View itemView) {
                super(itemView);
                mTxtCoin = itemView.findViewById(R.id.txt_coin);
                mTxtGift = itemView.findViewById(R.id.txt_gift);
                mTxtMoney = itemView.findViewById(R.id.txt_money);
            }
        }
    }
}
