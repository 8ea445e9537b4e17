/*
 * Rows of the mailbox: title, text and time of each message, and for a reward mail whether it
 * is still to claim or claimed.
 */
package caltetra.com.coinparty.main.message;

import android.view.View;
import android.widget.TextView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.message.SystemMsgEntity;
import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;

/**
 * Each row is built from layout item_system_message and bound from one SystemMsgEntity.DataBean.
 */
public class SystemMessageAdapter extends BaseRecycleViewHolderAdapter<SystemMsgEntity.DataBean, BaseRecycleViewHolderAdapter.BaseViewHolder> {

    @Override
    protected int getLayout() {
        return R.layout.item_system_message;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    protected void bindViewHolder(int position, BaseViewHolder holder, SystemMsgEntity.DataBean bean) {
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(bean.title);
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(bean.content);
        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(bean.createTime);
        TextView tvReward = holder.itemView.findViewById(R.id.tv_reward);
        // Only a mail with subType 1 shows the reward label; visibility is set in both cases
        // because rows are reused between mails.
        tvReward.setVisibility(bean.subType == 1 ? View.VISIBLE : View.GONE);
        // receiveStatus 1 shows the mail as claimed, any other value as still to claim; the text
        // is set even while the label is hidden.
        tvReward.setText(bean.receiveStatus == 1 ? R.string.mail_reward_received : R.string.mail_reward_get);
    }
}
