/*
 * Grid of the devil castle's auto-fire choices: each cell shows the shells that one choice fires
 * by itself.
 */
package caltetra.com.coinparty.modular.gameDevilCastle.adapter;

import android.view.View;
import android.widget.TextView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.MBaseRecyclerAdapter;
import caltetra.com.coinparty.modular.gameDevilCastle.bean.DevilFireBean;

public class DevilAutoFireAdapter extends MBaseRecyclerAdapter<DevilFireBean> {

    @Override
    protected int getLayoutId() {
        return R.layout.item_devil_fire;
    }

    @Override
    protected void convert(MViewHolder holder, DevilFireBean data, int position) {
        holder.<TextView>getView(R.id.tv_bullet).setText(mContext.getString(R.string.devil_fire_bullet, data.bullet));
        holder.getView(R.id.tv_amount).setVisibility(View.GONE);
    }
}
