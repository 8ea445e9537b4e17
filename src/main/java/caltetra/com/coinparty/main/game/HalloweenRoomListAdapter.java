/*
 * Binds room entries into grid cells that show a room's name, coin amount, thumbnail and up to
 * four occupant portraits. getLayout names the cell layout, createViewHolder wraps each inflated
 * cell in a ViewHolder, and bindViewHolder fills that holder from one room entry. The four
 * portrait slots are rewritten on every bind, so a recycled cell shows only the current room's
 * occupants.
 */
package caltetra.com.coinparty.main.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.modular.grabdoll.entity.HallowUserEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class HalloweenRoomListAdapter extends BaseRecycleViewHolderAdapter<RoomListEntity.DataBean, HalloweenRoomListAdapter.ViewHolder> {

    /**
     * Looks up the cell's views once per inflated cell; imgPeoples always has exactly four slots,
     * which bindViewHolder indexes from 0 to 3.
     */
    public class ViewHolder extends BaseViewHolder{
        // 房间名字
        TextView textViewName;
        // 电币数
        TextView tTextViewCoin;
        // 图片
        ImageView rImageViewPic;

        // 头像
        ImageView[] imgPeoples;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            textViewName = itemView.findViewById(R.id.tTextViewName);
            tTextViewCoin = itemView.findViewById(R.id.textViewCoin);
            rImageViewPic = itemView.findViewById(R.id.imageViewPic);
            imgPeoples = new ImageView[]{
                    itemView.findViewById(R.id.cImageViewHead0),
                    itemView.findViewById(R.id.cImageViewHead1),
                    itemView.findViewById(R.id.cImageViewHead2),
                    itemView.findViewById(R.id.cImageViewHead3)
            };
        }
    }


    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(int position, ViewHolder holder, RoomListEntity.DataBean data) {
        // Admin and depot accounts see a "CS/" prefix on rooms whose useType is "1", so a room
        // named "A" reads "CS/A"; all other users see the plain name.
        if (UserUtils.isAdmin(mContext) || UserUtils.isDepot(mContext)) {
            holder.textViewName.setText(("1".equals(data.useType) ? "CS/" : "") + data.name);
        } else {
            holder.textViewName.setText(data.name);
        }
        holder.tTextViewCoin.setText(String.valueOf(data.amount));

        // The placeholder is shown on every bind and the thumbnail loaded only when a URL is
        // present, so a recycled cell never keeps an earlier room's picture.
        ViewHelper.display(data.thumb, holder.rImageViewPic, R.drawable.placeholder_map_avatar);

        HallowUserEntity userEntity = data.roomUserCountModel;
        // A missing user model and a missing portrait list both leave heads null, which the loop
        // treats the same as an empty list.
        List<String> heads = userEntity != null ? userEntity.portrait : null;
        // Fills the four portrait slots in order: with three portraits, slots 0 to 2 show them and
        // slot 3 is hidden; portraits past the fourth are never shown.
        for (int i = 0; i < 4; i++) {
            ImageView imgPeople = holder.imgPeoples[i];
            if (!ListUtils.isEmpty(heads) && heads.size() > i) {
                imgPeople.setVisibility(View.VISIBLE);
                ViewHelper.display(heads.get(i), imgPeople, R.drawable.machine_ghost_list_head);
            } else {
                // Hidden slots are also reset to the default head drawable, so a recycled cell
                // cannot keep an earlier room's portrait.
                imgPeople.setVisibility(View.GONE);
                imgPeople.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.machine_ghost_list_head));
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.item_halloween_room_list;
    }

}
