/*
 * Binds room entries into arcade grid cells showing the name, coin amount and thumbnail, plus the
 * first occupant's portrait and a busy-state marker when the room has any occupant. getLayout
 * names the cell layout, createViewHolder wraps each inflated cell in a ViewHolder, and
 * bindViewHolder fills that holder from one room entry.
 */
package caltetra.com.coinparty.main.game.arcade;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.modular.grabdoll.entity.HallowUserEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class ArcadeRoomListAdapter extends BaseRecycleViewHolderAdapter<RoomListEntity.DataBean, ArcadeRoomListAdapter.ViewHolder> {

    /**
     * Caches the cell's views once per inflated cell, so binding does no view lookups.
     */
    public class ViewHolder extends BaseViewHolder{
        // 图片
        ImageView rImageViewPic;

        // 头像
        ImageView cImageViewHead;
        // 房间名字
        TextView textViewName;
        // 电币数
        TextView textViewCoin;
        // 繁忙状态
        View gImageViewState;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            rImageViewPic = itemView.findViewById(R.id.imageViewPic);
            cImageViewHead = itemView.findViewById(R.id.cImageViewHead);
            textViewName = itemView.findViewById(R.id.tTextViewName);
            textViewCoin = itemView.findViewById(R.id.textViewCoin);
            gImageViewState = itemView.findViewById(R.id.gImageViewState);
        }
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(int position, ViewHolder holder, RoomListEntity.DataBean data) {
        // Admin and depot accounts get a "CS/" prefix on rooms whose useType is "1", so a room
        // named "B" reads "CS/B"; everyone else sees the plain name.
        if (UserUtils.isAdmin(mContext) || UserUtils.isDepot(mContext)) {
            holder.textViewName.setText(("1".equals(data.useType) ? "CS/" : "") + data.name);
        } else {
            holder.textViewName.setText(data.name);
        }
        holder.textViewCoin.setText(String.valueOf(data.amount));

        // The placeholder is shown on every bind and the thumbnail loaded only when a URL is
        // present, so a recycled cell never keeps an earlier room's picture.
        ViewHelper.display(data.thumb, holder.rImageViewPic, R.drawable.placeholder_map_avatar);

        HallowUserEntity userEntity = data.roomUserCountModel;
        // Null when either the user model or its portrait list is missing; both cases count as an
        // empty room below.
        List<String> heads = userEntity != null ? userEntity.portrait : null;
        // The head and the busy-state view are shown or hidden together: an empty room hides both,
        // and any occupant shows both.
        if (ListUtils.isEmpty(heads)) {
            holder.cImageViewHead.setVisibility(View.GONE);
            holder.gImageViewState.setVisibility(View.GONE);
        } else {
            holder.cImageViewHead.setVisibility(View.VISIBLE);
            holder.gImageViewState.setVisibility(View.VISIBLE);
            // Only the first portrait is used; with three portraits, the other two are ignored.
            ViewHelper.display(heads.get(0), holder.cImageViewHead, R.drawable.machine_ghost_list_head);
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.item_arcade_room_list;
    }

}
