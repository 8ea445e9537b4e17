/*
 * Grid of the devil castle's shell purchases: each cell shows the shells a choice adds and its
 * price in coins.
 */
package caltetra.com.coinparty.modular.gameDevilCastle.adapter;

import android.widget.TextView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.MBaseRecyclerAdapter;
import caltetra.com.coinparty.modular.gameDevilCastle.bean.DevilFireBean;

public class DevilBuyShellAdapter extends MBaseRecyclerAdapter<DevilFireBean> {

    @Override
    protected int getLayoutId() {
        return R.layout.item_devil_fire;
    }

    @Override
    protected void convert(MViewHolder holder, DevilFireBean data, int position) {
        holder.<TextView>getView(R.id.tv_bullet).setText(mContext.getString(R.string.devil_fire_bullet, data.bullet));
        holder.<TextView>getView(R.id.tv_amount).setText(mContext.getString(R.string.devil_fire_amount, data.amount));
    }
}
