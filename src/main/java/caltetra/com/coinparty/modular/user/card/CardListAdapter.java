/*
 * Rows of one card status tab: the card's name, description and validity end. On the unused tab
 * (pos 0), cards that lead somewhere (type 4 enters a coin-pusher room, type 5 opens recharge)
 * show a "use" button that hands the card to OnClickGoFoldRoomListener.
 */
package caltetra.com.coinparty.modular.user.card;

import android.view.View;
import android.widget.TextView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.modular.user.bean.MyTicketEntity;

public class CardListAdapter extends BaseRecycleViewHolderAdapter<MyTicketEntity.DataBean, CardListAdapter.ViewHolder> {
    /**
     * Tab index from the constructor, fixed for this adapter; only tab 0 can show the use button.
     */
    private final int mPos;
    /**
     * Optional; while it is null, tapping the use button does nothing.
     */
    private OnClickGoFoldRoomListener mOnClickGoFoldRoomListener;

    public interface OnClickGoFoldRoomListener {
        void onClickGoFoldRoom(MyTicketEntity.DataBean itemBean);
    }

    public CardListAdapter(int pos) {
        mPos = pos;
    }

    public void setOnClickGoFoldRoomListener(OnClickGoFoldRoomListener listener) {
        mOnClickGoFoldRoomListener = listener;
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(int position, ViewHolder holder, MyTicketEntity.DataBean bean) {
        holder.mTxtName.setText(bean.cardName);
        holder.mTxtDesc.setText(bean.cardDesc);
        // The end time is shown to the day only, in year.month.day order, inside the
        // card_valid_until text.
        holder.mTxtTime.setText(mContext.getString(R.string.card_valid_until, DateUtils.getDateToString(bean.endTime, "yyyy.MM.dd")));
        // The button needs both conditions: the same card type on tab 1 or 2 gives canGo false,
        // and any other card type on tab 0 gives false too.
        boolean canGo = mPos == 0 && (bean.cardConfigType == CardListPresenter.TYPE_TICKET_BAOSONG
                || bean.cardConfigType == CardListPresenter.TYPE_TICKET_DISCOUNT_YUANQI);
        // Visibility is set on every bind, in both directions, because recycled holders keep it
        // from their previous card; GONE also removes the button from the row's layout.
        holder.mTxtGo.setVisibility(canGo ? View.VISIBLE : View.GONE);
        // The listener is replaced on each bind so that a recycled holder reports the card it
        // shows now and not the one it showed before.
        holder.mTxtGo.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The listener is read at tap time, so one set after binding still gets the tap.
                if (mOnClickGoFoldRoomListener != null) {
                    mOnClickGoFoldRoomListener.onClickGoFoldRoom(bean);
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.item_card_list;
    }

    public class ViewHolder extends BaseRecycleViewHolderAdapter.BaseViewHolder {
        private final TextView mTxtName, mTxtDesc, mTxtTime, mTxtGo;

        public ViewHolder(View itemView) {
            super(itemView);
            mTxtName = itemView.findViewById(R.id.txt_name);
            mTxtDesc = itemView.findViewById(R.id.txt_desc);
            mTxtTime = itemView.findViewById(R.id.txt_time);
            mTxtGo = itemView.findViewById(R.id.txt_go);
        }
    }
}
